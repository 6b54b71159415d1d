/*
 * Sends Piano analytics data for this app: product-level device properties, page displays, teaser
 * clicks, views and bookmarks, and media playback events. Campaign parameters taken from a query
 * string are kept in memory, saved to SharedPreferences with a timestamp, and restored at
 * construction only while still fresh. Every outgoing event is built from plain maps: the caller's
 * properties, the last page's properties, the click-derived TrackingContext and the campaign
 * properties. These are merged and converted by toPianoProperties. Playback events reuse one
 * session object from pa until the content id changes. trackPageDisplay must run before teaser
 * events so that pageProps holds the current page's values.
 */
package de.dradefen.ardmediathek.tracking.events

import com.google.gson.Gson
import K3.g_2
import Y7.q_2
import Y7.t_2
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.webkit.WebSettings
import b8.c_2
import b8.h
import b8.i_2
import com.google.gson.reflect.TypeToken
import io.piano.android.analytics.model.User
import java.util.Calendar
import java.util.Date

class PianoTracker(
    private val context: Context,
    private val pa: t_2,
    private val logger: g_2,
    private val platformId: Int,
    private val clientManufacturer: String,
    private val clientModelName: String,
    private val clientModelNumber: String,
    private val versionName: String,
    playerVersion: String,
    /* never null */
    private val deviceType: DeviceType,
    /* never null */
    private val sharedPreferences: SharedPreferences,
    private val testMode: Boolean,
    private val timeStampWhenDebugPianoEndpointWasEnabled: String,
    val trackingErrorHandler: (Any) -> Any?
) {
    @Suppress("RemoveRedundantQualifierName")
    companion object {
        private const val LOG_TAG = "PianoTracker"

        /**
         * Key for the serialized campaign map, stored next to the key below, which holds the time
         * of the last write in epoch milliseconds.
         */
        private const val SHARED_PREFERENCES_TRACKING_CAMPAIGN_MAP = "shared_preferences_tracking_campaign_map"
        private const val SHARED_PREFERENCES_TRACKING_CAMPAIGN_MAP_LAST_UPDATED =
            "shared_preferences_tracking_campaign_map_last_updated"

        /**
         * Playback event names matched in trackPlaybackEvent. Any other name still reaches the
         * session through its generic fallback branch.
         */
        private const val PIANO_EVENT_REBUFFER_HEARTBEAT = "av.rebuffer.heartbeat"
        private const val PIANO_EVENT_REBUFFER_START = "av.rebuffer.start"
        private const val PIANO_EVENT_QUALITY = "av.quality"
        private const val PIANO_EVENT_BUFFER_HEARTBEAT = "av.buffer.heartbeat"
        private const val PIANO_EVENT_PLAY = "av.play"
        private const val PIANO_EVENT_STOP = "av.stop"
        private const val PIANO_EVENT_ERROR = "av.error"
        private const val PIANO_EVENT_PAUSE = "av.pause"
        private const val PIANO_EVENT_SPEED = "av.speed"
        private const val PIANO_EVENT_START = "av.start"
        private const val PIANO_EVENT_BACKWARD = "av.backward"
        private const val PIANO_EVENT_SUBTITLE = "av.subtitle"
        private const val PIANO_EVENT_BUFFER_START = "av.buffer.start"
        private const val PIANO_EVENT_SEEK_START = "av.seek.start"
        private const val PIANO_EVENT_RESUME = "av.resume"
        private const val PIANO_EVENT_FORWARD = "av.forward"
        private const val PIANO_EVENT_HEARTBEAT = "av.heartbeat"

        private const val MULTISTREAM_PAGE = "multistream_page"
        private const val MULTISTREAM_WIDGET = "multistream_widget"
        private const val MULTISTREAM_TEASER = "multistream_teaser"

        /**
         * Values of page_chapter1 under which a teaser view is sent even when the teaser is not
         * marked as recommended.
         */
        private val chapterNames =
            listOf("Startseite", "Editorial", "Channel", "Meins", "Entdecken", "Sammlung")

        /**
         * Keys dropped from page-display properties before they are sent or kept as pageProps.
         */
        private val ignoredKeys = listOf("site")
    }

    private var applicationOverride: String? = null
    private var eventSession: q_2? = null
    private var trackedContentId: String? = null
    /**
     * Assigned on both branches of restoreCampaignIfFresh during init, so it is set before any
     * public method can read it.
     */
    private lateinit var currentCampaignProps: Map<String, Any>
    /**
     * Collects page, widget, teaser and action values from clicks. Its properties are added to
     * every later playback event.
     */
    private var trackingContext = TrackingContext()
    private val defaultProps: Map<String, Any> = mapOf("av_player_version" to playerVersion)
    /**
     * Filtered properties of the last page display. They are merged into teaser and bookmark
     * events.
     */
    private var pageProps: Map<String, Any> = mutableMapOf()

    /**
     * These blocks need the fields above already initialized: applyProductProperties reads
     * applicationOverride, and restoreCampaignIfFresh assigns currentCampaignProps.
     */
    init {
        applyProductProperties()
        registerEventListener()
        restoreCampaignIfFresh()
    }

    private fun Map<String, Any>.serialize(): String {
        return Gson().toJson(this)
    }

    /**
     * With Gson's generic Map<String, Any> type, JSON numbers come back as Double, so restored
     * campaign numbers still pass toPianoProperties.
     */
    private fun String.toMap(): Map<String, Any>? {
        return Gson().fromJson(
            this,
            object : TypeToken<Map<String, Any>>() {}.type
        )
    }

    /**
     * Each key is passed through i_2.j1 before use. Only String, Boolean, Int, Long, Double and
     * Date values are kept, and an entry of any other type, such as a Float or a nested map, is
     * silently dropped.
     */
    private fun Map<String, Any>.toPianoProperties(): Array<h> {
        return mapNotNull { property ->
            val propertyName = i_2.j1(property.key)
            when (val propertyValue = property.value) {
                is String -> h(propertyName, propertyValue)
                is Boolean -> h(propertyName, propertyValue)
                is Int -> h(propertyName, propertyValue)
                is Long -> h(propertyName, propertyValue)
                is Double -> h(propertyName, propertyValue)
                is Date -> h(propertyName, propertyValue)
                else -> null
            }
        }.toTypedArray()
    }

    /**
     * The caller's map is merged with pageProps, and page values win on equal keys. Campaign
     * properties are added later in sendCampaignEvent.
     */
    private fun sendBookmarkEvent(propertiesMap: Map<String, Any>) {
        val eventName = PianoEventName.TEASER_BOOKMARK.eventName
        sendCampaignEvent(
            eventName = eventName,
            propertiesMap = (propertiesMap + pageProps).toMutableMap(),
            applicationProperties = mapOf()
        )
    }

    private fun restoreCampaignIfFresh() {
        // A missing timestamp reads as 0. A stale cache is deleted instead of kept, so the next
        // freshness check cannot revive it.
        val lastUpdated = sharedPreferences.getLong(SHARED_PREFERENCES_TRACKING_CAMPAIGN_MAP_LAST_UPDATED, 0)
        if (isCampaignFresh(lastUpdated)) {
            loadCampaignFromPrefs()
        } else {
            clearCampaignCache()
        }
    }

    private fun isCampaignFresh(lastUpdated: Long): Boolean {
        // Fresh means written within the last R5.b_2.a() milliseconds before now.
        return lastUpdated > System.currentTimeMillis() - R5.b_2.a()
    }

    private fun clearCampaignCache() {
        sharedPreferences.edit()
            .remove(SHARED_PREFERENCES_TRACKING_CAMPAIGN_MAP_LAST_UPDATED)
            .remove(SHARED_PREFERENCES_TRACKING_CAMPAIGN_MAP)
            .apply()
        // Resets the in-memory props too, so events sent after an expired campaign carry no
        // campaign values.
        currentCampaignProps = mapOf()
    }

    /**
     * The properties are attached only once, when the session starts. Later events with the same
     * content id pass their own properties per call instead.
     */
    private fun startTrackingSession(contentId: String, properties: Array<h>) {
        val session = pa.g(contentId)
        session.e0(*properties)
        eventSession = session
        trackedContentId = contentId
    }

    private val applicationGroup: String
        get() = if (applicationOverride != null) "Media Streamer" else mediaType(deviceType)

    private val applicationName: String
        get() = applicationOverride ?: deviceType.applicationName

    /**
     * Only the major version is captured. For example, "... Chrome/120.0.6099 ..." yields "Chrome
     * 120", and a user agent without "Chrome/" yields an empty string.
     */
    private fun parseBrowserName(userAgent: String): String {
        val regExp = Regex("Chrome/(\\d+)")
        val matchResult: MatchResult? = regExp.find(userAgent)
        val outputVersion = matchResult?.groupValues
        // If chrome version is not available, don't send browser name to piano.
        return if (outputVersion != null && outputVersion.size > 1) {
            "Chrome ${outputVersion[1]}"
        } else {
            ""
        }
    }

    private fun mediaType(deviceType: DeviceType): String {
        // The when has no else branch, so it must cover every DeviceType constant to compile.
        return when (deviceType) {
            DeviceType.GooglePlayMobile, DeviceType.AmazonMobile -> "native mobile App"
            DeviceType.AndroidTV, DeviceType.FireTV, DeviceType.FireTVAuto -> "native TV App"
        }
    }

    /**
     * Only 16 and 18 map to a rating string. Null and every other age give an empty string.
     */
    private fun toAgeRatingString(age: Int?): String {
        return when (age) {
            null -> ""
            16 -> "16"
            18 -> "18"
            else -> ""
        }
    }

    private fun loadCampaignFromPrefs() {
        setCampaignProps(
            sharedPreferences.getString(SHARED_PREFERENCES_TRACKING_CAMPAIGN_MAP,"")?.toMap()
        )
    }

    @Suppress("MagicNumber")
    private fun millisSinceMidnight(timestamp: Long): Int {
        val mc = Calendar.getInstance().apply {
            this[Calendar.HOUR_OF_DAY] = 0
            this[Calendar.MINUTE] = 0
            this[Calendar.SECOND] = 0
            this[Calendar.MILLISECOND] = 0
        }
        val midnight = mc.timeInMillis
        return (timestamp - midnight).toInt()
    }

    private fun saveCampaignToPrefs(result: Map<String, Any>) {
        // Stores the time of this write, which restoreCampaignIfFresh later compares with the
        // freshness window.
        sharedPreferences.edit()
            ?.putString(SHARED_PREFERENCES_TRACKING_CAMPAIGN_MAP, result.serialize())
            ?.putLong(SHARED_PREFERENCES_TRACKING_CAMPAIGN_MAP_LAST_UPDATED, System.currentTimeMillis())
            ?.apply()
    }

    /**
     * The query and fragment characters ?, & and # are turned into spaces, and double spaces are
     * then replaced by one. Any exception from WebSettings leads to a fixed manufacturer/model
     * string.
     */
    private fun getWebViewUserAgent(): String = try {
        WebSettings.getDefaultUserAgent(context)
            .replace("?", " ")
            .replace("&", " ")
            .replace("#", " ")
            .replace("  ", " ")
    } catch (ex: Exception) {
        // Fallback when no WebView is available
        "${Build.MANUFACTURER} / ${Build.MODEL} / no webview installed"
    }

    private fun getAmazonUserAgent(): String {
        return "AmazonAppstore,${versionName},android-${Build.VERSION.RELEASE},${Build.MANUFACTURER} / ${Build.MODEL} / $clientModelName"
    }

    /**
     * Live types expect Long epoch timestamps, which are turned into milliseconds since midnight.
     * Every other type expects Int positions, and a value of the wrong type becomes 0.
     * Non-OnDemand types, including null, are also reported to Crashlytics but still take the Int
     * path.
     */
    private fun getAvPositions(type: String?, properties: Map<String, Any>): Pair<Int, Int> {
        val isLive = arrayOf("Live", "PermanentLive", "EventLive").contains(type)
        return if (isLive) {
            val posInt = (properties["av_position"] as? Long)?.let {
                millisSinceMidnight(it)
            } ?: 0
            val posPrevious = (properties["av_previous_position"] as? Long)?.let {
                millisSinceMidnight(it)
            } ?: 0
            Pair(posInt, posPrevious)
        } else {
            if (type != "OnDemand") {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(
                    java.lang.IllegalArgumentException(
                        "[${LOG_TAG}.kt] Unexpected broadcast type. Expected 'OnDemand' or 'Live' (legacy, or more modern: 'PermanentLive', 'EventLive')."
                    )
                )
            }
            val posInt = (properties["av_position"] as? Int) ?: 0
            val posPrevious = (properties["av_previous_position"] as? Int) ?: 0
            Pair(posInt, posPrevious)
        }
    }

    private fun applyProductProperties() {
        // A platformId of 12 selects the string built by getAmazonUserAgent, and all other ids use
        // the WebView user agent. The browser name is then parsed from whichever string was
        // chosen.
        val userAgent = if (platformId == 12) getAmazonUserAgent() else getWebViewUserAgent()
        val browserName = parseBrowserName(userAgent)

        val properties = mutableMapOf<String, Any>().apply {
            put("application_group", applicationGroup)
            put("application_name", applicationName)
            put("device_manufacturer", clientManufacturer)
            put("device_os", "Android")
            put("device_model_name", clientModelName)
            put("device_model_number", clientModelNumber)
            put("user_agent", userAgent)
            put("browser_name", browserName)
        }

        // In test mode, the time the debug endpoint was enabled is added so those hits can be told
        // apart.
        if (testMode) {
            properties["test_metadata"] = timeStampWhenDebugPianoEndpointWasEnabled
        }
        val pianoProperties = properties.toPianoProperties()
        pianoProperties.map { p -> "${p.b()} -> ${p.c()}" }.also {
            logger.o("Setting product properties: $it")
        }
        // Each property name is first passed to b on the object from pa.d(). The full set is then
        // passed to a wrapped in b8.b_2 with true. Reruns through setApplicationOverride go
        // through the same steps.
        pa.d().apply {
            pianoProperties.forEach { p -> b(p.b()) }
            a(b8.b_2(pianoProperties.toSet(), true))
        }
    }

    private fun logTrackedEvents(events: List<c_2>) {
        events.forEach { event ->
            logger.o(
                "Tracked event '${event.a()}': ${event.b().joinToString(" || ") { "${it.b()}=${it.c()}" }}"
            )
        }
    }

    private fun sendCampaignEvent(
        eventName: String,
        propertiesMap: Map<String, Any>,
        applicationProperties: Map<String, Any>
    ) {
        // An empty propertiesMap sends nothing, even when campaign properties exist. Otherwise the
        // caller's, application and campaign properties are appended in that order.
        if (propertiesMap.isNotEmpty()) {
            val event = c_2.a_2(eventName)
                .c(*propertiesMap.toPianoProperties())
                .c(*applicationProperties.toPianoProperties())
                .c(*currentCampaignProps.toPianoProperties())
                .a()
            pa.h(arrayOf(event))
        }
    }

    private fun setCampaignProps(result: Map<String, Any>?) {
        // The defaults from CampaignSource are added last and win on equal keys. A null map, such
        // as one that failed to parse, clears the campaign properties.
        currentCampaignProps = result?.plus(CampaignSource.defaultProperties()) ?: mapOf()
    }

    private fun registerEventListener() {
        pa.j { events -> logTrackedEvents(events) }
    }

    fun trackPlaybackEvent(
        eventName: String,
        properties: Map<String, Any>,
        analyticsProperties: Map<String, Any>?
    ) {
        // Positions and the error text come from analyticsProperties. The content id, broadcast
        // type and subtitles come from properties.
        val playbackProperties = analyticsProperties ?: mapOf()
        // Events without a String av_content_id are dropped silently.
        val contentId = (properties["av_content_id"] as? String) ?: return
        val propertiesMap =
            properties + trackingContext.toProperties()
        // Later maps win on equal keys, so currentCampaignProps overrides caller and context
        // values, and defaultProps overrides both.
        val piano =
            (propertiesMap + currentCampaignProps + defaultProps).toPianoProperties()
        // A new session starts on the first event, and again whenever the content id differs from
        // the last one. For example, events for A, A, B start two sessions.
        val contentIdSwitched = eventSession == null || trackedContentId != contentId
        if (contentIdSwitched) {
            startTrackingSession(contentId, piano)
        }
        val eventSession = eventSession ?: return
        val broadcastType = properties["av_broadcasting_type"] as String?
        val (position, positionPrevious) = getAvPositions(broadcastType, playbackProperties)
        when (eventName) {
            PIANO_EVENT_REBUFFER_HEARTBEAT -> eventSession.X(*piano)
            PIANO_EVENT_REBUFFER_START -> eventSession.D(
                position,
                *piano
            )

            PIANO_EVENT_QUALITY -> eventSession.W(*piano)
            PIANO_EVENT_BUFFER_HEARTBEAT -> eventSession.B(*piano)
            PIANO_EVENT_PLAY -> eventSession.M(position, *piano)
            PIANO_EVENT_STOP -> eventSession.Q(position, *piano)
            PIANO_EVENT_ERROR -> eventSession.G(
                (playbackProperties["av_player_error"] as? String).orEmpty(),
                *piano
            )

            PIANO_EVENT_PAUSE -> eventSession.N(position, *piano)
            PIANO_EVENT_SPEED -> eventSession.g0(*piano)
            PIANO_EVENT_START -> eventSession.P(position, *piano)
            PIANO_EVENT_BACKWARD -> eventSession.a0(
                positionPrevious,
                position,
                *piano
            )

            // Only the exact value "off" takes the first branch. A missing value becomes an empty
            // string and takes the other branch.
            PIANO_EVENT_SUBTITLE -> {
                val subtitles = (properties["av_subtitles"] as? String).orEmpty()
                if (subtitles == "off") {
                    eventSession.h0(*piano)
                } else {
                    eventSession.i0(*piano)
                }
            }

            PIANO_EVENT_BUFFER_START -> eventSession.D(
                position,
                *piano
            )

            // Seek start passes the previous position, while backward and forward pass both the
            // previous and the current position.
            PIANO_EVENT_SEEK_START -> eventSession.c0(
                positionPrevious,
                *piano
            )

            PIANO_EVENT_RESUME -> eventSession.O(position, *piano)
            PIANO_EVENT_FORWARD -> eventSession.b0(
                positionPrevious,
                position,
                *piano
            )

            PIANO_EVENT_HEARTBEAT ->
                eventSession.K(position, *piano)

            else -> eventSession.j0(eventName, *piano)
        }
    }

    /**
     * Routes through trackPageDisplay. A null message becomes an empty string, and that filter
     * drops it, so no error_message key is sent in that case.
     */
    fun trackError(errorMessage: String?, pianoTracking: Map<String, Any>): Unit? {
        val propertiesMap = buildMap {
            putAll(pianoTracking)
            put("error_message", errorMessage ?: "")
        }
        return trackPageDisplay(propertiesMap)
    }

    fun trackRecommendationClick(
        widgetIndex: Int,
        isForeground: Boolean,
        isUserClick: Boolean
    ) {
        // The checks run in order, and a user click wins over everything. For example, isUserClick
        // false, isForeground true and widgetIndex 0 give FIRST_RECO, while isForeground false
        // gives AUTOPLAY_FIRST_RECO for any index.
        trackingContext.setAction(
            if (isUserClick) {
                TrackingAction.USERACTION
            } else if (!isForeground) {
                TrackingAction.AUTOPLAY_FIRST_RECO
            } else if (widgetIndex == 0) {
                TrackingAction.FIRST_RECO
            } else {
                TrackingAction.RECO
            }
        )
    }

    /**
     * Sets fixed ids, so playback that follows is tracked as coming from the multistream page.
     */
    fun trackMultistreamClick() {
        trackingContext.setPageId(MULTISTREAM_PAGE)
        trackingContext.setWidgetId(MULTISTREAM_WIDGET)
        trackingContext.setTeaserId(MULTISTREAM_TEASER)
        trackingContext.setAction(TrackingAction.USERACTION_MULTISTREAM)
    }

    /**
     * Returns null and leaves pageProps unchanged when given null. Otherwise it drops "site",
     * numbers, empty strings and any other non-String, non-Boolean values, stores the result as
     * pageProps, and sends a page display.
     */
    fun trackPageDisplay(propertiesMap: Map<String, Any>?): Unit? {
        if (propertiesMap != null) {
            val pianoTracking = propertiesMap
                .filter { property -> !ignoredKeys.contains(property.key) }
                .filter { it.value.isNonEmptyValue() }
                .toMutableMap()
            pageProps = pianoTracking
            sendCampaignEvent(
                eventName = PianoEventName.PAGE_DISPLAY.eventName,
                propertiesMap = pianoTracking,
                applicationProperties = mapOf()
            )
            return Unit
        }
        return null
    }

    /**
     * Tracks a page display event for ISE search, and calls {@link trackPageDisplay} internally.
     */
    fun trackIseSearch(
        keyword: String,
        channel: String,
        isSubtitled: Boolean,
        isAudioDescription: Boolean,
        isSignLanguage: Boolean,
        isChildProgram: Boolean,
        trackingProps: Map<String, Any>
    ): Unit? {
        // The ISE values are added after trackingProps and so replace entries with the same keys.
        // The Boolean filters always survive the page-display filter, while an empty keyword or
        // channel is dropped.
        val propertiesMap = buildMap {
            putAll(trackingProps)
            put("ise_keyword", keyword)
            put("ise_filter_sender", channel)
            put("ise_filter_subtitle", isSubtitled)
            put("ise_filter_audio_description", isAudioDescription)
            put("ise_filter_sign_language", isSignLanguage)
            put("ise_filter_child_content", isChildProgram)
        }
        return trackPageDisplay(propertiesMap)
    }

    /**
     * Tracks teaser click and view
     * */
    fun trackTeaserEvent(
        teaserEventType: TeaserEvents.TeaserEventType,
        widgetPosition: Int,
        teaserPosition: Int,
        trackingPiano: Map<String, Any>?
    ) {
        // A null tracking map sends nothing, and trackBookmark below follows the same rule.
        if (trackingPiano != null) {
            sendTeaserEvent(
                teaserEventType,
                withTeaserPositions(widgetPosition, teaserPosition, trackingPiano)
            )
        }
    }

    /**
     * Tracks teaser bookmark event
     * */
    fun trackBookmark(widgetIndex: Int, teaserIndex: Int, trackingPiano: Map<String, Any>?) {
        if (trackingPiano != null) {
            sendBookmarkEvent(withTeaserPositions(widgetIndex, teaserIndex, trackingPiano))
        }
    }

    fun sendTeaserEvent(
        teaserEventType: TeaserEvents.TeaserEventType,
        propertiesMap: Map<String, Any>
    ) {
        when (teaserEventType) {
            // A click stores the page, widget and teaser ids in the tracking context, so a
            // playback started from the teaser carries them.
            TeaserEvents.TeaserEventType.TEASER_CLICK -> {
                trackingContext.setPageId(pageProps["page_id"] as? String)
                trackingContext.setWidgetId(propertiesMap["widget_id"] as? String)
                trackingContext.setTeaserId(propertiesMap["teaser_id"] as? String)
                sendCampaignEvent(
                    eventName = PianoEventName.TEASER_CLICK.eventName,
                    propertiesMap = (propertiesMap + pageProps).toMutableMap(),
                    applicationProperties = mapOf()
                )
            }

            // A view is sent only for a recommended teaser or on one of the listed chapters. Any
            // other view is discarded.
            TeaserEvents.TeaserEventType.TEASER_VIEW -> {
                val isTeaserRecommended: Boolean =
                    propertiesMap["teaser_recommended"] as? Boolean ?: false
                val isTeaserInCorrectPageChapter =
                    chapterNames.contains(pageProps["page_chapter1"])
                val isValidTeaserView =
                    isTeaserRecommended || isTeaserInCorrectPageChapter
                if (isValidTeaserView) {
                    sendCampaignEvent(
                        eventName = PianoEventName.TEASER_VIEW.eventName,
                        propertiesMap = (propertiesMap + pageProps).toMutableMap(),
                        applicationProperties = mapOf()
                    )
                }
            }

            else -> {}
        }
    }

    fun setUserIdentity(userId: String?, age: Int?) {
        if (userId != null) {
            // A null userId clears the user on pa.e() instead of setting one.
            pa.e().d(User(userId, toAgeRatingString(age)))
        } else {
            pa.e().d(null)
        }
    }

    /**
     *  Filters out empty values and adds the 1-based widget and teaser positions
     */
    fun withTeaserPositions(
        widgetIndex: Int,
        teaserIndex: Int,
        trackingPiano: Map<String, Any>
    ): MutableMap<String, Any> {
        // Positions are added after filtering, so they survive as Int values even though the
        // filter drops numbers. For example, indexes 0 and 2 give widget_position 1 and
        // teaser_position 3.
        return trackingPiano.filter { it.value.isNonEmptyValue() }.toMutableMap().apply {
            put("widget_position", widgetIndex + 1)
            put("teaser_position", teaserIndex + 1)
        }
    }

    /**
     * Only non-empty strings and Booleans count as values. Numbers, dates and collections are
     * treated as empty.
     */
    private fun Any?.isNonEmptyValue() = when (this) {
        is String -> isNotEmpty()
        is Boolean -> true
        else -> {
            false
        }
    }

    fun updateCampaignFromQuery(queryParameters: Map<String, String>) {
        // Only keys with the at_ prefix are used, renamed to src_. For example, at_campaign=x
        // becomes src_campaign=x. A query with no such keys leaves the current campaign and the
        // saved copy untouched.
        val queryParameters = queryParameters.filterKeys { it.startsWith("at_") }
        val campaignData =
            queryParameters.toList().mapNotNull { (k, v) -> v?.let { k.replace("at_", "src_") to it } }
        val campaignProps = campaignData.toMap()
        if (campaignProps.isNotEmpty()) {
            setCampaignProps(campaignProps)
            saveCampaignToPrefs(campaignProps)
        }
    }

    /**
     * Recomputes and resends the product properties, because applicationGroup and applicationName
     * depend on the override.
     */
    fun setApplicationOverride(applicationName: String?) {
        applicationOverride = applicationName
        applyProductProperties()
    }

}
