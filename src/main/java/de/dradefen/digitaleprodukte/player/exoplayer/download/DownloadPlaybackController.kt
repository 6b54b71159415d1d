package de.dradefen.digitaleprodukte.player.exoplayer.download

import c.b.a.c.l1.f_2
import c.b.a.c.l1.g_2
import c.b.a.c.l1.h_2
import c.b.a.c.l1.i_2

import de.dradefen.digitaleprodukte.player.api.PlayerVideo
import de.dradefen.digitaleprodukte.player.exoplayer.ResolutionSelector
import de.dradefen.digitaleprodukte.player.exoplayer.StreamPlayerBuilder
import de.dradefen.digitaleprodukte.player.exoplayer.controls.DownloadListener
import de.dradefen.digitaleprodukte.player.exoplayer.controls.PlayerControlsView

import java.io.IOException

import kotlin.math.roundToInt

class DownloadPlaybackController(
    private val downloadManager: StreamPlayerBuilder,
    private val sourceFactory: ResolutionSelector,
    private val downloadIndex: i_2?,
    private val downloadsIndex: h_2?,
    private val listenerHolder: DownloadListenerHub?
) : i_2.a,
    DownloadListenerHub.Listener,
    DownloadListener,
    DownloadStateListener {

    private var trackSelection: c.b.a.c.o1.c_2? = null

    private var playerControl: PlayerControlsView? = null
    private var restartPending = true
    private var loading = false

    private var currentItem: PlayerVideo? = null


    /**
     * Pushes the current item's download state to the track controller; with no matching entry all
     * four flags are false.
     */
    private fun updateState() {
        var download: f_2? = null
        var downloading = false
        // The last matching entry wins; "downloading" means it is first in the list
        downloadIndex?.b()?.forEachIndexed { i, entry ->
            if (entry.a.d == (currentItem?.contentId)) {
                download = entry
                downloading = i == 0
            }
        }
        if (download == null) {
            playerControl?.trackController?.updateState(false, false, false, false)
        } else {
            val state = download!!.b
            val isDownloading = state == 2

            if (loading) {
                // Rounded to a whole percent, e.g. 42.6 becomes 43.
                val downloadPercentage = download!!.a().roundToInt()
                val stopped = state == 0 && !downloading

                playerControl?.trackController?.updateState(
                    downloadIndex?.d() == true,
                    downloading,
                    state == 3,
                    stopped
                )
                // Progress stays 0 unless the entry is first in the list and its state is not 5, 1
                // or 3.
                playerControl?.trackController?.setProgress(
                    when {
                        !downloading -> 0
                        state == 5 -> 0
                        state == 1 -> 0
                        state == 3 -> 0
                        else -> downloadPercentage
                    }
                )
            }

            // prepareDownload runs only when not loading and no restart is pending; its result
            // becomes the pending flag, so it is tried again on each update while it returns
            // false.
            if (!isDownloading && !loading && !restartPending) {
                restartPending = downloadManager.prepareDownload()
            }
        }


        // Runs after the branch above, so a state of 3 from c() overrides the flags set there,
        // even with no matching list entry.
        currentItem?.contentId?.let {
            if (downloadIndex?.c()?.a(it)?.b == 3) {
                playerControl?.trackController?.updateState(
                    downloadIndex?.d() == true,
                    downloading,
                    true,
                    false
                )
            }
        }
    }

    override fun onItemSelected(index: Int) {
        val downloadHelper = downloadManager.downloadHelper
        val item = currentItem
        // Nothing is dispatched until a download index, a download helper, a current item and a
        // track selection all exist.
        if (downloadIndex != null && downloadHelper != null && item !=null && trackSelection!=null ) {
            val downloadRequest = sourceFactory.buildDownloadRequest(
                index,
                item,
                downloadHelper,
                trackSelection!!
            )
            val customDownloadRequest = downloadManager.createDownloadRequest(item.contentId)
            playerControl?.dispatchVideoDownload(item, downloadRequest,customDownloadRequest)
        }
    }

    override fun onReset(download: g_2) {
        loading = false
        // Keeps updateState from calling prepareDownload until c or f clears the flag.
        restartPending = true
        playerControl?.setTrackControlsEnabled(false)
    }

    override fun c(download: g_2) {
        loading = true
        playerControl?.setTrackControlsEnabled(true)
        restartPending = false
        updateState()
    }

    override fun f(download: g_2, exception: IOException) {
        loading = false
        playerControl?.setTrackControlsEnabled(false)
        // With loading and restartPending both false, the next updateState may call
        // prepareDownload again unless the entry's state is 2.
        restartPending = false
    }

    override fun onDownloadStarted() {
        // Not used here.
    }

    override fun onDownloadCancelled() {
        // Not used here.
    }

    override fun onDialogDismissed() {
        // Not used here.
    }


    fun attach(control: PlayerControlsView) {
        playerControl = control
        control.setVisibilityListener(this)
        downloadIndex?.e(this)
        downloadIndex?.a(this)
        listenerHolder?.removeListener(this)
        listenerHolder?.addListener(this)

        // Applies view state for an item that was set before this control was attached.
        if (currentItem != null) {
            playerControl?.setSubtitlesVisible(!isDownloaded(currentItem!!.contentId))
            playerControl?.setTrackControlsEnabled(loading)
        }

        updateState()
    }

    fun detach() {
        playerControl = null
        downloadIndex?.e(this)
        listenerHolder?.removeListener(this)
    }

    fun isLoading(): Boolean {
        return loading
    }

    /**
     * An IOException, a null index or a missing entry all give false; only state 3 counts as
     * downloaded.
     */
    fun isDownloaded(contentId: String?): Boolean {
        return try {
            downloadsIndex?.a(contentId)?.b?.let {
                it == 3
            } ?: false
        } catch (e: IOException) {
            false
        }
    }

    fun setCurrentItem(item: PlayerVideo?) {
        currentItem = item
    }

    /**
     * The selection is stored in both cases for onItemSelected; a downloaded item keeps its tracks
     * and only hides subtitles.
     */
    fun setTrackSelection(selection: c.b.a.c.o1.c_2, item: PlayerVideo) {
        trackSelection = selection
        if (!isDownloaded(item.contentId)) {
            sourceFactory.updateTracks(selection)
            playerControl?.setTracks(sourceFactory.tracks)
            playerControl?.setTrackControlsEnabled(loading)
        } else {
            playerControl?.setSubtitlesVisible(false)
        }
    }
}
