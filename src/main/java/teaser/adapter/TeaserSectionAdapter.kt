/*
 * Shows a PlaylistModel as a titled section with an optional item count above a horizontal grid of
 * video teasers. The layout resource, teaser height and detail flag are constructor parameters,
 * and the view type is fixed to the hash of the PlaylistModel class. Each TeaserSectionViewHolder
 * wraps its grid in a DelegateDiffAdapter holding one width-based VideoTeaserAdapter, applies
 * teaserHeight and grid defaults once in init, and registers onShowAll as the grid's load-more
 * listener when it is given. Binding fills title and count, and configureItems pushes the
 * playlist's items into the child adapter.
 */
package teaser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.DimenRes2
import app.resource.ids.LayoutIds
import app.resource.ids.StyleIds
import app.resource.ids.ViewIds
import app.ui.imaging.RecyclerViewSetup
import app.video.model.PlaylistModel
import app.video.state.VideoStatusViewModel
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvVisibilityViewHolder
import de.dradefen.mediathek.tv.core.ui.utils.addLoadMoreListener

class TeaserSectionAdapter(
    private val imageLoader: VideoTeaserAdapter.VideoImageLoader,
    private val repository: VideoStatusViewModel,
    pool: RecyclerView.RecycledViewPool,
    private val layoutId: Int = StyleIds.Theme_TV,
    private val showDetails: Boolean = true,
    private val teaserHeight: Int = DimenRes2.teaser_adapter_height,
    layoutResId: Int = LayoutIds.teaser_list,
    private val tracker: EventDispatcher,
    private val onShowAll: (() -> Unit)? = null
) : TvSectionAdapter<PlaylistModel>(layoutResId, pool) {

    /**
     * All instances return the same value, the hash code of the PlaylistModel class, whatever
     * layoutResId they were built with.
     */
    override fun getViewType() = PlaylistModel::class.hashCode()

    override fun matchesItem(item: Any) = item is PlaylistModel

    override fun createView(group: ViewGroup, layoutResId: Int): View {
        return LayoutInflater.from(ContextThemeWrapper(group.context, layoutId))
            .inflate(layoutResId, group, false)
    }

    override fun createViewHolder(view: View) = TeaserSectionViewHolder(view)

    inner class TeaserSectionViewHolder(view: View) : TvVisibilityViewHolder<PlaylistModel>(view, sectionConfig, viewPool) {

        private val gridView: BaseGridView = view.findViewById(ViewIds.teaserRecyclerView)
        private val titleView: TextView = view.findViewById(ViewIds.sectionTitleTextView)
        private val countView: TextView = view.findViewById(ViewIds.sectionTitleResultCount)

        private val adapter = DelegateDiffAdapter().apply {
            // showDetails is passed as the child's showProgress; the child's own showDetails keeps
            // its default of true.
            addDelegate(VideoTeaserAdapter.createWithWidth(imageLoader, repository, layoutId, showProgress = showDetails, tracker = tracker))
        }

        init {
            gridView.adapter = adapter
            // setHeightRes receives a resource id, DimenRes2.teaser_adapter_height unless another
            // is given.
            setHeightRes(teaserHeight)

            RecyclerViewSetup.applyDefaults(gridView, true, true)
            // With onShowAll null, no load-more listener is registered.
            onShowAll?.let { gridView.addLoadMoreListener(it) }
        }

        override fun bindItem(item: PlaylistModel) {
            super.bindSection(item)

            itemView.contentDescription = item.title
            titleView.text = item.title

            // The count is only shown when it is known and not zero
            countView.visibility = View.GONE
            // Resetting to GONE first matters for recycled holders: a section bound earlier with
            // 12 items would otherwise keep showing 12 when the new section has null or 0.
            item.maxItems?.let {
                if (it != 0) {
                    countView.text = item.maxItems.toString()
                    countView.visibility = View.VISIBLE
                }
            }
        }

        // A collapsed playlist, with expanded false, reports itself as not visible.
        override fun isVisibleFor(item: PlaylistModel) = item.expanded

        override fun configureItems(item: PlaylistModel) {
            // Replaces the grid's contents; only VideoModel entries match the single
            // VideoTeaserAdapter delegate.
            adapter.setItems(item.items, false)
        }

        override fun createAdapter(): RecyclerView.Adapter<*> = adapter

        override fun getRecyclerView(): RecyclerView = gridView

        override fun getTargetView(): View = titleView
    }
}
