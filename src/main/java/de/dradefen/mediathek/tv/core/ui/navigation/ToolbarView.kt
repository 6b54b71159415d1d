package de.dradefen.mediathek.tv.core.ui.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import app.model.Channel

/**
 * The bar above the pages that shows the current channel's logo. A page hides it with
 * setVisible(false); setShown(false) hides it while a page is scrolled away from its top.
 */
class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val logoView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)) }

    private var visible = true
    private var shown = true

    fun setChannel(channel: Channel) {
        logoView.setImageResource(channel.whiteIcon)
        logoView.contentDescription = channel.name
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        isVisible = visible && shown
    }

    fun setShown(shown: Boolean?) {
        this.shown = shown != false
        isVisible = visible && this.shown
    }

    fun release() {
        logoView.setImageDrawable(null)
    }
}
