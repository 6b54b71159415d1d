/*
 * Models a playlist split into main items and "more of" items, plus the messages exchanged about
 * it. Set flattens a Playlist into one list with a divider position, and Update carries that flat
 * shape back, where toPlaylist splits it again and sets coreMutex. The other messages carry index
 * changes, selections and skips, and each one encodes itself with the shared format.
 */
package de.briritra.ardplayer.lib.model

import de.briritra.ardplayer.lib.Message
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.encodeToString

/** Playlist with its items and the "more of" items that follow after the divider. */
@Serializable
data class Playlist(val items: List<PlaylistItem>, val moreOf :  List<PlaylistItem>, val currentIndex: Int, val moreOfTitle: String?){
    /** Whether us or core created this. */
    @Transient
    internal var coreMutex = false

    /** Includes contents from moreOf. */
    @Serializable
    data class Set(val items: List<PlaylistItem>, val currentIndex: Int, val dividerPosition: Int, val dividerTitle: String?): Message("Playlist.setPlaylist"){
        /**
         * The divider lands at items.size, so 3 items plus 2 more-of items give 5 entries with
         * dividerPosition 3.
         */
        constructor(data: Playlist): this(data.items + data.moreOf, data.currentIndex, data.items.size, data.moreOfTitle)

        /**
         * encodeToString(this) resolves the serializer from the concrete subclass, so this class's
         * own fields are written.
         */
        override fun encode(): String = format.encodeToString(this)
    }

    @Serializable
    data class SetCurrentIndex(val currentIndex: Int): Message("Playlist.setCurrentIndex") {
        override fun encode(): String = format.encodeToString(this)
    }

    @Serializable
    data class Update(val items: List<PlaylistItem>, val currentIndex: Int, val dividerPosition: Int): Message("Playlist.updated") {
        /** Will create a playlist. Items get torn apart at the divider position. */
        fun toPlaylist(moreOfTitle: String? = null): Playlist {
            // dividerPosition must lie in 0..items.size or subList throws; 5 items with divider 3
            // give indices 0-2 and 3-4.
            return Playlist(items.subList(0, dividerPosition), items.subList(dividerPosition, items.size), currentIndex, moreOfTitle).apply {
                // coreMutex is transient, so it is set only here and is never carried through
                // serialization.
                coreMutex = true
            }
        }

        override fun encode(): String = format.encodeToString(this)
    }

    @Serializable
    data class ItemSelected(val item: PlaylistItem, val index: Int, val autoplay: Boolean, val afterDivider: Boolean): Message("Playlist.itemSelected") {
        override fun encode(): String = format.encodeToString(this)
    }

    @Serializable
    data class Skip(val forward: Boolean): Message("Playlist.skip") {
        override fun encode(): String = format.encodeToString(this)
    }

    @Serializable
    data class SkipToItem(val id: String): Message("Playlist.skipToItem") {
        override fun encode(): String = format.encodeToString(this)
    }
}
