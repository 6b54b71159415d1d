package app.history.data

import app.data.playback.HistoryLocalSource
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import g.b.c0.g_2
import g.b.m

class PlaybackHistoryChecker(
  private val localSource: HistoryLocalSource
) {

  /**
   * A stored entry with lastPosition 0 and the fallback entry built here both map to false, so
   * zero counts as no history.
   */
  fun hasHistory(videoId: String): m<Boolean> {
    return localSource.getHistoryItem(videoId).s(VideoHistoryEntity(videoId, 0, 0)).n(PositionFilter)
        .x(g.b.g0.a.c()).z()
  }

  // true when a playback position other than 0 is stored
  object PositionFilter : g_2<VideoHistoryEntity, Boolean> {
    override fun apply(entry: VideoHistoryEntity): Boolean {
      return entry.lastPosition != 0L
    }
  }
}
