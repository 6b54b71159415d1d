/*
 * Builds a SimpleExoPlayer for one stream plus an optional side-loaded subtitle, and plays a
 * completed download from the download index in place of the network stream. Callers set URLs with
 * setSources, may attach a DownloadStateListener, and then call createPlayer. The same streamUri
 * and contentType feed both the playback source and the DownloadHelper made by prepareDownload.
 * Data loads through OkHttp, wrapped in a cache-backed factory when PlayerComponents is given.
 * Subtitle downloads are stored under the content id plus a suffix.
 */
package de.dradefen.digitaleprodukte.player.exoplayer

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import de.dradefen.digitaleprodukte.player.PlayerComponents
import de.dradefen.digitaleprodukte.player.exoplayer.download.DownloadStateListener
import de.dradefen.digitaleprodukte.player.exoplayer.subtitle.NoRetryLoadErrorPolicy
import de.dradefen.digitaleprodukte.player.exoplayer.subtitle.SubtitleDecoderFactory
import okhttp3.OkHttpClient
import java.io.IOException

class StreamPlayerBuilder(
    private val context: Context,
    private val dependencies: PlayerComponents?,
    private val eventListener: MediaSourceEventListener
) {
    companion object {
        /**
         * Sent as the request data of subtitle downloads in createDownloadRequest.
         */
        private val placeholderBytes = byteArrayOf(0xFF.toByte())

        /**
         * Derives the download key for a subtitle: id "abc" gives "abc_subs", which keeps it apart
         * from the stream download stored under "abc".
         */
        fun getSubtitleKey(id: String) = id + "_subs"
    }

    private val bandwidthMeter: DefaultBandwidthMeter =
        DefaultBandwidthMeter.Builder(context).build()
    /**
     * Shared by every player built here and by the DownloadHelper's renderer capabilities, so
     * downloads are offered the tracks these renderers can play.
     */
    private val renderersFactory = CustomRenderersFactory(context, SubtitleDecoderFactory())
    /**
     * Replaced by a fresh selector in each createPlayer call; getTrackSelector returns the current
     * one.
     */
    private var trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Receives the DownloadHelper's prepare callbacks; without it prepareDownload builds a helper
     * but never prepares it.
     */
    private var resolutionSelector: DownloadStateListener? = null

    private var subtitleUri: Uri? = null
    private var subtitleUrl: String? = null
    private var streamUri: Uri? = null
    private var streamUrl: String? = null
    var isDownloaded = false
        private set
    /**
     * Set by setSources from the stream URI; the value 2 selects the HLS path in
     * createStreamSource and prepareDownload.
     */
    private var contentType = 0
        private set
    private var downloadHelper: DownloadHelper? = null

    private fun createDataSourceFactory(): DataSource.Factory {
        val baseFactory = DefaultDataSourceFactory(context, bandwidthMeter, createHttpDataSourceFactory())
        // With dependencies, reads go through a cache-backed factory whose upstream is the network
        // factory; otherwise the network factory is used directly.
        return if (dependencies != null) CacheDataSourceFactory(
            dependencies.getDataSourceFactory(),
            baseFactory, FileDataSource.Factory(), null, 2, null
        ) else baseFactory
    }

    private fun createHttpDataSourceFactory(): DataSource.Factory {
        // A new OkHttpClient is built on each call; the shared bandwidth meter collects transfer
        // measurements from every data source.
        val client =
            OkHttpClient.Builder().build()
        return com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory(
            client,
            Util.getUserAgent(context, "ExamplePlayer"),
            bandwidthMeter
        )
    }

    private fun buildMediaSource(
        streamInfo: Download?,
        subtitleInfo: Download?
    ): MediaSource {
        // A non-empty subtitle URL merges stream and subtitle into one source so they play
        // together; otherwise only the stream is used.
        return if (!subtitleUrl.isNullOrEmpty()) {
            MergingMediaSource(
                createStreamSource(streamInfo),
                createSubtitleSource(subtitleUrl, subtitleInfo)
            )
        } else createStreamSource(streamInfo)
    }

    private fun createSubtitleSource(
        subtitleUrl: String?,
        subtitleInfo: Download?
    ): MediaSource {
        // URLs with a "webvtt" path or a ".vtt" file are typed as WebVTT; every other subtitle URL
        // is treated as TTML.
        val subtitleMediaType = if (subtitleUrl!!.contains("webvtt") || subtitleUrl.endsWith(".vtt")) "text/vtt"
        else  "application/ttml+xml"
        // The subtitle loads as one sample through the same data-source chain as the stream.
        val mediaSource = createDataSourceFactory().let { SingleSampleMediaSource.Factory(it) }
        // register load error handling policy for subtitle loads
        mediaSource.setLoadErrorHandlingPolicy(NoRetryLoadErrorPolicy())

        // subtitleUri is non-null here, because setSources parses it whenever subtitleUrl is
        // non-empty, the same condition buildMediaSource checks.
        return mediaSource.createMediaSource(
            subtitleUri!!,
            Format.createTextSampleFormat(
                null,
                subtitleMediaType,
                1, null, -1, 0L, null
            ), -9223372036854775807L /* unset duration */
        )
    }

    private fun createStreamSource(streamInfo: Download?): MediaSource {
        val streamSource: MediaSource

        // Download state 3 is a completed download; only then is the stored request played from
        // cache, otherwise the stream loads from streamUri.
        if (streamInfo != null && streamInfo.state == 3) {
            // is fully downloaded
            streamSource = DownloadHelper.createMediaSource(streamInfo.request, createDataSourceFactory())
        } else {
            // Every content type other than 2 is played as a progressive source.
            if (contentType != 2) {
                // Start building Mediasource by contentType
                streamSource = com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(createDataSourceFactory())
                    .createMediaSource(streamUri!!)
            } else {
                // content type 2: HLS
                streamSource = HlsMediaSource.Factory(createDataSourceFactory()).let {
                    // Lets the HLS source prepare from the playlist without first loading media
                    // chunks, when the playlist gives enough format information.
                    it.setAllowChunklessPreparation(true)
                    it.createMediaSource(streamUri!!)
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
    private fun getSubtitleDownload(contentId: String): Download? {
        // Missing dependencies, a missing index or an IOException from the index all give null,
        // which the caller treats as no download.
        return try {
            if (dependencies != null) dependencies.getDownloadIndex()
                ?.getDownload(getSubtitleKey(contentId)) else null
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
    private fun getDownload(contentId: String): Download? {
        return try {
            if (dependencies != null) dependencies.getDownloadIndex()?.getDownload(contentId) else null
        } catch (ex: IOException) {
            // Fail silently
            null
        }
    }

    /**
     * Resets sources
     */
    fun reset() {
        // contentType and downloadHelper stay unchanged until the next setSources.
        streamUrl = null
        streamUri = null
        subtitleUrl = null
        subtitleUri = null
        isDownloaded = false
    }

    fun createPlayer(id: String, downloadOnStart: Boolean) : SimpleExoPlayer
    {
        // A new selector per player, so overrides from an earlier player do not carry over;
        // callers must fetch it again through getTrackSelector.
        trackSelector = DefaultTrackSelector(context)

        val player = SimpleExoPlayer.Builder(context, renderersFactory).let {
            it.setTrackSelector(trackSelector)
            it.build()
        }

        val streamInfo: Download? = getDownload(id)
        // Only a completed download counts; a null result or an unfinished download leaves
        // isDownloaded false.
        isDownloaded = streamInfo?.state == 3

        val mediaSource: MediaSource = buildMediaSource(streamInfo, getSubtitleDownload(id))
        // Load events of the source are delivered to eventListener on the main thread.
        mediaSource.addEventListener(handler, eventListener)

        player.prepare(mediaSource)

        // A download is prepared only when asked for and no completed download exists, after the
        // player has been prepared.
        if( downloadOnStart && !isDownloaded ){
            prepareDownload()
        }

        return player
    }

    fun getDownloadHelper() : DownloadHelper? {
        return downloadHelper
    }

    fun getStreamUrl() : String? {
        return streamUrl
    }

    /**
     * @return a download request for the subtitle of the content id, or null
     */
    fun createDownloadRequest(id: String): DownloadRequest? {
        // Returns null unless a subtitle was set. The empty stream key list asks for the whole
        // file, and the subtitle URL serves as the custom cache key.
        if (!subtitleUrl.isNullOrEmpty() && subtitleUri != null) {
            return DownloadRequest.Builder(
                getSubtitleKey(id),
                subtitleUri!!
            ).setStreamKeys(ArrayList<StreamKey>()).setCustomCacheKey(
                subtitleUrl
            ).setData(placeholderBytes).build()
        }
        return null
    }

    fun getTrackSelector() : DefaultTrackSelector {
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
        // Without a stream URI no helper is built and false is returned.
        val url = streamUri

        if( url != null) {
            // The previous helper is finished with release() before being replaced, as setSources
            // also does.
            downloadHelper?.release()

            val defaultSelectorParameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS
            // The helper gets a fresh network stream source, ignoring any download, and the HLS
            // mime type when contentType is 2.
            downloadHelper = DownloadHelper(
                MediaItem.Builder().setUri(url).setMimeType(if (contentType == 2) MimeTypes.APPLICATION_M3U8 else null).build(),
                createStreamSource(null),
                DownloadHelper.getDefaultTrackSelectorParameters(context),
                DownloadHelper.getRendererCapabilities(renderersFactory)
            )

            if( resolutionSelector != null ){
                // prepare reports back to resolutionSelector, and onReset hands it the new helper
                // right away; only this branch returns true.
                downloadHelper!!.prepare(resolutionSelector!!)
                resolutionSelector!!.onReset(downloadHelper!!)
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
        // The old helper was built for the previous URL, so it is released and cleared before the
        // sources change.
        downloadHelper?.release()
        downloadHelper = null

        this.streamUrl = streamUrl
        this.subtitleUrl = subtitleUrl

        streamUri = Uri.parse(streamUrl)
        // An empty subtitle URL leaves subtitleUri null, which hasSubtitles and
        // createDownloadRequest read as no subtitle.
        subtitleUri = if (!subtitleUrl.isNullOrEmpty()) Uri.parse(this.subtitleUrl) else null
        // Inferred from the URI: a path ending in .m3u8 gives 2, the HLS type checked in
        // createStreamSource and prepareDownload.
        contentType = Util.inferContentType(streamUri!!)
    }


}
