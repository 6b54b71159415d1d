/*
 * Keeps a player's download button and progress bar in step with download state and turns button
 * clicks into callback requests. The owner pushes state in through the public setters, which store
 * flags and set the icon, visibility and alpha. The click listener reads those flags to open a
 * cancel dialog, resume, pause, or open a quality dialog. Most setters first cancel running fades
 * so a direct alpha write is not overwritten.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.controls

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.google.android.exoplayer2.Format
import de.dradefen.digitaleprodukte.player.R
import de.dradefen.digitaleprodukte.player.exoplayer.download.DownloadCancelDialog

class DownloadButtonController(
    private val rootView: View,
    val callback: DownloadButtonCallback
) {

    interface DownloadButtonCallback {
        fun onDownloadPauseRequested()

        fun onDownloadCancelRequested()

        fun onDownloadResumeRequested()

        fun onItemSelected(height: Int)

        fun onDialogShown()

        fun onDialogDismissed()
    }

    /**
     * Every access uses safe calls except the dialog helpers. Those run only from this button's
     * own click listener, so the button is non-null there.
     */
    private val downloadButton: ImageButton? =
        rootView.findViewById(R.id.exo_download)

    private val progressBar = rootView.findViewById<ProgressBar>(R.id.exo_progress_download)

    private var dialog: QualityDialog? = null
    private var items: List<Format> = emptyList()

    /**
     * These flags are written by the setters and read only by the click listener, so a click acts
     * on the last state pushed in.
     */
    private var available: Boolean = false
    private var pending: Boolean = false
    private var multipleItems: Boolean = false
    private var paused: Boolean = false
    private var downloading: Boolean = false

    init {
        downloadButton?.isVisible = false

        downloadButton?.setOnClickListener {
            // Order matters: pending wins over downloading. For example, pending=true with
            // downloading=true opens the cancel dialog rather than pausing. If no branch matches,
            // the click does nothing.
            when {
                pending -> showActionDialog()
                paused && downloading -> callback.onDownloadResumeRequested()
                !paused && downloading -> callback.onDownloadPauseRequested()
                multipleItems && available -> showSelectionDialog()
            }
        }
    }

    /**
     * A fade started by updateState or setProgress would otherwise keep running and override the
     * alpha written right after.
     */
    private fun cancelAnimations() {
        downloadButton?.animate()?.cancel()
        progressBar?.animate()?.cancel()
    }

    private fun showActionDialog() {
        val context = downloadButton!!.context
        // Confirming asks the owner to cancel, and any dismissal is reported through
        // onDialogDismissed.
        DownloadCancelDialog(context, object: DownloadCancelDialog.CancelListener{
            override fun onConfirm() {
                callback.onDownloadCancelRequested()
            }
        }).apply {
            setOnDismissListener {
                callback.onDialogDismissed()
            }
        }.show()
    }

    private fun showSelectionDialog() {
        val context = downloadButton!!.context
        // The dialog is rebuilt from the current items on each click, so setItems takes effect on
        // the next click.
        dialog = QualityDialog(
            context,
            items,
            0,
            dialogClickListener,
            false,
            R.string.player_download_dialog_title
        ).apply {
            setOnDismissListener {
                callback.onDialogDismissed()
            }
        }
        dialog!!.show()
        callback.onDialogShown()
    }

    private val dialogClickListener = object : QualityDialog.OnQualitySelectedListener {
        override fun onQualitySelected(height: Int) {
            callback.onItemSelected(height)
        }
    }

    fun setAvailable(available: Boolean) {
        cancelAnimations()
        this.available = available
        downloadButton?.isVisible = available && multipleItems
        progressBar?.alpha = if (downloadButton?.visibility == View.VISIBLE) 1f else 0f
    }

    fun setMultipleItemsEnabled(enabled: Boolean) {
        cancelAnimations()
        // Both conditions are needed. With enabled=true but only one item, this is false and the
        // button stays hidden.
        multipleItems = enabled && items.size > 1
        downloadButton?.isVisible = multipleItems && available
        downloadButton?.alpha = if (downloadButton?.visibility == View.VISIBLE) 1f else 0f
        progressBar?.alpha = if (downloadButton?.visibility == View.VISIBLE) 1f else 0f
    }

    /**
     * Branch priority is pending, then downloading, then not available, then available.
     */
    fun updateState(paused: Boolean, downloading: Boolean, available: Boolean, pending: Boolean) {
        cancelAnimations()
        if (pending) {
            downloadButton?.setImageResource(R.drawable.ic_player_download_pending)
            downloadButton?.isVisible = true
            downloadButton?.alpha = 1f
            progressBar?.alpha = 0f
        } else if (downloading) {
            downloadButton?.setImageResource(if (paused) R.drawable.ic_player_download_resume else R.drawable.ic_player_download_pause)
            downloadButton?.isVisible = true
            downloadButton?.alpha = 1f
            progressBar?.alpha = 1f
        } else if (!available) {
            // The visibility check reads the stored this.available, not the parameter, which is
            // false in this branch.
            progressBar?.setProgress(0)
            downloadButton?.setImageResource(R.drawable.ic_player_download)
            downloadButton?.isVisible = multipleItems && this.available
            downloadButton?.alpha = if (downloadButton?.visibility == View.VISIBLE) 1f else 0f
            progressBar?.alpha = downloadButton?.alpha ?: 0f
        } else {
            // The button is faded to transparent but keeps its visibility.
            downloadButton?.setImageResource(R.drawable.ic_player_download)
            downloadButton?.animate()?.alpha(0f)
            progressBar?.animate()?.alpha(0f)
        }
        // The available parameter only chooses a branch and is not stored.
        this.pending = pending
        this.paused = paused
        this.downloading = downloading
    }

    fun setItems(items: List<Format>) {
        this.items = items
        // This can only clear multipleItems, never set it. Three items with the flag false stay
        // hidden until setMultipleItemsEnabled is called.
        multipleItems = multipleItems && items.size > 1
        downloadButton?.isVisible = multipleItems && available
    }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
        cancelAnimations()
        // At 100 both views fade out, and at 0 both become opaque. Other values only move the bar.
        when (progress) {
            100 -> {
                downloadButton?.animate()?.alpha(0f)
                progressBar?.animate()?.alpha(0f)
            }
            0 -> {
                progressBar?.alpha = 1f
                downloadButton?.alpha = 1f
            }
        }
    }
}
