/*
 * Tells whether a video has a saved playback position, reading the local history entry on the IO
 * scheduler.
 */
package app.history.data

import app.data.playback.HistoryLocalSource
import de.dradefen.ardmediathek.data.database.video.VideoHistoryEntity
import io.reactivex.functions.Function
import io.reactivex.Observable

class PlaybackHistoryChecker(
  private val localSource: HistoryLocalSource
) {

  fun hasHistory(videoId: String): Observable<Boolean> {
    // A lookup error is replaced by an entry at position 0, so a missing or unreadable entry
    // yields false rather than an error.
    return localSource.getHistoryItem(videoId).onErrorReturnItem(VideoHistoryEntity(videoId, 0, 0)).map(PositionFilter)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).toObservable()
  }

  // true when a playback position other than 0 is stored
  object PositionFilter : Function<VideoHistoryEntity, Boolean> {
    override fun apply(entry: VideoHistoryEntity): Boolean {
      return entry.lastPosition != 0L
    }
  }
}
