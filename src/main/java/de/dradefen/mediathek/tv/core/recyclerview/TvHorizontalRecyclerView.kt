/*
 * A leanback horizontal grid that hands key handling, blocking, focusing and scroll throttling to
 * a TvRecyclerDelegate built around itself, so TvListView can drive it through TvRecyclerView. It
 * is its own focus-change listener: gaining focus clears the delegate's focusing flag, and every
 * entry in focusListeners then gets the event. Layout space beyond the edges is kept at half the
 * measured width.
 */
package de.dradefen.mediathek.tv.core.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View

import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView

class TvHorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    HorizontalGridView(context, attrs),
    TvRecyclerView,
    View.OnFocusChangeListener {

    /**
     * Mirrors the row count last passed to setNumRows and is written only there.
     */
    var numberOfColumns = 1
        private set
    private val delegate = TvRecyclerDelegate(this)
    private val focusListeners = arrayListOf<View.OnFocusChangeListener>()

    init {
        clipChildren = false
        clipToPadding = false
        setGravity(Gravity.CENTER)
        onFocusChangeListener = this
        itemAlignmentOffset
        // Defaults block scrolling both left and right without requiring idle.
        setScrollFlags()
        // Horizontal steps are throttled to at most one every 125 ms.
        setScrollMinIntervalMs(125)
    }

    fun setScrollMinIntervalMs(ms: Long) {
        delegate.setScrollMinIntervalMs(ms)
    }

    override fun handleKeyEvent(event: KeyEvent,
                              preventHorizontalMovement: Boolean,
                              preventVerticalMovement: Boolean,
                              swapVerticalMovementDirection: Boolean,
                              preventSectionChange: Boolean) = delegate.handleKeyEvent(event,
        preventHorizontalMovement,
        preventVerticalMovement,
        swapVerticalMovementDirection,
        preventSectionChange)

    override fun setBlocked(blocked: Boolean) {
        delegate.setBlocked(blocked)
    }

    fun setScrollFlags(
        scrollLeftBlocked: Boolean = true,
        scrollLeftRequiresIdle: Boolean = false,
        scrollRightBlocked: Boolean = true,
        scrollRightRequiresIdle: Boolean = false
    ) {
        delegate.setScrollFlags(scrollLeftBlocked, scrollLeftRequiresIdle, scrollRightBlocked, scrollRightRequiresIdle)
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

    @SuppressLint("RestrictedApi")
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // The value is written only when the half-width changes; for example, a measured width of
        // 1920 gives 960 px of extra layout space.
        if (extraLayoutSpace != measuredWidth / 2) {
            extraLayoutSpace = measuredWidth / 2
        }
    }

    override fun setNumRows(numRows: Int) {
        super.setNumRows(numRows)
        this.numberOfColumns = numRows
        // With more than one row, all four flags become blocked and idle-only. Going back to one
        // row leaves them that way, because the defaults are not restored.
        if (numberOfColumns > 1) {
            setScrollFlags(true, true, true, true)
        }
    }
}
