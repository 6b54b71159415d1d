/*
 * Clears locally stored data in one of three scopes chosen by ResetType: everything through the
 * cache clearer, only outdated guide days and expired pages, or the user-bound watchlist and
 * playback history.
 */
package app.usecase.session

import app.CacheClearer
import app.data.playback.HistoryLocalSource
import app.guide.repository.GuideRepository
import app.page.repository.PageStore
import app.util2.BroadcastDay
import app.watchlist.data.WatchlistStore

class SessionReset(
    private val cacheStore: GuideRepository,
    private val storage: app.CacheClearer,
    private val tokenStore: PageStore,
    private val authStore: WatchlistStore,
    private val profileStore: HistoryLocalSource
) {
    /**
     * Each delete is subscribed without waiting, so reset returns before the stores are cleared;
     * LOGOUT also sets both timestamps to zero.
     */
    fun reset(params: Params) {
        when (params.data) {
            ResetType.ALL -> storage.clearCache()
            ResetType.INVALID -> {
                cacheStore.deleteGuide(BroadcastDay.minusDays(7)).subscribe()
                tokenStore.clearExpired().subscribe()
            }
            ResetType.LOGOUT -> {
                authStore.clearWatchlist().subscribe()
                authStore.setWatchlistTimestamp(0)
                profileStore.clearHistory().subscribe()
                profileStore.setHistoryTimestamp(0)
            }
        }
    }

    data class Params(
        val data: ResetType = ResetType.ALL
    )

    enum class ResetType {
        ALL, INVALID, LOGOUT
    }

}
