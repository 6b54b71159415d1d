/*
 * Serves a video's playback position, history and watch-list state as Rx streams delivered on the
 * Android main thread. It also starts add, remove and delete operations whose results it does not
 * pass back. Three DistinctLiveData fields hold resume, history and playlist flags. Callers write
 * them through the setters and read them through the LiveData getters.
 */
package app.video.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.history.data.HistoryDeleter
import app.history.data.PlaybackHistoryChecker
import app.livedata.DistinctLiveData
import app.video.model.VideoModel
import app.playback.PlaybackProgressSource
import app.watchlist.data2.WatchStateObserver
import app.watchlist.data2.WatchStateRepository
import app.watchlist.data2.WatchlistRemover
import de.dradefen.ardmediathek.core.base.RxViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class VideoStatusViewModel(
    private val positions: PlaybackProgressSource,
    private val playlist: WatchStateObserver,
    private val historyWriter: WatchStateRepository,
    private val historyRemover: WatchlistRemover,
    private val playlistAdder: HistoryDeleter,
    private val checkVideoHistoryUseCase: PlaybackHistoryChecker,
) : RxViewModel() {

    /**
     * The fields are typed as MutableLiveData, but the getters return plain LiveData, so outside
     * code can only change the flags through the setters.
     */
    private val resumeLive: MutableLiveData<Boolean> = DistinctLiveData()
    private val playlistLive: MutableLiveData<Boolean> = DistinctLiveData()
    private val historyLive: MutableLiveData<Boolean> = DistinctLiveData()

    fun getPlaylistLive(): LiveData<Boolean> = playlistLive
    fun getResumeLive(): LiveData<Boolean> = resumeLive
    fun getHistoryLive(): LiveData<Boolean> = historyLive

    fun updateHistory(video: VideoModel) {
        // The returned stream is subscribed at once and its outcome is discarded, so callers get
        // no completion or error signal.
        playlistAdder.deleteHistory(video.id).subscribe()
    }

    fun getVideoPosition2(id: String): Single<Long> {
        // firstOrError takes only the first progress value and turns a source that completes empty
        // into an error.
        return positions.getProgress(id).firstOrError().observeOn(AndroidSchedulers.mainThread())
    }

    fun isVideoInHistory(id: String): Observable<Boolean> =
        checkVideoHistoryUseCase.hasHistory(id)
            .observeOn(AndroidSchedulers.mainThread())

    fun observeInPlaylist(id: String): Observable<Boolean> =
        playlist.observeWatchState(id).observeOn(AndroidSchedulers.mainThread())

    fun addToPlaylist(video: VideoModel) {
        // This calls loadWatchState on the injected WatchStateRepository and subscribes at once,
        // discarding the result.
        historyWriter.loadWatchState(video).subscribe()
    }

    fun removeFromPlaylist(video: VideoModel) {
        historyRemover.removeFromWatchlist(video.id).subscribe()
    }

    fun setResumeState(resume: Boolean) {
        // Assigning LiveData.value must happen on the main thread, so each setter needs a
        // main-thread caller.
        resumeLive.value = resume
    }

    fun setHistoryState(history: Boolean) {
        historyLive.value = history
    }

    fun setInPlaylist(inPlaylist: Boolean) {
        playlistLive.value = inPlaylist
    }
}
