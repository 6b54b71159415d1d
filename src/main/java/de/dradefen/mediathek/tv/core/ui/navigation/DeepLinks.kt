package de.dradefen.mediathek.tv.core.ui.navigation

/**
 * The links that home-screen programs and search results carry into TvActivity, read back by
 * DeepLinkParser. The scheme is the one TvActivity's intent filter names.
 */
object DeepLinks {

    const val SCHEME = "de.briritra.avp.ard.tv"

    fun videoUrl(videoId: String) = "$SCHEME://video/$videoId"

    fun showUrl(showId: String) = "$SCHEME://show/$showId"

    fun seriesUrl(seriesId: String) = "$SCHEME://series/$seriesId"

    fun pageUrl(channelId: String, pageId: String) = "$SCHEME://page/$channelId/$pageId"

    fun compilationUrl(compilationId: String) = "$SCHEME://compilation/$compilationId"
}
