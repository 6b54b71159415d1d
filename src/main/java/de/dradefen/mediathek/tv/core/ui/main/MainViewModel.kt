/*
 * Connects a video screen to playback-position, playlist and watch-history use cases. The position
 * and playlist-membership streams are returned as Flowables switched onto the Android main thread.
 * Add, remove and unmark-seen calls are subscribed at once, and their outcome is not passed back.
 * UI flags live in private mutable holders that are exposed read-only as LiveData and changed
 * through the setters.
 */
package de.dradefen.mediathek.tv.core.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import common.Optional
import io.reactivex.android.schedulers.AndroidSchedulers
import event.SingleLiveEvent
import io.reactivex.Flowable
import history.CheckVideoHistoryUseCase
import history.RemoveVideoSeenUseCase
import player.VideoModel
import playlist.AddVideoToPlaylistUseCase
import playlist.IsInPlaylistUseCase
import playlist.RemoveVideoFromPlaylistUseCase
import position.GetVideoPositionUseCase

class MainViewModel(
    private val getVideoPosition: GetVideoPositionUseCase,
    private val isInPlaylist: IsInPlaylistUseCase,
    private val addVideoToPlaylist: AddVideoToPlaylistUseCase,
    private val removeVideoFromPlaylist: RemoveVideoFromPlaylistUseCase,
    private val removeVideoSeen: RemoveVideoSeenUseCase,
    private val checkVideoHistoryUseCase: CheckVideoHistoryUseCase
) : BaseViewModel() {

    private val loading = SingleLiveEvent<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = loading

    private val playlistFlag = SingleLiveEvent<Boolean>()
    val playlistState: LiveData<Boolean>
        get() = playlistFlag

    /**
     * A plain MutableLiveData keeps the last seen state and replays it to observers that attach
     * later.
     */
    private val seenFlag = MutableLiveData<Boolean>()
    val isSeen: LiveData<Boolean>
        get() = seenFlag

    private val completed = SingleLiveEvent<Boolean>()
    val completedFlag: LiveData<Boolean>
        get() = completed

    fun observeVideoPosition(id: String): Flowable<Optional<Long>> {
        // deliver results on the main thread
        return getVideoPosition(id)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun addToPlaylist(videoModel: VideoModel) {
        addVideoToPlaylist(videoModel)
            .subscribe()
    }

    fun removeFromPlaylist(videoModel: VideoModel) {
        // Only the id is passed on for removal, whereas adding takes the whole model.
        removeVideoFromPlaylist(videoModel.id)
            .subscribe()
    }

    fun removeSeen(videoModel: VideoModel) {
        removeVideoSeen(videoModel.id)
            .subscribe()
    }

    fun observeInPlaylist(id: String): Flowable<Boolean> {
        // deliver results on the main thread
        return isInPlaylist(id)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setPlaylistFlag(flag: Boolean) {
        // Assigning value rather than calling postValue means this must run on the main thread, or
        // LiveData throws.
        playlistFlag.value = flag
    }

    fun setLoadingFlag(flag: Boolean) {
        loading.value = flag
    }

    fun setSeenFlag(flag: Boolean) {
        seenFlag.value = flag
    }

    fun setLoading(flag: Boolean) {
        completed.value = flag
    }

}
