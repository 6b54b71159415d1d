package de.dradefen.digitaleprodukte.player.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import c.b.a.c.e0
import c.b.a.c.l1.f_2
import c.b.a.c.l1.g_2
import c.b.a.c.l1.k_2
import c.b.a.c.l1.n
import c.b.a.c.m1.c0
import c.b.a.c.m1.l0
import c.b.a.c.m1.w
import c.b.a.c.m1.y
import c.b.a.c.o1.c_2
import c.b.a.c.p1.k0
import c.b.a.c.z0
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.f0.d_2
import com.google.android.exoplayer2.upstream.m
import com.google.android.exoplayer2.upstream.r
import com.google.android.exoplayer2.upstream.t
import com.google.android.exoplayer2.upstream.v
import de.dradefen.digitaleprodukte.player.PlayerComponents
import de.dradefen.digitaleprodukte.player.exoplayer.download.DownloadStateListener
import de.dradefen.digitaleprodukte.player.exoplayer.subtitle.NoRetryLoadErrorPolicy
import de.dradefen.digitaleprodukte.player.exoplayer.subtitle.SubtitleDecoderFactory
import okhttp3.OkHttpClient
import java.io.IOException

class StreamPlayerBuilder(
    private val context: Context,
    private val dependencies: PlayerComponents?,
    private val eventListener: y
) {
    companion object {
        /**
         * Passed as the last argument of every subtitle download request built here.
         */
        private val placeholderBytes = byteArrayOf(0xFF.toByte())

        /**
         * Subtitle downloads use the content id plus this suffix, e.g. "abc" gives "abc_subs", so
         * they never share a key with the video download of that id.
         */
        fun getSubtitleKey(id: String) = id + "_subs"
    }

    private val bandwidthMeter: r =
        r.b(context).a()
    private val renderersFactory = CustomRenderersFactory(context, SubtitleDecoderFactory())
    private var trackSelector: c_2 = c_2(context)
    private val handler = Handler(Looper.getMainLooper())

    private var resolutionSelector: DownloadStateListener? = null

    private var subtitleUri: Uri? = null
    private var subtitleUrl: String? = null
    private var streamUri: Uri? = null
    private var streamUrl: String? = null
    var isDownloaded = false
        private set
    private var contentType = 0
        private set
    private var downloadHelper: g_2? = null

    private fun createDataSourceFactory(): m.a {
        val baseFactory = t(context, bandwidthMeter, createHttpDataSourceFactory())
        // With components present, their data source factory is combined with the network factory;
        // without them the network factory is used directly.
        return if (dependencies != null) d_2(
            dependencies.getDataSourceFactory(),
            baseFactory, v.a(), null, 2, null
        ) else baseFactory
    }

    private fun createHttpDataSourceFactory(): m.a {
        val client =
            OkHttpClient.Builder().build()
        return com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory(
            client,
            k0.Y(context, "ExamplePlayer"),
            bandwidthMeter
        )
    }

    private fun buildMediaSource(
        streamInfo: f_2?,
        subtitleInfo: f_2?
    ): w {
        // A subtitle source is merged with the stream only when a subtitle URL is set. This also
        // guarantees the non-null subtitleUrl that createSubtitleSource asserts.
        return if (!subtitleUrl.isNullOrEmpty()) {
            c0(
                createStreamSource(streamInfo),
                createSubtitleSource(subtitleUrl, subtitleInfo)
            )
        } else createStreamSource(streamInfo)
    }

    private fun createSubtitleSource(
        subtitleUrl: String?,
        subtitleInfo: f_2?
    ): w {
        // Only URLs starting with "webvtt" are typed as WebVTT; every other subtitle URL is
        // treated as TTML.
        val subtitleMediaType = if (subtitleUrl!!.startsWith("webvtt")) "text/vtt"
        else  "application/ttml+xml"
        val mediaSource = createDataSourceFactory().let { l0.b(it) }
        // register load error handling policy for subtitle loads
        mediaSource.b(NoRetryLoadErrorPolicy())

        return mediaSource.a(
            subtitleUri,
            e0.B(
                null,
                subtitleMediaType,
                null, -1, 1, null, null, 0L
            ), -9223372036854775807L /* unset duration */
        )
    }

    private fun createStreamSource(streamInfo: f_2?): w {
        val streamSource: w

        // Only state 3, the same test createPlayer uses for isDownloaded, plays from the stored
        // download. Any other state streams from streamUri.
        if (streamInfo != null && streamInfo.b == 3) {
            // is fully downloaded
            streamSource = g_2.f(streamInfo.a, createDataSourceFactory())
        } else {
            // contentType is set by setSources and is 0 before that; only 2 takes the HLS path.
            if (contentType != 2) {
                // Start building Mediasource by contentType
                streamSource = c.b.a.c.m1.e0.a(createDataSourceFactory())
                    .c(streamUri)
            } else {
                // content type 2: HLS
                streamSource = HlsMediaSource.Factory(createDataSourceFactory()).let {
                    it.e(true)
                    // Throws if setSources has not set streamUri yet.
                    it.c(streamUri!!)
                }
            }
        }

        return streamSource
    }

    /**
     * Gets already existing (downloaded) subtitle data
     *
     * @return download info for subtitle id or null
     */
    private fun getSubtitleDownload(contentId: String): f_2? {
        return try {
            // A failing index read counts as no download, so playback falls back to streaming.
            if (dependencies != null) dependencies.getDownloadIndex()
                ?.a(getSubtitleKey(contentId)) else null
        } catch (ex: IOException) {
            // Fail silently
            null
        }
    }

    /**
     * Gets already existing (downloaded) video data
     *
     * @return download info for content id or null
     */
    private fun getDownload(contentId: String): f_2? {
        return try {
            if (dependencies != null) dependencies.getDownloadIndex()?.a(contentId) else null
        } catch (ex: IOException) {
            // Fail silently
            null
        }
    }

    /**
     * Resets sources
     */
    fun reset() {
        // contentType and downloadHelper are left as they are; setSources replaces both.
        streamUrl = null
        streamUri = null
        subtitleUrl = null
        subtitleUri = null
        isDownloaded = false
    }

    fun createPlayer(id: String, downloadOnStart: Boolean) : z0
    {
        // A fresh track selector for each player; getTrackSelector returns the one from the latest
        // call.
        trackSelector = c_2(context)

        val player = z0.b(context, renderersFactory).let {
            it.b(trackSelector)
            it.a()
        }

        val streamInfo: f_2? = getDownload(id)
        isDownloaded = streamInfo?.b == 3

        val mediaSource: w = buildMediaSource(streamInfo, getSubtitleDownload(id))
        // Source events reach eventListener on the main thread.
        mediaSource.d(handler, eventListener)

        player.D0(mediaSource)

        // A download is prepared only when requested and the content is not already downloaded.
        if( downloadOnStart && !isDownloaded ){
            prepareDownload()
        }

        return player
    }

    fun getDownloadHelper() : g_2? {
        return downloadHelper
    }

    fun getStreamUrl() : String? {
        return streamUrl
    }

    /**
     * @return a download request for the subtitle of the content id, or null
     */
    fun createDownloadRequest(id: String): k_2? {
        // Null when no subtitle URL is set, so only content with subtitles gets a subtitle
        // download request.
        if (!subtitleUrl.isNullOrEmpty() && subtitleUri != null) {
            return k_2(
                getSubtitleKey(id),
                "progressive",
                subtitleUri!!,
                ArrayList<n>(),
                subtitleUrl,
                placeholderBytes
            )
        }
        return null
    }

    fun getTrackSelector() : c_2 {
        return trackSelector
    }

    /**
     * @return true, if a subtitle is available
     */
    fun hasSubtitles(): Boolean {
        return subtitleUri != null
    }

    fun prepareDownload(): Boolean {
        var retVal = false
        val url = streamUri

        if( url != null) {
            // The previous helper is finished with s() before being replaced, as setSources also
            // does.
            downloadHelper?.s()

            val defaultSelectorParameters = g_2.p
            downloadHelper = g_2(
                "hls",
                url,
                null,
                createStreamSource(null),
                g_2.j(context),
                k0.Q(renderersFactory)
            )

            // The helper is created either way, but true is returned only once a resolution
            // selector has been attached to it.
            if( resolutionSelector != null ){
                downloadHelper!!.r(resolutionSelector)
                resolutionSelector!!.b(downloadHelper!!)
                retVal = true
            }
        }
        return retVal
    }

    fun setResolutionSelector(resolutionSelector: DownloadStateListener?) {
        this.resolutionSelector = resolutionSelector
    }

    /**
     * Sets stream and subtitle sources
     */
    fun setSources(streamUrl: String, subtitleUrl: String) {
        // New sources drop any helper prepared for the previous stream.
        downloadHelper?.s()
        downloadHelper = null

        this.streamUrl = streamUrl
        this.subtitleUrl = subtitleUrl

        streamUri = Uri.parse(streamUrl)
        // An empty subtitleUrl leaves subtitleUri null, which hasSubtitles reports as no
        // subtitles.
        subtitleUri = if (!subtitleUrl.isNullOrEmpty()) Uri.parse(this.subtitleUrl) else null
        contentType = k0.a0(streamUri!!)
    }


}
