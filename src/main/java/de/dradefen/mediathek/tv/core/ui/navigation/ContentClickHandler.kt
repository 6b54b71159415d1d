/*
 * Turns clicks from teaser, live, series, guide, editorial and compilation adapters into screen
 * changes on the injected PageFragment navigator. Each listener method builds a target fragment
 * from ids or models taken from the clicked item and hands it to navigator.navigate with a
 * back-stack tag. The compilation click instead uses navigateWithSharedElements so the clicked
 * image can carry over into the new page, and content-navigator selections go through
 * navigateToScreen. Playback paths build a VideoFragment, with createVideo for on-demand ids or
 * createLive for live items, and tag it "VideoFragment". No state is kept beyond the navigator
 * reference.
 */
package de.dradefen.mediathek.tv.core.ui.navigation

import android.view.View
import android.widget.ImageView
import app.content.model.CompilationModel
import app.content.model.PageModel
import app.model.series.SeriesEpisodeModel
import app.model.series.SeriesModel
import app.inject.events.PageFragment
import app.navigator.ContentNavigator
import app.player.controls.VideoFragment
import app.video.model.VideoModel
import guide.model.GuideItem
import live.model.LiveChannel
import live.model.LiveEvent
import live.model.LiveVideoModel
import de.dradefen.mediathek.tv.core.ui.screen.alphabet.AlphabetFragment
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationFragment
import de.dradefen.mediathek.tv.core.ui.screen.editorial.CompilationAdapter as EditorialCompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.editorial.EditorialFragment
import de.dradefen.mediathek.tv.core.ui.screen.guide.GuideTeaserAdapter
import de.dradefen.mediathek.tv.core.ui.screen.highlights.navigator.ContentNavigatorAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.ChannelLiveAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.CompilationAdapter as LiveCompilationAdapter
import de.dradefen.mediathek.tv.core.ui.screen.live.adapter.LiveMediaAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.SeriesFragment
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.EpisodeAdapter
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesTeaserAdapter
import teaser.adapter.MovieTeaserAdapter
import teaser.adapter.VideoTeaserAdapter

/**
 * One instance can serve as the listener for every adapter listed, because each interface method
 * has a distinct signature; the three onImageClick overloads for LiveVideoModel, LiveChannel and
 * LiveEvent are told apart by their first parameter type.
 */
class ContentClickHandler(private val navigator: PageFragment) : VideoTeaserAdapter.VideoImageLoader,
  SeriesTeaserAdapter.OnImageClickListener,
  MovieTeaserAdapter.PosterImageLoader,
  ChannelLiveAdapter.ChannelLiveClickListener,
  CompilationAdapter.ClickListener, GuideTeaserAdapter.OnTeaserClickListener,
  LiveCompilationAdapter.CompilationClickListener,
  EditorialCompilationAdapter.OnItemClickListener, LiveMediaAdapter.LiveMediaClickListener,
  EpisodeAdapter.EpisodeClickListener,
  ContentNavigatorAdapter.ContentNavigatorListener
{

    override fun onClick(model: CompilationModel, view: ImageView, selectionIndex: String?) {
        // The clicked view is passed so the image can transition into CompilationFragment;
        // selectionIndex may be null on this path and is forwarded as is.
        navigator.navigateWithSharedElements(
            view, CompilationFragment.newInstance(model, selectionIndex),
            "compilation"
        )
    }

    fun openVideoFromTeaser(view: ImageView, model: VideoModel, selectionIndex: String) {
        // Only the model id is forwarded; view and selectionIndex are not used, so the player
        // opens with createVideo's default remaining arguments.
        navigator.navigate(VideoFragment.createVideo(model.id),"VideoFragment")
    }

    override fun onImageClick(
        model: LiveVideoModel,
        selectionIndex: String,
        imageView: View
    ) {
        // Live playback needs both a video id and a channel id, and selectionIndex is passed on,
        // unlike the id-only on-demand paths.
        navigator.navigate(VideoFragment.createLive(model.videoId, model.channelId, selectionIndex),"VideoFragment")
    }

    override fun onImageClick(
        channel: LiveChannel,
        selectionIndex: String,
        imageView: View
    ) {
        // For a channel, its own id fills the slot that LiveVideoModel fills with videoId.
        navigator.navigate(
            VideoFragment.createLive(
                channel.id,
                channel.channelId,
                selectionIndex
            ),"VideoFragment")
    }

    override fun onImageClick(
        model: LiveEvent,
        selectionIndex: String,
        imageView: View
    ) {
        navigator.navigate(VideoFragment.createLive(model.id, model.channelId,selectionIndex),"VideoFragment")
    }

    override fun onItemClick(model: PageModel, view: ImageView, selectionIndex: String) {
        // The "editorial" tag is the same one MainNavigator.isDetailVisible looks for when
        // deciding not to force the default channel.
        navigator.navigate(
            EditorialFragment.newInstance(model.channelId, model.id),
            "editorial"
        )
    }

    override fun onImageClick(
        model: SeriesModel,
        view: ImageView,
        selectionIndex: String
    ) {
        // The whole SeriesModel is handed over, not just an id, together with selectionIndex,
        // under the tag "show".
        navigator.navigate(
            SeriesFragment.newInstance(
                model,
                selectionIndex
            ), "show")
    }

    override fun onEpisodeClick(episode: SeriesEpisodeModel) {
        // Episodes reuse the id-only on-demand video path.
        openVideoById(episode.id)
    }

    override fun load(view: ImageView, model: VideoModel, selectionIndex: String?) {
        // Unlike openVideoById, this passes an explicit false second argument and the possibly
        // null selectionIndex to createVideo.
        navigator.navigate(VideoFragment.createVideo(model.id,false, selectionIndex),"VideoFragment")
    }

    override fun onItemSelected(content: ContentNavigator) {
        navigator.navigateToScreen(content.id,content.channel)
    }

    fun openVideoById(videoId: String) {
        navigator.navigate(VideoFragment.createVideo(videoId),"VideoFragment")
    }

    fun openAlphabet(channelId: String){
        navigator.navigate(AlphabetFragment.newInstanceForLetter(selectedLetter = channelId),"VideoFragment")
    }

    override fun onTeaserClicked(item: GuideItem) {
        // Guide entries open as on-demand videos by item id, not as live streams.
        navigator.navigate(VideoFragment.createVideo(item.id),"VideoFragment")
    }
}
