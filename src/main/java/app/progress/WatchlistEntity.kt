package app.progress

import de.dradefen.ardmediathek.data.database.video.VideoPlaylistEntity

/**
 * lastModified is always set, even when the playlist items list is empty.
 */
data class WatchlistEntity(
    val items: List<VideoPlaylistEntity>,
    val lastModified: Long
)
