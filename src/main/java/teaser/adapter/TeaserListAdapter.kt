/*
 * Renders a ContentListModel as a titled row that holds its own horizontal grid of movie posters.
 * The outer adapter themes each inflated layout with layoutId and creates one TeaserListViewHolder
 * per row. Each holder owns a DelegateDiffAdapter whose only delegate is a MovieTeaserAdapter
 * built from the same image loader, repository and theme. bindItem sets the title, and the hooks
 * isVisibleFor, configureItems, createAdapter, getRecyclerView and getTargetView serve the
 * TvVisibilityViewHolder base.
 */
package teaser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.LayoutIds
import app.resource.ids.StyleIds
import app.resource.ids.ViewIds
import app.ui.imaging.RecyclerViewSetup
import app.video.model.ContentListModel
import app.video.state.VideoStatusViewModel
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvVisibilityViewHolder

class TeaserListAdapter(
    private val imageLoader: MovieTeaserAdapter.PosterImageLoader,
    private val repository: VideoStatusViewModel,
    pool: RecyclerView.RecycledViewPool,
    private val layoutId: Int = StyleIds.Theme_TV,
) : TvSectionAdapter<ContentListModel>(LayoutIds.teaser_list_movies, pool) {

    override fun matchesItem(item: Any) = item is ContentListModel

    override fun createView(group: ViewGroup, layoutResId: Int): View {
        return LayoutInflater.from(ContextThemeWrapper(group.context, layoutId))
            .inflate(layoutResId, group, false)
    }

    override fun createViewHolder(view: View) = TeaserListViewHolder(view)

    /**
     * sectionConfig and viewPool are members of the enclosing TvSectionAdapter, which is why this
     * holder is an inner class.
     */
    inner class TeaserListViewHolder(view: View) : TvVisibilityViewHolder<ContentListModel>(view, sectionConfig, viewPool) {

        private val gridView: BaseGridView = view.findViewById(ViewIds.movieRecyclerView)
        private val titleView: TextView = view.findViewById(ViewIds.sectionTitleTextView)

        // Every row holder gets its own child adapter, so rows keep separate item lists while
        // sharing one loader and repository.
        private val adapter = DelegateDiffAdapter().apply {
            addDelegate(
                MovieTeaserAdapter(
                    imageLoader,
                    repository,
                    layoutId
                )
            )
        }

        init {
            RecyclerViewSetup.applyDefaults(gridView, true, true)
            gridView.adapter = adapter
        }

        override fun bindItem(item: ContentListModel) {
            // Calls the base's bindSection with the whole model rather than super.bindItem.
            super.bindSection(item)

            itemView.contentDescription = item.title
            titleView.text = item.title
        }

        // A collapsed list, with expanded false, reports itself as not visible.
        override fun isVisibleFor(item: ContentListModel) = item.expanded

        override fun configureItems(item: ContentListModel) {
            // Replaces the grid's contents; the child adapter routes each item to
            // MovieTeaserAdapter, which accepts only VideoModel.
            adapter.setItems(item.items, false)
        }

        override fun createAdapter(): RecyclerView.Adapter<*> = adapter

        override fun getRecyclerView(): RecyclerView = gridView

        override fun getTargetView(): View = titleView
    }
}
