/*
 * Supplies the media session with metadata for one fixed video, so every call describes the same
 * item whatever state the player is in.
 */
package de.dradefen.digitaleprodukte.player.session

import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import de.dradefen.digitaleprodukte.player.api.PlayerVideo

class MediaMetadataProvider(private val nowPlaying: PlayerVideo) : MediaSessionConnector.MediaMetadataProvider {
    /**
     * The player argument is not read; every value comes from nowPlaying.
     */
    override fun getMetadata(player: Player): MediaMetadataCompat {
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, nowPlaying.title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, nowPlaying.subTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, nowPlaying.description)
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, nowPlaying.imageUrl)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, nowPlaying.contentId)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, nowPlaying.streamUrl)

        // Live streams report -1 as their duration. Otherwise the value is multiplied by 1000
        // because session durations are in milliseconds, so 90 becomes 90000.
        if (nowPlaying.isLive) builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1)
        else builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, nowPlaying.duration * 1000)

        return builder.build()
    }
}
