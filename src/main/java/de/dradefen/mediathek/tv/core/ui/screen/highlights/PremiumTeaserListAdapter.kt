/*
 * Renders an ItemGroupModel as a premium band: a header with title, subtitle and a wide background
 * image, above a nested horizontal grid of the group's teasers. The outer adapter inflates the
 * section layout under the given theme and creates one PremiumTeaserViewHolder per row view. Each
 * holder builds its own DelegateDiffAdapter once and reuses it for every group it is bound to. The
 * listener arguments and stateProvider reach only the six nested delegates, which render the
 * group's items.
 */
package de.dradefen.mediathek.tv.core.ui.screen.highlights

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import app.model.ImageMap
import app.content.model.ItemGroupModel
import de.dradefen.ardmediathek.styling.widget.teaser.PremiumTeaserBand
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.recyclerview.TvSectionAdapter
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvVisibilityViewHolder
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.editorial.CompilationAdapter as EditorialAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelLiveAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.CompilationAdapter as LiveEventAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesTeaserAdapter
import de.dradefen.tv.app.core.ui.R
import app.ui.imaging.ImageLoader
import app.ui.imaging.RecyclerViewSetup
import app.video.state.VideoStatusViewModel
import teaser.adapter.VideoTeaserAdapter

/**
 * showTitle goes to the video and series teaser delegates, while showDescription only decides
 * isHiddenWhenInactive.
 */
class PremiumTeaserListAdapter(
    private val stateProvider: VideoStatusViewModel,
    private val teaserListener: VideoTeaserAdapter.VideoImageLoader,
    private val seriesActions: SeriesTeaserAdapter.OnImageClickListener,
    private val compilationActions: CompilationAdapter.ClickListener,
    private val liveActions: ChannelLiveAdapter.ChannelLiveClickListener,
    private val liveTeaserActions: LiveEventAdapter.CompilationClickListener,
    private val editorialActions: EditorialAdapter.OnItemClickListener,
    pool: RecyclerView.RecycledViewPool,
    @StyleRes private val theme: Int = R.style.Theme_TV,
    private val showTitle: Boolean = true,
    private val showDescription: Boolean = true,
    private val tracker: EventDispatcher
) : TvSectionAdapter<ItemGroupModel>(R.layout.premium_teaser_list, pool) {

    override fun createView(parent: ViewGroup, layoutId: Int): View {
        // Wrapping the parent context in the theme makes attributes in the layout resolve against
        // that style rather than the activity's theme.
        return LayoutInflater.from(ContextThemeWrapper(parent.context, theme))
            .inflate(layoutId, parent, false)
    }

    override fun matchesItem(item: Any?): Boolean {
        return item is ItemGroupModel
    }

    override fun createViewHolder(view: View) = PremiumTeaserViewHolder(view)

    /**
     * An inner class, so it can reach the adapter's listeners, theme and tracker while it builds
     * its nested adapter.
     */
    inner class PremiumTeaserViewHolder(view: View) : TvVisibilityViewHolder<ItemGroupModel>(view, sectionConfig, viewPool) {

        private val teaserList: BaseGridView
        private val adapter: DelegateDiffAdapter = DelegateDiffAdapter()
        private val bandView: PremiumTeaserBand
        private val bandImage: ImageView

        init {
            teaserList = view.findViewById(R.id.premiumTeaserBandRecyclerView)
            bandView = view.findViewById(R.id.premiumTeaserBandView)
            bandImage = view.findViewById(R.id.premiumTeaserBandImageView)

            // Delegates are added once per holder, before the adapter is attached below, so later
            // binds only swap the items.
            adapter.addDelegate(VideoTeaserAdapter.createWithWidth(teaserListener, stateProvider, theme, showTitle, tracker = tracker))
            adapter.addDelegate(SeriesTeaserAdapter.create(seriesActions, theme, showTitle))
            adapter.addDelegate(CompilationAdapter.createForTeaser(compilationActions, theme, tracker))
            adapter.addDelegate(ChannelLiveAdapter.createFixedWidth(liveActions, theme, tracker))
            adapter.addDelegate(LiveEventAdapter.createFixedWidth(liveTeaserActions, theme, tracker))
            adapter.addDelegate(EditorialAdapter.create(editorialActions, theme))

            RecyclerViewSetup.applyDefaults(teaserList, true, true)
            teaserList.adapter = adapter
        }

        override fun getRecyclerView(): RecyclerView {
            return teaserList
        }

        override fun createAdapter(): RecyclerView.Adapter<*> {
            return adapter
        }

        override fun getTargetView(): View {
            return bandView.titleView
        }

        override fun configureItems(item: ItemGroupModel) {
            // Only item.items reach the nested grid; the header fields are set in bindItem.
            adapter.setItems(item.items, false)
        }

        override fun isVisibleFor(item: ItemGroupModel): Boolean {
            // A group whose visible flag is false is reported as not visible to the base holder.
            return item.visible
        }

        // Follows showDescription, which defaults to true.
        override fun isHiddenWhenInactive() = showDescription

        private fun bindBackground(view: ImageView, images: ImageMap) {
            // The image is loaded only when the map has an aspect16x7 entry; the view is made
            // visible either way.
            images.getImage("aspect16x7")?.let { ImageLoader.loadImage(view, it) }
            view.visibility = View.VISIBLE
        }

        override fun bindItem(item: ItemGroupModel) {
            // The base section binding runs first, and the title then also serves as the row's
            // content description for accessibility services.
            super.bindSection(item)
            itemView.contentDescription = item.title
            bandView.titleView.text = item.title
            bandView.descriptionView.text = item.subtitle
            bindBackground(bandImage, item.images)
        }
    }
}
