package app.history.data

import app.data.playback.HistoryLocalSource
import app.data.playback.ProgressRemoteSource
import g.b.t

class HistoryStatusReader(
  private val localSource: HistoryLocalSource,
  remoteSource: ProgressRemoteSource
) {

  /**
   * The answer comes from the local source only; no remote call is made.
   */
  fun isEnabled(): t<Boolean> {
    return localSource.clearHistory()
  }
}
