/*
 * Keeps a player's download and track controls in step with the download of the current video.
 * attach wires in a PlayerControlsView and registers this object with the download manager and the
 * hub, and detach undoes that. The loading and restartPending flags, set by onReset, onPrepared
 * and onPrepareError, decide whether updateState shows flags and progress or asks
 * downloadManager.prepareDownload to prepare again. setCurrentItem and setTrackSelection must
 * supply the video and selector before onItemSelected can dispatch a download request.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.download

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager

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
    private val downloadIndex: DownloadManager?,
    private val downloadsIndex: DownloadIndex?,
    private val listenerHolder: DownloadListenerHub?
) : DownloadManager.Listener,
    DownloadListenerHub.Listener,
    DownloadListener,
    DownloadStateListener {

    /**
     * Selector passed to sourceFactory when a request is built; onItemSelected does nothing until
     * setTrackSelection has set it.
     */
    private var trackSelection: com.google.android.exoplayer2.trackselection.DefaultTrackSelector? = null

    private var playerControl: PlayerControlsView? = null
    /**
     * Starts true, so updateState never calls prepareDownload before a first onPrepared or
     * onPrepareError. It is also true after a prepareDownload call that returned true.
     */
    private var restartPending = true
    /**
     * True from onPrepared until onReset or onPrepareError; only then does updateState push flags
     * and progress for a matched download.
     */
    private var loading = false

    private var currentItem: PlayerVideo? = null


    /**
     * Matches currentDownloads against currentItem.contentId and pushes four flags to the track
     * controller: the manager's paused flag, whether the match is first in the list, whether its
     * state is 3, and a stopped flag. With no match, all four flags are cleared.
     */
    private fun updateState() {
        var download: Download? = null
        var downloading = false
        // The last matching entry wins; "downloading" means it is first in the list
        downloadIndex?.currentDownloads?.forEachIndexed { i, entry ->
            if (entry.request.id == (currentItem?.contentId)) {
                download = entry
                downloading = i == 0
            }
        }
        if (download == null) {
            playerControl?.trackController?.updateState(false, false, false, false)
        } else {
            val state = download!!.state
            val isDownloading = state == 2

            if (loading) {
                val downloadPercentage = download!!.percentDownloaded.roundToInt()
                // Stopped means state 0 while another download is ahead of this one in the list.
                val stopped = state == 0 && !downloading

                playerControl?.trackController?.updateState(
                    downloadIndex?.downloadsPaused == true,
                    downloading,
                    state == 3,
                    stopped
                )
                // Progress shows only for the first-listed download in a state other than 5, 1 or
                // 3. For example, first in list, state 2 and 42.6 percent gives 43, while the same
                // download second in the list gives 0.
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

            // When the download is not in state 2 and no preparation is running or pending,
            // prepareDownload is called again. Its Boolean result becomes restartPending, so true
            // holds off further calls until a prepare callback arrives.
            if (!isDownloading && !loading && !restartPending) {
                restartPending = downloadManager.prepareDownload()
            }
        }


        // Runs after the branch above, so a state of 3 from the download index overrides the flags set there,
        // even with no matching list entry.
        currentItem?.contentId?.let {
            if (downloadIndex?.downloadIndex?.getDownload(it)?.state == 3) {
                playerControl?.trackController?.updateState(
                    downloadIndex?.downloadsPaused == true,
                    downloading,
                    true,
                    false
                )
            }
        }
    }

    override fun onItemSelected(height: Int) {
        val downloadHelper = downloadManager.getDownloadHelper()
        val item = currentItem
        // If any of the four inputs is missing, the selected height is ignored without any
        // feedback.
        if (downloadIndex != null && downloadHelper != null && item !=null && trackSelection!=null ) {
            val downloadRequest = sourceFactory.buildDownloadRequest(
                height,
                item,
                downloadHelper,
                trackSelection!!
            )
            // This is built before downloadRequest is checked for null, so createDownloadRequest
            // runs even when nothing is dispatched.
            val customDownloadRequest = downloadManager.createDownloadRequest(item.contentId)
            // A null downloadRequest returns from the method before dispatchVideoDownload is
            // called.
            playerControl?.dispatchVideoDownload(item, downloadRequest ?: return,customDownloadRequest)
        }
    }

    override fun onReset(download: DownloadHelper) {
        loading = false
        // Keeps updateState from calling prepareDownload until onPrepared or onPrepareError clears the flag.
        restartPending = true
        playerControl?.setTrackControlsEnabled(false)
    }

    override fun onPrepared(download: DownloadHelper) {
        loading = true
        playerControl?.setTrackControlsEnabled(true)
        restartPending = false
        // Refreshes at once so the controls show state and progress now that loading is true.
        updateState()
    }

    override fun onPrepareError(download: DownloadHelper, exception: IOException) {
        loading = false
        playerControl?.setTrackControlsEnabled(false)
        // With loading and restartPending both false, the next updateState for a download not in
        // state 2 calls prepareDownload again.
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


    internal fun attach(control: PlayerControlsView) {
        playerControl = control
        control.setVisibilityListener(this)
        // Removing before adding keeps repeated attach calls from registering this object twice.
        downloadIndex?.removeListener(this)
        downloadIndex?.addListener(this)
        listenerHolder?.removeListener(this)
        listenerHolder?.addListener(this)

        // Offers a download only for an item not already stored in state 3, and enables track
        // controls only while loading.
        if (currentItem != null) {
            playerControl?.setDownloadAvailable(!isDownloaded(currentItem!!.contentId))
            playerControl?.setTrackControlsEnabled(loading)
        }

        updateState()
    }

    fun detach() {
        // Later callbacks still run, but their playerControl?. calls do nothing once this is null.
        playerControl = null
        downloadIndex?.removeListener(this)
        listenerHolder?.removeListener(this)
    }

    fun isLoading(): Boolean {
        return loading
    }

    /**
     * Looks the id up in downloadsIndex. A null index, an unknown id, any state other than 3, or
     * an IOException from the lookup all give false.
     */
    fun isDownloaded(contentId: String): Boolean {
        return try {
            downloadsIndex?.getDownload(contentId)?.state?.let {
                it == 3
            } ?: false
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Only stores the item; the controls reflect it on the next attach or updateState.
     */
    fun setCurrentItem(item: PlayerVideo?) {
        currentItem = item
    }

    /**
     * The selector is kept for onItemSelected in either case. For an item not yet stored in state
     * 3, the track list is refreshed from sourceFactory; otherwise the download option is hidden.
     */
    fun setTrackSelection(selection: com.google.android.exoplayer2.trackselection.DefaultTrackSelector, item: PlayerVideo) {
        trackSelection = selection
        if (!isDownloaded(item.contentId)) {
            sourceFactory.updateTracks(selection)
            playerControl?.setTracks(sourceFactory.getTracks())
            playerControl?.setTrackControlsEnabled(loading)
        } else {
            playerControl?.setDownloadAvailable(false)
        }
    }
}
