/*
 * Answers isEnabled by handing back the Single from the local source's clearHistory call
 * unchanged.
 */
package app.history.data

import app.data.playback.HistoryLocalSource
import app.data.playback.ProgressRemoteSource
import io.reactivex.Single

class HistoryStatusReader(
  private val localSource: HistoryLocalSource,
  remoteSource: ProgressRemoteSource
) {

  fun isEnabled(): Single<Boolean> {
    return localSource.clearHistory()
  }
}
