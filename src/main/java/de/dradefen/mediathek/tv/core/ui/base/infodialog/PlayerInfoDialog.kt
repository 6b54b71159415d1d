/*
 * Shows caller-supplied content in a scroll view with a close button, animating in and out through
 * InfoDialogAnimator. show stores the dismiss callback and content, makes the view visible and
 * focuses the close button once the enter animation ends. The close button, onBackPressed and the
 * key handler's close listener all lead to dismissDialog.
 */
package de.dradefen.mediathek.tv.core.ui.base.infodialog

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.view.isVisible
import databinding.PlayerInfoDialogBinding
import dialoghelpers.InfoDialogAnimator
import dialoghelpers.InfoDialogKeyHandler

class PlayerInfoDialog(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding = PlayerInfoDialogBinding.inflate(LayoutInflater.from(context), this, true)
    private val animation = InfoDialogAnimator(600)
    private val keyHandler = InfoDialogKeyHandler(
        videoInfoCloseButton = binding.videoInfoClose,
        scrollView = binding.videoInfoScrollView,
        onCloseClickListener = ::dismissDialog
    )

    private var onDismiss: (() -> Unit)? = null

    private var contentView: View? = null

    val isDialogShown: Boolean
        get() = visibility == View.VISIBLE

    val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    val scrollView: ScrollView
        get() = binding.videoInfoScrollView

    private fun isContentScrollable(): Boolean {
        // False until show has set content; passed with every key event so the key handler knows
        // whether the content overflows the scroll view.
        return contentView != null && contentView!!.height > scrollView.height
    }

    fun show(onDismiss: () -> Unit, inflateContentView: () -> View) {
        // Clears the old content, but the new view is never added here, so its height only counts
        // if inflateContentView attaches it itself.
        scrollView.removeAllViewsInLayout()
        this.onDismiss = onDismiss
        contentView = inflateContentView()

        binding.videoInfoClose.setOnClickListener { dismissDialog() }

        isVisible = true

        startAnimation(animation.enterAnimation {
            binding.videoInfoClose.requestFocus()
        })
    }

    fun handleKeyEvent(event: KeyEvent): Boolean {
        return keyHandler.handleKeyEvent(event = event, isContentScrollable = isContentScrollable())
    }

    private fun dismissDialog() {
        binding.videoInfoClose.clearFocus()

        // The view stays visible, and onDismiss is not called, until the exit animation finishes.
        startAnimation(animation.exitAnimation {
            isVisible = false
            onDismiss?.invoke()
        })
    }


    fun hideVideoInfoLabel() {
        binding.videoInfoLabel.visibility = INVISIBLE
    }

    /**
     * Always reports the back press as consumed, even if the dialog is already hidden.
     */
    fun onBackPressed(): Boolean {
        dismissDialog()
        return true
    }
}
