/*
 * Tracks whether one video is in the playlist and lets the user toggle that membership.
 * observeVideo must be called first: it resets any earlier state, remembers the video and
 * subscribes to the membership stream, whose values reach the LiveData through postPlaylistState.
 * togglePlaylist then uses the last posted value to choose between removing and adding.
 */
package de.dradefen.mediathek.tv.core.ui.screen.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ea.AddVideoToPlaylistUseCase
import ea.IsInPlaylistUseCase
import ea.RemoveVideoFromPlaylistUseCase
import io.reactivex.disposables.Disposable
import r7.BaseViewModel
import r9.Video

class PlaylistButtonViewModel(
    private val addPlaylistVideo: AddVideoToPlaylistUseCase,
    private val removePlaylistVideo: RemoveVideoFromPlaylistUseCase,
    private val observeVideoPlaylist: IsInPlaylistUseCase
) : BaseViewModel() {
    private var video: Video? = null
    private val isVideoInPlaylist: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Membership stream for the current video; clear disposes it so only one stream stays live.
     */
    private var subscription: Disposable? = null

    fun getVideoInPlaylist(): LiveData<Boolean?> = isVideoInPlaylist

    fun togglePlaylist() {
        video?.let {
            // Requires a state to have been posted first. The value is null before the first
            // emission and after clear(), and the toggle then does nothing.
            val inPlaylist = isVideoInPlaylist.value ?: return
            // The LiveData is not changed here; it changes only when the observed stream emits
            // again.
            if (inPlaylist) {
                removePlaylistVideo
                    .execute(it.id)
                    .subscribe()
            } else {
                addPlaylistVideo
                    .execute(it)
                    .subscribe()
            }
        }
    }

    fun observeVideo(video: Video) {
        // Clearing first disposes the previous video's stream, so its emissions cannot overwrite
        // the new video's state.
        clear()
        this.video = video
        subscription = observeVideoPlaylist
            .execute(video.id)
            .subscribe(::postPlaylistState)
    }

    private fun postPlaylistState(isInPlaylist: Boolean) {
        // postValue can be called from any thread, but the value is applied later on the main
        // thread, so reading value right away may still give the old state.
        isVideoInPlaylist.postValue(isInPlaylist)
    }

    fun clear() {
        video = null
        isVideoInPlaylist.postValue(null)
        subscription?.dispose()
    }
}
