/*
 * A hidden overlay that offers the next video: bind fills in its image, title, play and cancel
 * actions, and show makes it visible and starts a countdown. When the countdown ends it calls the
 * stored click callback with false, a tap on play calls it with true, and cancel hides the view
 * and then calls the cancel callback. Every one of these paths, and detaching from the window,
 * stops the countdown so it cannot fire again later.
 */
package de.dradefen.ardmediathek.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import common.R
import common.loadImage
import databinding.AutoNextViewBinding
import extensions.hideView
import extensions.showView
import images.ImageSource

class AutoNextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = AutoNextViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set only in bind and read only when the countdown ends, so bind must run before show, or the
     * countdown end throws UninitializedPropertyAccessException.
     */
    private lateinit var nextVideoClickCallback: (Boolean) -> Unit

    init {
        // The view stays invisible until show is called.
        visibility = View.GONE
    }

    private fun resetPlayerView() {
        binding.nextVideoCountdownView.stopCountdown()
    }

    /**
     * The countdown is stopped along with the hide, so a hidden overlay cannot still advance to
     * the next video.
     */
    fun hideAutoNext() {
        hideView(true)
        resetPlayerView()
    }

    fun bind(
        image: ImageSource?,
        title: String,
        nextVideoClickCallback: ((autoPlay: Boolean) -> Unit),
        nextVideoCancelCallback: (() -> Unit)
    ) {
        this.nextVideoClickCallback = nextVideoClickCallback
        binding.nextVideoImageView.let {
            it.loadImage(image)
        }

        binding.nextVideoTitleTextView.let {
            it.text = title
            // Visibility comes from a resource boolean, so resource qualifiers can switch the
            // title on or off without code changes.
            it.visibility =
                if (it.resources.getBoolean(R.bool.next_video_title_visible)) View.VISIBLE else View.GONE
        }

        binding.nextVideoCountdownView.setPlayClickListener {
            // Stopping first keeps the running countdown from calling the callback a second time
            // with false.
            resetPlayerView()
            nextVideoClickCallback(true)
        }

        binding.nextVideoCancelButton.let {
            it.setOnClickListener { view -> onCancelClicked(nextVideoCancelCallback, view) }
            it.visibility =
                if (it.resources.getBoolean(R.bool.next_video_cancel_visible)) View.VISIBLE else View.GONE
        }

        // Empty listener so that clicks on this view are intercepted
        binding.autoNextContainer.setOnClickListener {
        }

        // Binding never shows the overlay; only show does.
        this.visibility = View.GONE
    }

    fun show() {
        showView(true)
        startCountdown()
    }

    private fun startCountdown() {
        showView(true)
        binding.nextVideoCountdownView.startCountdown {
            // A countdown that ends after the view has left the window is dropped without calling
            // back.
            if (isAttachedToWindow) {
                // False marks an automatic advance, as against true for a tap on play.
                nextVideoClickCallback(false)
                resetPlayerView()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelClicked(nextVideoCancelCallback: (() -> Unit), view: View) {
        hideAutoNext()
        nextVideoCancelCallback()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.nextVideoCountdownView.stopCountdown()
    }
}
