package de.dradefen.ardmediathek.styling.widget.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.R
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import colors.ColorTools
import resources.ColorResources
import resources.DrawableResources
import resources.StyleableAttrs

/**
 * An indicator for the current page position of a [ViewPager2] or [RecyclerView]
 */
@StabilityInferred(parameters = 0)
class ARDPageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = ColorResources.pageIndicatorStyle
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * For use with endless paging scenarios.
     *
     * Adapter needs to implement this to tell the indicator the real number of pages to spare it
     * from having too may dots to show.
     */
    interface LoopingAdapter {
        /**
         * This count sets the number of dots. Larger pager positions are wrapped onto it with a
         * modulo.
         */
        fun realItemCount(): Int
    }

    /**
     * Provides the current pager position.
     */
    interface PositionProvider {
        /**
         * A value of -1 selects the first dot.
         */
        val currentPosition: Int
    }

    /**
     * Index of the currently selected dot, always below the dot count.
     */
    var position = 0
        private set

    private var viewPager: ViewPager2? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: RecyclerView.Adapter<*>? = null
    private var listener: PositionProvider? = null

    private lateinit var dotDrawable: Drawable
    private var dotSize = 0
    private var selectedDotSize = 0
    private var dotMargin = 0
    private lateinit var dotColors: ColorStateList
    private var itemCount = 0
    private var looping = false

    init {
        val ta = context.obtainStyledAttributes(
            attrs, StyleableAttrs.ARDPageIndicator, defStyleAttr, 0
        )

        val selectedColor = ta.getColor(
            StyleableAttrs.ARDPageIndicator_selectedColor, ColorTools.themeColor(
                context, R.attr.colorAccent
            )
        )
        val unselectedColor = ta.getColor(StyleableAttrs.ARDPageIndicator_unselectedColor, Color.WHITE)

        // Falls back to the bundled dot drawable. That resource must exist.
        dotDrawable = ta.getDrawable(StyleableAttrs.ARDPageIndicator_dotDrawable)
            ?: ContextCompat.getDrawable(
                context, DrawableResources.page_indicator_dot
            )!!
        dotColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            ), intArrayOf(
                selectedColor, unselectedColor
            )
        )
        dotDrawable = ColorTools.tint(dotDrawable, dotColors)

        dotSize = ta.getDimensionPixelOffset(
            StyleableAttrs.ARDPageIndicator_dotSize,
            ColorTools.dpToPx(context, 12)
        )
        // Read from the unselected-size attribute. Unselected dots are scaled down to this
        // diameter.
        selectedDotSize = ta.getDimensionPixelOffset(
            StyleableAttrs.ARDPageIndicator_unselectedDotSize,
            ColorTools.dpToPx(context, 6)
        )
        dotMargin = ta.getDimensionPixelOffset(
            StyleableAttrs.ARDPageIndicator_dotMargin,
            ColorTools.dpToPx(context, 4)
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // Builds nothing here outside edit mode, because no adapter is attached yet.
        rebuildDots()

        ta.recycle()

    }

    /**
     * Create a single dot View
     */
    private fun createDot(): View = View(context).apply {
        // Each dot gets its own drawable copy so its selected state doesn't affect the others.
        // With the defaults, the scale is 6/12 = 0.5.
        background =
            dotDrawable.mutate().constantState!!.newDrawable()
        // New dots start at the unselected scale
        scaleX = selectedDotSize / dotSize.toFloat()
        scaleY = scaleX
    }

    /**
     * Scales selected dot to be larger and position-scaled one back to regular scale
     *
     * Using View-scaling instead of setBounds() because then we'd need individual
     * Drawable-instances for the animations to not conflict.
     *
     * @param position to select dot at
     */
    private fun selectDot(position: Int) {
        // Positions past the last dot are ignored.
        if (childCount <= position) return

        // this.position still holds the previously selected dot here.
        val unselected = getChildAt(this.position) ?: return
        unselected.isSelected = false
        // Scale default diameter to specified one to avoid having X and Y overlap
        unselected.scaleX = selectedDotSize / dotSize.toFloat()
        unselected.scaleY = unselected.scaleX
        val selected = getChildAt(position) ?: return
        selected.isSelected = true
        // Selected scaled to full size!
        selected.scaleX = 1f
        selected.scaleY = 1f
        // Updated only when both dots were found.
        this.position = position
    }

    /**
     * Add the amount of child Views depending on items in [adapter] to this layout
     */
    private fun rebuildDots() {
        removeAllViews()
        // The layout preview shows 5 dots without an adapter.
        if (adapter == null && !isInEditMode) return

        val count = when {
            isInEditMode -> 5
            adapter is LoopingAdapter -> {
                looping = true
                (adapter as LoopingAdapter).realItemCount()
            }
            else -> adapter!!.itemCount
        }

        itemCount = count

        // Every dot is laid out at the full dotSize and shrunk by scaling.
        for (i in 0 until count) {
            val dot = createDot()
            val params = LayoutParams(dotSize, dotSize).apply {
                setMargins(dotMargin, dotMargin, dotMargin, dotMargin)
            }
            addView(dot, params)
        }
        // Restores the stored selection. If it is past the new dot count, the first dot is selected.
        if (position >= count) position = 0
        selectDot(position)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, listener: PositionProvider) {
        this.recyclerView = recyclerView
        this.listener = listener
        // The RecyclerView must already have an adapter.
        adapter = recyclerView.adapter!!

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Last horizontal scroll delta, reset to 0 once scrolling stops.
            var lastDx = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This only works for horizontal scrolling
                val nextSibling = if (newState != RecyclerView.SCROLL_STATE_IDLE && lastDx > 0) 1 else 0

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    lastDx = 0
                }

                updateSelection(nextSibling)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastDx = dx
            }
        })

        recyclerView.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only full notifyDataSetChanged calls rebuild the dots; item range notifications do
            // not.
            override fun onChanged() {
                super.onChanged()
                updateSelection()
                rebuildDots()
            }
        })

        updateSelection()
        rebuildDots()
    }


    /**
     * [viewPager] and accompanying [listener] provide information on the current position
     * of the viewPager scrolling. Changes to the data set of the ViewPager's adapter rebuild
     * the dots.
     */
    fun attachToViewPager(viewPager: ViewPager2, listener: PositionProvider) {
        this.viewPager = viewPager
        this.listener = listener
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPx)
                // Runs on every scroll frame, so the dot follows the page while it is dragged.
                updateSelection()
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                updateSelection()
            }
        })
        // The ViewPager2 must already have an adapter.
        adapter = viewPager.adapter!!
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                updateSelection()
                rebuildDots()
            }
        })
        rebuildDots()
    }


    /**
     * Update which dot is selected.
     *
     * @param offset position to select when no [listener] is set
     */
    fun updateSelection(offset: Int = 0) {
        // Does nothing until dots exist. This also avoids a modulo by zero.
        if (adapter == null || itemCount == 0) return

        val pos = listener?.currentPosition ?: offset
        val newPosition = if (pos == -1) {
            0
        } else {
            pos
        }

        // Wraps looping positions onto the real pages. For example, with 4 items, position 9
        // selects dot 1.
        selectDot(position = newPosition % itemCount)
    }

    fun setColors(colors: ColorStateList) {
        // Dots are recreated so the existing ones pick up the new tint.
        dotDrawable = ColorTools.tint(dotDrawable, colors)
        rebuildDots()
    }

    fun setSelectedColor(@ColorInt selectedColor: Int) {
        // Keeps the current unselected color (0 if missing) and swaps only the selected one.
        dotColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            ), intArrayOf(
                selectedColor, dotColors.getColorForState(
                    intArrayOf(
                        -android.R.attr.state_selected
                    ), 0
                )
            )
        )
        setColors(dotColors)
    }

    fun setUnselectedColor(@ColorInt unselectedColor: Int) {
        // Keeps the current selected color (0 if missing) and swaps only the unselected one.
        dotColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            ), intArrayOf(
                dotColors.getColorForState(
                    intArrayOf(
                        android.R.attr.state_selected
                    ), 0
                ), unselectedColor
            )
        )
        setColors(dotColors)
    }
}
