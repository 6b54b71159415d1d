/*
 * Lists live channels and video teasers as a TvListView. Two delegates share the view pool and the
 * page's event tracker, and picks are passed on through SuggestionListener. expand and collapse
 * animate the grid's offset and opacity and record whether it is expanded, while showGrid and
 * hideGrid only switch its visibility. Every data change clears both delegates' sections, and
 * every new list drops focus.
 */
package de.dradefen.mediathek.tv.core.ui.screen.video.regional

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.common.DisplayItem
import live.model.LiveChannel
import app.tv.DimenIds
import app.inject.events.PageFragment
import teaser.adapter.TeaserSectionAdapter
import teaser.adapter.VideoTeaserAdapter
import app.video.state.VideoStatusViewModel
import app.video.model.VideoModel
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelLiveAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelSectionAdapter
import io.cabriole.decorator.LinearMarginDecoration
import app.ui2.getViewDimensionPixelOffset

class VideoSuggestionsListView(
    pageFragment: PageFragment,
    private val itemFactory: VideoStatusViewModel,
    private val listener: SuggestionListener,
) : TvListView(pageFragment), VideoTeaserAdapter.VideoImageLoader, ChannelLiveAdapter.ChannelLiveClickListener {

    interface SuggestionListener {
        fun onItemSelected(item: VideoModel)
        fun onSuggestionSelected(channel: LiveChannel)
    }

    /**
     * Used to reach the page's eventTracker for both delegates.
     */
    private val dependencies: PageFragment = pageFragment

    /**
     * Passes this as the image loader, so each load call turns into onItemSelected.
     */
    private val recommendationsAdapter = TeaserSectionAdapter(
        imageLoader = this,
        repository = itemFactory,
        pool = viewPool,
        tracker = dependencies.eventTracker
    )
    private val liveAdapter = ChannelSectionAdapter(
        channelListener = this,
        pool = viewPool,
        tracker = dependencies.eventTracker
    )

    /**
     * Starts false and changes only in expand and collapse; showGrid and hideGrid leave it as it
     * is.
     */
    private var recommendationsShown = false

    override fun attach(view: BaseGridView) {
        super.attach(view)
        with(view) {
            // In leanback, -1f disables the percent offsets, so the window and item alignment rely
            // on the low-edge mode alone.
            setWindowAlignmentOffsetPercent(-1f)
            windowAlignment = BaseGridView.WINDOW_ALIGN_LOW_EDGE
            setItemAlignmentOffsetPercent(-1f)
        }
    }

    /**
     * With no animator, list updates appear without change animations.
     */
    override fun createItemAnimator(): RecyclerView.ItemAnimator? = null

    /**
     * Each item gets the same right and bottom margin of material_medium_padding.
     */
    override fun createItemDecorations(view: BaseGridView): List<RecyclerView.ItemDecoration> = listOf(
        LinearMarginDecoration(
            right = view.getViewDimensionPixelOffset(DimenIds.material_medium_padding),
            bottom = view.getViewDimensionPixelOffset(DimenIds.material_medium_padding)
        )
    )

    // region layout management
    fun selectFirstItem() {
        // Requires a grid, unlike showGrid and hideGrid, which do nothing when findGridView
        // returns null.
        requireGridView().selectedPosition = 0
    }

    fun isGridShown(): Boolean {
        return requireGridView().isVisible
    }

    fun showGrid() {
        findGridView()?.isVisible = true
    }

    fun hideGrid() {
        findGridView()?.isVisible = false
    }

    // endregion

    // region custom settings
    fun collapse() {
        // With no grid, nothing happens and recommendationsShown keeps its old value.
        val gridView = findGridView()
        if (gridView != null) {
            // Moves the grid down by video_recommendations_translation and fades it to 0.7 alpha;
            // expand undoes both.
            gridView.animate()
                .translationY(gridView.getViewDimensionPixelOffset(DimenIds.video_recommendations_translation).toFloat())
                .alpha(0.7f)
            unfocus(true)
            recommendationsShown = false
        }
    }

    fun expand() {
        // Runs first so that a hidden grid is visible before it animates back to full opacity.
        showGrid()

        val gridView = findGridView()
        if (gridView != null) {
            gridView.animate()
                .translationY(0f)
                .alpha(1f)
            recommendationsShown = true
        }
    }

    fun isExpanded(): Boolean {
        return recommendationsShown
    }
    // endregion

    // region adapters
    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)
        adapter.addDelegate(liveAdapter)
        adapter.addDelegate(recommendationsAdapter)
    }

    override fun onDataChanged() {
        super.onDataChanged()
        // Both delegates start with no sections for each new data set.
        recommendationsAdapter.clearSections()
        liveAdapter.clearSections()
    }

    override fun onCurrentListChanged(previousList: List<DisplayItem>, currentList: List<DisplayItem>) {
        super.onCurrentListChanged(previousList, currentList)
        // Focus is dropped on every list change; here unfocus gets false, while collapse passes
        // true.
        unfocus(false)
    }
    // endregion

    // region listeners
    override fun load(view: ImageView, item: VideoModel, imageUrl: String?) {
        // No image is loaded here. The view and URL are ignored, and the call only reports the
        // item as selected.
        listener.onItemSelected(item)
    }

    override fun onImageClick(channel: LiveChannel, imageUrl: String, view: View) {
        // The view and URL are ignored; the click only reports the channel as the chosen
        // suggestion.
        listener.onSuggestionSelected(channel)
    }
    // endregion
}
