/*
 * Turns content models into home-screen preview programs for one given channel. Each build method
 * builds a deep-link URL for the item and wraps it in an ACTION_VIEW intent aimed at TvActivity.
 * It then fills a PreviewProgram.Builder with the channel id, a raw type value, a title and a
 * poster URI, and uses the item id as both content id and internal provider id. Poster URIs come
 * from the ImageMap extension properties, which ask for either the 16:9 or the 3:4 image key with
 * the argument 500. The factory holds only the context, so calls share no state.
 */
package de.briritra.avp.ard.tv.channels

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.tvprovider.media.tv.PreviewProgram
import app.content.model.CompilationModel
import app.content.model.PageModel
import app.model.ImageMap
import live.model.LiveChannel
import live.model.LiveEvent
import app.model.series.SeriesModel
import app.video.model.VideoModel
import de.dradefen.mediathek.tv.core.ui.navigation.DeepLinks
import de.briritra.avp.ard.tv.TvActivity

class PreviewProgramFactory(private val context: Context) {
    /**
     * Starts from a fresh intent on each call, so programs never share or overwrite one Intent's
     * data.
     */
    fun buildViewIntent(url: String): Intent {
        return activityIntent
                .setData(Uri.parse(url))
    }

    /**
     * A getter, not a stored value: every read creates a new explicit ACTION_VIEW intent for
     * TvActivity with no data set.
     */
    val activityIntent
        get(): Intent {
            return Intent(context, TvActivity::class.java)
                    .setAction(Intent.ACTION_VIEW)
        }

    /**
     * A compilation opens its compilation deep link and uses its summary as description. Content
     * id and internal provider id both hold the compilation id.
     */
    fun buildEpisodeProgram(channelId: Long, compilation: CompilationModel): PreviewProgram {
        val intent = buildViewIntent(DeepLinks.compilationUrl(compilation.id))

        return PreviewProgram.Builder()
                .setChannelId(channelId)
                .setType(1)
                .setTitle(compilation.name)
                .setPosterArtUri(compilation.images.posterArtUri16x9)
                .setIntent(intent)
                .setDescription(compilation.summary)
                .setContentId(compilation.id)
                .setInternalProviderId(compilation.id)
                .build()
    }

    /**
     * Live events link through the video deep link keyed by the event id, and unlike most builders
     * they set no description.
     */
    fun buildClipProgram(channelId: Long, event: LiveEvent): PreviewProgram {
        val intent = buildViewIntent(DeepLinks.videoUrl(event.id))

        return PreviewProgram.Builder()
                .setChannelId(channelId)
                .setType(5)
                .setTitle(event.title)
                .setPosterArtUri(event.images.posterArtUri16x9)
                .setIntent(intent)
                .setContentId(event.id)
                .setInternalProviderId(event.id)
                .build()

    }

    /**
     * A live channel also opens the video deep link, here keyed by the channel's own id, and is
     * titled with its long name.
     */
    fun buildPlaylistProgram(channelId: Long, channel: LiveChannel): PreviewProgram {
        val intent = buildViewIntent(DeepLinks.videoUrl(channel.id))

        return PreviewProgram.Builder()
                .setChannelId(channelId)
                .setType(6)
                .setTitle(channel.longName)
                .setPosterArtUri(channel.images.posterArtUri16x9)
                .setIntent(intent)
                .setContentId(channel.id)
                .setInternalProviderId(channel.id)
                .build()
    }

    /**
     * The only builder using the 3:4 image; it also sets poster aspect ratio value 5 next to it.
     * It opens the show deep link of the video id.
     */
    fun buildHighlightProgram(channelId: Long, video: VideoModel): PreviewProgram {
        val intent = buildViewIntent(DeepLinks.showUrl(video.id))

        return PreviewProgram.Builder()
                .setChannelId(channelId)
                .setType(0)
                .setTitle(video.shortTitle)
                .setPosterArtAspectRatio(5)
                .setPosterArtUri(video.images.posterArtUri3x4)
                .setIntent(intent)
                .setContentId(video.id)
                .setInternalProviderId(video.id)
                .build()
    }

    /**
     * The page deep link needs both page.channelId and page.id. page.channelId is unrelated to the
     * channelId parameter, which is the preview channel's provider row id.
     */
    fun buildLiveProgram(channelId: Long, page: PageModel): PreviewProgram {
        val intent = buildViewIntent(DeepLinks.pageUrl(page.channelId, page.id))

        return PreviewProgram.Builder()
                .setChannelId(channelId)
                .setType(11)
                .setTitle(page.title)
                .setPosterArtUri(page.images.posterArtUri16x9)
                .setIntent(intent)
                .setContentId(page.id)
                .setInternalProviderId(page.id)
                .build()
    }

    /**
     * Declared inside the factory, so these extensions are usable only here. Each access parses a
     * new Uri from the URL for the given key.
     */
    val ImageMap.posterArtUri3x4
        get(): Uri {
            return Uri.parse(this.getImageUrl("aspect3x4", 500))
        }

    val ImageMap.posterArtUri16x9
        get(): Uri {
            return Uri.parse(this.getImageUrl("aspect16x9", 500))
        }

    /**
     * Series reuse the raw type value of compilations, open the series deep link and carry their
     * summary as description.
     */
    fun buildRecommendationProgram(channelId: Long, series: SeriesModel): PreviewProgram {
        val intent = buildViewIntent(DeepLinks.seriesUrl(series.id))

        return PreviewProgram.Builder()
                .setChannelId(channelId)
                .setType(1)
                .setTitle(series.name)
                .setPosterArtUri(series.images.posterArtUri16x9)
                .setIntent(intent)
                .setDescription(series.summary)
                .setContentId(series.id)
                .setInternalProviderId(series.id)
                .build()
    }

    /**
     * Shares the show deep link with buildHighlightProgram but uses 16:9 art, type value 4 and the
     * show name as description.
     */
    fun buildFeaturedProgram(channelId: Long, video: VideoModel): PreviewProgram {
        val intent = buildViewIntent(DeepLinks.showUrl(video.id))

        return PreviewProgram.Builder()
                .setChannelId(channelId)
                .setType(4)
                .setTitle(video.shortTitle)
                .setPosterArtUri(video.images.posterArtUri16x9)
                .setIntent(intent)
                .setDescription(video.showName)
                .setContentId(video.id)
                .setInternalProviderId(video.id)
                .build()
    }
}
