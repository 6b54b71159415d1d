/*
 * Shows suggestion teasers beside a livestream. A LivestreamSuggestionsAdapter supplies the items
 * and also serves as the content source that RelatedContentListView reads. The adapter reports
 * clicks back to this view as its TeaserListener.Callback, and the view hands on only the teaser
 * to the owner's TeaserClickListener.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live

import android.view.View
import contentsource.ContentSource
import de.dradefen.mediathek.tv.core.ui.base.RelatedContentListView
import livemodel.Teaser
import media.MediaItem
import relatedcontent.ContentListeners
import teaser.LivestreamSuggestionsAdapter
import teaser.TeaserListener
import tracking.EventTracker
import transition.TransitionListener
import tvfragment.TvFragment

/**
 * View to display a list of suggestions.
 * It handles click on the item.
 */
class LivestreamSuggestionsView(
    fragment: TvFragment,
    suggestionsBackground: View,
    private val teaserClickListener: TeaserClickListener,
    eventTracker: EventTracker,
    channelId: String,
) : RelatedContentListView(
    fragment = fragment,
    contentBackground = suggestionsBackground,
    channelId = channelId,
    eventTracker = eventTracker,
),
    TeaserListener.Callback,
    ContentListeners.Provider {

    /**
     * Passing this as the callback routes adapter clicks into onTeaserClick; the channel id and
     * the fragment's teaser config are forwarded unchanged.
     */
    private val suggestionsAdapter = LivestreamSuggestionsAdapter(this, getAdapterContext(), teaserConfig = fragment.getTeaserConfig(), channelId = channelId)

    override val contentSource: ContentSource<MediaItem>
        get() = suggestionsAdapter

    override val animatorListener: TransitionListener?
        get() = null

    override fun onTeaserClick(item: Teaser, imageUrl: String) {
        // The image URL is dropped; the listener receives only the teaser.
        teaserClickListener.onTeaserClicked(item)
    }

    interface TeaserClickListener {
        fun onTeaserClicked(teaser: Teaser)
    }

    override fun onItemsChanged() {
        // no-op
    }
}
