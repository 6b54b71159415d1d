package de.briritra.ardplayer.lib.model

public fun Playlist.get(index: Int): PlaylistItem? = itemForIndex(index)

/**
 * The id parsed as a decimal number, or the id's hash code if it is not numeric.
 */
public val PlaylistItem.longId: Long
    get() {
        return try {
            id.toLong(10)
        } catch (e: Exception) {
            id.hashCode().toLong()
        }
    }

/**
 * Returns the PlaylistItem with the given id, if contained in `items` or `moreOf`.
 */
public fun Playlist.itemForId(id: String): PlaylistItem? {
    return (items.firstOrNull { it.id == id }
        ?: moreOf.firstOrNull { it.id == id })
}

/**
 * Returns the PlaylistItem at the given index, if items are found at the index, considering items and moreOf.
 */
public fun Playlist.itemForIndex(index: Int): PlaylistItem? {
    // Indices past items continue into moreOf: with 3 items, index 4 yields moreOf[1]; negative
    // indices yield null.
    return (items.getOrNull(index)
        ?: moreOf.getOrNull(index - items.size))
}

/**
 * Returns the PlaylistItem with the given id, if contained in `items` or `moreOf`.
 */
public fun Playlist.itemForId(id: Long): PlaylistItem? {
    // Hash-based longIds can collide, so the first match wins, with items searched before moreOf.
    return (items.firstOrNull { it.longId == id }
        ?: moreOf.firstOrNull { it.longId == id })
}
