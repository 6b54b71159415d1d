/*
 * A leanback vertical grid with the same delegate forwarding and focus-listener handling as the
 * horizontal one. By default it does not block up or down scrolling but requires idle for it, and
 * throttles scrolling to one step per 200 ms. Layout space beyond the edges is kept at half the
 * measured height.
 */
package de.dradefen.mediathek.tv.core.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View

import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

class TvVerticalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : VerticalGridView(context, attrs),
    TvRecyclerView,
    View.OnFocusChangeListener {

    /**
     * Mirrors the column count last passed to setNumColumns and is written only there.
     */
    var numberOfColumns = 1
        private set
    private val delegate = TvRecyclerDelegate(this)
    private val focusListeners = arrayListOf<View.OnFocusChangeListener>()

    init {
        clipChildren = false
        clipToPadding = false
        onFocusChangeListener = this
        // Defaults allow top and bottom scrolling but only while idle.
        setScrollFlags()
        setScrollMinIntervalMs(200)
    }

    fun setScrollMinIntervalMs(ms: Long) {
        delegate.setScrollMinIntervalMs(ms)
    }

    override fun handleKeyEvent(event: KeyEvent,
                                preventHorizontalMovement: Boolean,
                                preventVerticalMovement: Boolean,
                                swapVerticalMovementDirection: Boolean,
                                preventSectionChange: Boolean)
        = delegate.handleKeyEvent(event,
            preventHorizontalMovement,
            preventVerticalMovement,
            swapVerticalMovementDirection,
            preventSectionChange)

    override fun setBlocked(blocked: Boolean) {
        delegate.setBlocked(blocked)
    }

    fun setScrollFlags(
        scrollTopBlocked: Boolean = false,
        scrollTopRequiresIdle: Boolean = true,
        scrollBottomBlocked: Boolean = false,
        scrollBottomRequiresIdle: Boolean = true
    ) {
        delegate.setScrollFlags(scrollTopBlocked, scrollTopRequiresIdle, scrollBottomBlocked, scrollBottomRequiresIdle)
    }

    override fun setFocusing(focusing: Boolean) {
        delegate.setFocusing(focusing)
    }

    override fun getCurrentViewHolder(): RecyclerView.ViewHolder? {
        return delegate.getCurrentViewHolder()
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setFocusing(false)
        }
        focusListeners.forEach { listener ->
            listener.onFocusChange(v, hasFocus)
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // For example, a measured height of 1080 gives 540 px of extra layout space; the value is
        // written only when it changes.
        if (extraLayoutSpace != measuredHeight / 2) {
            extraLayoutSpace = measuredHeight / 2
        }
    }

    override fun setNumColumns(numColumns: Int) {
        super.setNumColumns(numColumns)
        this.numberOfColumns = numColumns
        // A multi-column grid blocks scrolling both ways and requires idle. Returning to one
        // column keeps those flags.
        if (numberOfColumns > 1) {
            setScrollFlags(true, true, true, true)
        }
    }
}
