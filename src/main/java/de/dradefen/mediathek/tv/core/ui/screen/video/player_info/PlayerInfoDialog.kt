/*
 * Shows live-stream or video details in an animated overlay. Both show methods go through present,
 * which clears the old content, stores the dismiss callback, inflates the new details and animates
 * in before focusing the close button. Key events go to a key handler that is told whether the
 * content is taller than its scroll container. Closing by click or back animates out, sets GONE
 * and runs the stored callback.
 */
package de.dradefen.mediathek.tv.core.ui.screen.video.player_info

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import kb.LiveDetailsBinding
import kb.PlayerInfoBinding
import kb.VideoDetailsBinding

import m9.LiveDetails

import r9.Video

import sc.DelayedAnimator
import sc.PlayerInfoKeyHandler
import sc.PlayerInfoOverlay
import sc.setContent

class PlayerInfoDialog(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr), PlayerInfoOverlay {

    private val binding = PlayerInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private val keyHandler = PlayerInfoKeyHandler(
        closeButton = binding.videoInfoClose,
        scrollView = binding.videoInfoScrollView,
        callback = PlayerInfoHideCallback(this),
    )

    /**
     * Replaced on every present call, so only the latest caller's callback runs on hide.
     */
    private var onDismiss: (() -> Unit)? = null
    private val animator = DelayedAnimator(duration = 600L)
    private var content: View? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun liveDetailsView(liveDetails: LiveDetails): LinearLayout {
        val playerInfoLayout = LiveDetailsBinding.inflate(
            LayoutInflater.from(context),
            binding.videoInfoScrollView,
            true
        )

        playerInfoLayout.setContent(liveDetails)

        return playerInfoLayout.root
    }

    private fun videoDetailsView(video: Video): LinearLayout {
        val playerInfoLayout = VideoDetailsBinding.inflate(
            LayoutInflater.from(context),
            binding.videoInfoScrollView,
            true
        )

        playerInfoLayout.setContent(video)

        return playerInfoLayout.root
    }

    /**
     * The overflow flag is recomputed on each key event from the current measured heights.
     */
    override fun onKeyEvent(event: KeyEvent): Boolean =
        keyHandler.handleKeyEvent(event, contentOverflows())

    override fun isShowing(): Boolean = visibility == VISIBLE

    /**
     * Always consumes the back press, even if the overlay is already hidden.
     */
    override fun onBackPressed(): Boolean {
        hide()
        return true
    }

    private fun hide() {
        binding.videoInfoClose.clearFocus()
        // Hiding and the dismiss callback happen inside the block passed to animator.hide, not
        // right away.
        startAnimation(animator.hide {
            visibility = GONE
            onDismiss?.invoke()
        })
    }

    private fun contentOverflows() =
        content.let { it != null && it.height > binding.videoInfoScrollView.height }



    private fun present(onDismiss: () -> Unit, createContent: () -> LinearLayout) {
        // Clears the previous details first, because each inflate below attaches a new view to the
        // same scroll container.
        binding.videoInfoScrollView.removeAllViewsInLayout()
        this.onDismiss = onDismiss

        content = createContent()

        binding.videoInfoClose.setOnClickListener { hide() }
        visibility = VISIBLE

        val closeButton = binding.videoInfoClose

        startAnimation(animator.show {
            closeButton.requestFocus()
        })

    }

    fun showLiveDetails(liveDetails: LiveDetails, onDismiss: () -> Unit) {
        present(onDismiss) { liveDetailsView(liveDetails) }
    }

    fun showVideoDetails(video: Video, onDismiss: () -> Unit) {
        present(onDismiss) { videoDetailsView(video) }
    }

}
