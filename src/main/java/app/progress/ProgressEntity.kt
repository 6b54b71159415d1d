package app.progress

import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity

/**
 * lastModified is always set, even when the history items list is empty.
 */
data class ProgressEntity(
    val items: List<VideoHistoryEntity>,
    val lastModified: Long
)
