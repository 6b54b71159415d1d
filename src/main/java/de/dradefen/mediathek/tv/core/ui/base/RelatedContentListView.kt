/*
 * Base for a related-content row that moves between two states. Collapsed, the row is pushed down
 * and dimmed and its background is hidden. Expanded, it sits at its full position and opacity and
 * the background is shown. Subclasses supply the content source, which is added to the adapter as
 * a delegate, and the listener for the expand animation. Showing the list also passes it to
 * ContentTracker with the channel id.
 */
package de.dradefen.mediathek.tv.core.ui.base

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import viewutils.ViewUtils
import animation.TransitionListener
import dimens.Dimens
import tvbase.TvFragment
import tracking.EventTracker
import rows.ContentTracker
import rows.RowAdapter
import sources.ContentSource
import items.MediaItem

abstract class RelatedContentListView(
    fragment: TvFragment,
    private val suggestionsBackground: View,
    var channelId: String,
    private val eventTracker: EventTracker
) : TvListView(fragment) {

    val isExpanded: Boolean
        get() = expanded

    private var expanded: Boolean = false

    abstract val contentSource: ContentSource<MediaItem>

    abstract val animatorListener: TransitionListener

    override fun setRecyclerView(recyclerView: BaseGridView) {
        super.setRecyclerView(recyclerView)

        recyclerView.apply {
            // Rows align to the grid's low edge, and -1 is leanback's disabled value for both
            // percentage offsets.
            setWindowAlignmentOffsetPercent(-1f)
            windowAlignment = BaseGridView.WINDOW_ALIGN_LOW_EDGE
            setItemAlignmentOffsetPercent(-1f)
        }
    }

    open fun collapse() {
        val view = getContentView() ?: return

        // Example: collapsing moves the list down by the collapsedTranslation dimension and fades
        // it to 70% opacity, and expand returns both to 0 and 100%.
        view.animate()
            .translationY(ViewUtils.getDimension(view, Dimens.collapsedTranslation))
            .alpha(0.7f)

        setAnimateScrollOnSelection(true)
        expanded = false
        suggestionsBackground.isGone = true
    }

    fun isShowing() = requireContentView().isVisible

    fun expand() {
        show()

        getContentView()?.apply {
            animate()
                .translationY(0f)
                .alpha(1f)
                .setListener(animatorListener)
            // The expanded flag and the background change as soon as the animation starts, not
            // when it ends, and only when a content view exists.
            expanded = true
            suggestionsBackground.isVisible = true
        }
    }

    fun selectFirstItem() {
        requireContentView().setSelectedPosition(0)
    }

    fun hideContainer() {
        getContentView()?.isGone = true
    }

    fun show() {
        getContentView()?.apply {
            isVisible = true
        }

        ContentTracker.track(
            requireContentView(),
            eventTracker,
            getTrackingContext(),
            channelId
        )
    }

    override fun setupAdapter(adapter: RowAdapter) {
        super.setupAdapter(adapter)

        adapter.addDelegate(contentSource)
    }

    /**
     * With no item animator, item changes in this list appear without RecyclerView animations.
     */
    override fun getItemAnimator(): RecyclerView.ItemAnimator? = null
}
