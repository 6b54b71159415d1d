/*
 * Turns app navigation into AT Internet screen hits as a TrackingListener. onAppeared and
 * onSearchResults share one pipeline: withPageInfo supplies default tracking data for pages that
 * have none, fillMetadata stores the title and chapters in the shared metadata, applyMetadata
 * copies them onto a screen, fillCustomVars attaches the indexed custom variables, and sendView
 * emits the hit. fillMetadata must run before applyMetadata and fillCustomVars, because both read
 * the stored title. lastPage suppresses repeated hits for the same page and is replayed on a
 * "refresh" event. resendView and setSubtitlesEnabled resend currentScreen, the screen from the
 * latest onAppeared hit.
 */
package de.dradefen.ardmediathek.tracking.events

import android.annotation.SuppressLint
import app.model.Channel
import app.model.Page
import app.logging.Logger
import com.atinternet.tracker.CustomVar
import com.atinternet.tracker.Screen
import com.atinternet.tracker.Tracker
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.IllegalCharsetNameException
import java.nio.charset.StandardCharsets

class AtInternetTracker(
    private val tracker: Tracker,
    private val contentPath: String,
    private val logger: Logger,
    private val environmentId: Int = 511893,
    private val platformId: Int = 3,
    private val channelId: Int,
    private val channelName: String = "",
    deviceType: DeviceType
) : TrackingListener {

    /**
     * Matches the lowercased name by suffix, and the first matching branch wins, so "Sony" gives
     * 6; any unmatched or empty name gives UNKNOWN's 0.
     */
    companion object VendorResolver {
        /**
         * toLowerCase uses the default locale, and this annotation silences lint's warning about
         * that.
         */
        @SuppressLint("DefaultLocale")
        fun getVendorId(name: String): Int {
            val lowerName = name.toLowerCase()

            return when {
                lowerName.endsWith("philips") -> TvVendor.PHILIPS.id
                lowerName.endsWith("sony") -> TvVendor.SONY.id
                lowerName.endsWith("xiaomi") -> TvVendor.XIAOMI.id
                lowerName.endsWith("nvidia") -> TvVendor.NVIDIA.id
                lowerName.endsWith("tcl") -> TvVendor.TCL.id
                lowerName.endsWith("asus") -> TvVendor.ASUS.id
                lowerName.endsWith("funai") -> TvVendor.FUNAI.id
                lowerName.endsWith("sharp") -> TvVendor.SHARP.id
                else -> TvVendor.UNKNOWN.id
            }
        }
    }

    /**
     * Ids returned by getVendorId; UNKNOWN (0) is the fallback for unmatched names.
     */
    enum class TvVendor(val id: Int) {
        UNKNOWN(0),
        PHILIPS(1),
        SONY(6),
        XIAOMI(55),
        NVIDIA(46),
        TCL(39),
        ASUS(44),
        FUNAI(51),
        SHARP(24)
    }

    /**
     * Starts at 38 and is replaced by a "changeChannel" event; it is written both into the tracker
     * context and into each screen's level2 by applyMetadata.
     */
    private var aggregationLevel = 38
    /**
     * Holds the original page from the last onAppeared hit, or the enriched page from the last
     * search hit; it drives duplicate suppression and the "refresh" replay.
     */
    private var lastPage: Page<*>? = null

    /**
     * Overwritten on every hit; setSubtitlesEnabled reads its title, so that title may come from a
     * search hit.
     */
    private val metadata = ATIMetadata()
    private var currentScreen: Screen
    private val appSection: String

    init {
        currentScreen = tracker.Screens().add()
        tracker.setOfflineMode(Tracker.OfflineMode.required, null, true)
        tracker.setConfig("storage", "required", null)
        val context = tracker.Context()
        context.level2 = aggregationLevel
        tracker.setDefaultListener()
        // Platform 3 selects the mobile app section label; any other platform id selects the TV
        // label.
        appSection = when (platformId) {
            3 -> {
                "Mediathek Android App"
            }
            else -> {
                "Connected TV"
            }
        }
    }

    /**
     * Empty values are skipped, so their index stays unset on the screen.
     */
    private fun addCustomVar(screen: Screen, index: Int, key: String, page: Page<*>) {
        val value = page.getCustomVar(key)
        if (value.isNotEmpty()) {
            screen.CustomVars().add(index, value, CustomVar.CustomVarType.App)
        }
    }

    // Percent-encodes the text with %20 for spaces, %2A for '*' and a literal '~'
    private fun encodeUrl(text: String): String {
        // URLEncoder form-encodes, so "a b~" becomes "a+b%7E", and the replacements turn that into
        // "a%20b~"; a literal '+' in the input is already "%2B", so only spaces are affected.
        // Either charset failure yields an empty string.
        return try {
            URLEncoder.encode(
                text, StandardCharsets
                .UTF_8.displayName()
            )
                .replace("+", "%20")
                .replace("*", "%2A")
                .replace("%7E", "~")
        } catch (e: UnsupportedEncodingException) {
            ""
        } catch (e: IllegalCharsetNameException) {
            ""
        }
    }

    private fun fillCustomVars(screen: Screen, page: Page<*>) {
        // Clearing first keeps variables from a previous fill out of this hit.
        screen.CustomVars().removeAll()
        // Video pages are identified by clip title, all others by the title stored in
        // fillMetadata.
        val pageId =
            if (page.getCustomVar("mediaType") == "video") page.getCustomVar("clipTitle") else metadata.pageTitle
        screen.CustomVars().add(1, pageId, CustomVar.CustomVarType.App)
        screen.CustomVars().add(
            2,
            "https://www.ardmediathek.de/android-app-intern",
            CustomVar.CustomVarType.App
        )
        screen.CustomVars().add(4, platformId.toString(), CustomVar.CustomVarType.App)
        screen.CustomVars().add(12, appSection, CustomVar.CustomVarType.App)
        // Index 13 carries the channel id only on platforms 4 and 12.
        if (platformId == 4 || platformId == 12) {
            screen.CustomVars().add(13, channelId.toString(), CustomVar.CustomVarType.App)
        }
        var contentPath = this.contentPath
        // '?', '&' and '#' become spaces, and one pass collapses double spaces, e.g. "a?&b" gives
        // "a  b", then "a b". Platform 12 appends the channel name even to an empty path, giving "
        // / name".
        if (contentPath != "") {
            contentPath =
                contentPath.replace("?", " ").replace("&", " ").replace("#", " ").replace("  ", " ")
        }
        if (platformId == 12) {
            contentPath += " / $channelName"
        }
        screen.CustomVars().add(16, contentPath, CustomVar.CustomVarType.App)

        // The remaining variables come from the page at fixed indexes, each omitted when empty.
        addCustomVar(screen, 3, "mediaType", page) // media type
        addCustomVar(screen, 5, "lra", page)
        addCustomVar(screen, 6, "channel", page)
        addCustomVar(screen, 7, "show", page)
        addCustomVar(screen, 8, "contentTypes", page)
        addCustomVar(screen, 9, "source", page)
        addCustomVar(screen, 10, "mediaDistributionType", page)
        addCustomVar(screen, 14, "contentId", page)
        addCustomVar(screen, 15, "publicationDate", page)
        addCustomVar(screen, 17, "metadataId", page)
        addCustomVar(screen, 20, "clipLength", page)
    }

    private fun fillMetadata(pageTitle: String, page: Page<*>) {
        metadata.chapter2 = page.getStringOrCustomVar("chapter2", null)
        metadata.chapter3 = page.getStringOrCustomVar("chapter3", null)
        metadata.pageType = page.pageType
        metadata.pageTitle = pageTitle
    }

    /**
     * Pages that already carry tracking data pass through unchanged. Others get a new page with
     * the environment id, aggregation level id 38 and, for the listed types, a title and chapter2.
     * Any other type gets no pageTitle, so callers send no hit for it.
     */
    private fun withPageInfo(page: Page<*>): Page<*> {
        if (page.tracking.isNotEmpty()) {
            return page
        }
        val params = HashMap<String, Any>()
        params["environmentId"] = environmentId
        params["aggregationLevelId"] = 38

        when (page.pageType) {
            Page.PageType.CHANNELS -> {
                params["pageTitle"] = "Mediathek/Sender Übersicht"
                params["chapter2"] = "Sender"
            }
            Page.PageType.LIVE -> {
                params["pageTitle"] = "Mediathek/Live"
                params["chapter2"] = ""
            }
            Page.PageType.SETTINGS -> {
                params["pageTitle"] = "Mediathek/Einstellungen"
                params["chapter2"] = "Service"
            }
            Page.PageType.IMPRINT -> {
                params["pageTitle"] = "Mediathek/Impressum"
                params["chapter2"] = "Service"
            }
            Page.PageType.DATAPROTECTION -> {
                params["pageTitle"] = "Mediathek/Datenschutz"
                params["chapter2"] = "Service"
            }
            Page.PageType.OSSLICENSES -> {
                params["pageTitle"] = "Mediathek/Software-Lizenzen"
                params["chapter2"] = "Service"
            }
            Page.PageType.PROFILE -> {
                params["pageTitle"] = "Mediathek/Meine ARD"
                params["chapter2"] = "Service"
            }
            Page.PageType.SEARCH -> {
                params["pageTitle"] = "Mediathek/Suche"
                params["chapter2"] = "Suche"
            }
            Page.PageType.SEARCH_ALPHABET -> {
                params["pageTitle"] = "Mediathek/Suche"
                params["chapter2"] = "Sendung A-Z in der Suche"
            }
            else -> {}
        }
        return Page.create(page.pageType, params)
    }

    /**
     * chapter1 is "App" only on platform 3 and "TV" elsewhere; level2 uses the current
     * aggregationLevel, so a channel change affects later hits.
     */
    private fun applyMetadata(screen: Screen) {
        screen.name = metadata.pageTitle
        screen.chapter1 = "App"
        if (platformId != 3) {
            screen.chapter1 = "TV";
        }
        screen.chapter2 = metadata.chapter2
        screen.chapter3 = metadata.chapter3
        screen.level2 = aggregationLevel
    }

    fun resendView() {
        val currentName = currentScreen.name
        // The suffix check keeps repeated calls from stacking: "X" becomes "X/Erneut Starten", and
        // a second call leaves it as is.
        if (!currentName.endsWith("/Erneut Starten")) {
            currentScreen.name = currentScreen.name + "/Erneut Starten"
        }
        currentScreen.sendView()
    }

    override fun onUserChanged(userId: String?) {
        // A null user id clears the identified visitor.
        if (userId != null) {
            tracker.IdentifiedVisitor().set(userId)
        } else {
            tracker.IdentifiedVisitor().unset()
        }
    }

    override fun onAppeared(page: Page<*>, campaign: String?) {
        // Compares against the stored original page, so a page with the same type and tracking
        // data as the previous hit sends nothing.
        if (lastPage?.pageType == page.pageType && lastPage?.tracking == page.tracking) {
            return
        }
        val enrichedPage = withPageInfo(page)
        val pageTitle = enrichedPage.getStringOr("pageTitle", null)
        // Without a title no hit is sent and lastPage stays unchanged, so the next appearance of
        // the page is tried again.
        if (pageTitle != null) {
            // Each hit gets a new screen, which replaces the one resendView and
            // setSubtitlesEnabled act on.
            currentScreen = tracker.Screens().add()
            fillMetadata(pageTitle, enrichedPage)
            applyMetadata(currentScreen)
            fillCustomVars(currentScreen, enrichedPage)
            if (campaign != null) {
                currentScreen.Campaign(campaign)
            }
            currentScreen.sendView()
            logger.debug("ATInternet", "Sent page hit $enrichedPage")
            lastPage = page
        }
    }

    override fun onEnd() {
    }

    /**
     * Both branches resend currentScreen; enabling appends the suffix to the stored title, and
     * disabling restores the plain title.
     */
    fun setSubtitlesEnabled(enabled: Boolean) {
        if (enabled) {
            currentScreen.name = metadata.pageTitle + "/Untertitel aktiviert"
            currentScreen.sendView()
        } else {
            currentScreen.name = metadata.pageTitle
            currentScreen.sendView()
        }
    }

    override fun onSearchResults(page: Page<*>, searchTerm: String, searchCount: Int) {
        try {
            // Search hits use their own screen and leave currentScreen untouched; the result flag
            // is 1 when there was at least one result, otherwise 0.
            val searchScreen = tracker.Screens().add()
            searchScreen.InternalSearch(searchTerm, if (searchCount > 0) 1 else 0)
            val trackingPage = withPageInfo(page)
            // A page with no title ends here, before any hit is sent.
            val pageTitle = trackingPage.getStringOr("pageTitle", null) ?: return

            fillMetadata(pageTitle, trackingPage)
            applyMetadata(searchScreen)
            fillCustomVars(searchScreen, trackingPage)
            searchScreen.sendView()

            logger.debug("ATInternet", "Sent search hit $trackingPage")
            // Storing the enriched page means a later "refresh" replays this search page through
            // onAppeared.
            lastPage = trackingPage
        } catch (e: IllegalCharsetNameException) {
            logger.errorWithCause("ATInternet", "IllegalCharsetNameException", e)
        }
    }

    override fun onCustomEvent(eventName: String, eventData: Any?) {
        // A channel change updates both the stored level and the tracker context; events with
        // other names or payloads are ignored.
        if (eventName == "changeChannel" && eventData is Channel) {
            aggregationLevel = eventData.atiLevel2Id
            val context = tracker.Context()
            context.level2 = aggregationLevel
            logger.debug("ATInternet", "Changed channel to $aggregationLevel")
        } else if (eventName == "refresh") {
            // lastPage is cleared before the replay so the duplicate check in onAppeared lets the
            // hit through; with no earlier page this does nothing.
            lastPage?.let {
                lastPage = null
                onAppeared(it, null)
            }
        }
    }

    /**
     * Builds a synthetic error page and reports it through onAppeared. For example, SERIES gives
     * "Mediathek/Sendung/Fehler/Nicht gefunden" with chapter2 "Fehlerseite", while PLAYER and LIVE
     * use "Fehler". Unlisted types fall back to the enum name.
     */
    override fun onNotFound(pageType: Page.PageType, contentPath: String) {
        val pageName = when (pageType) {
            Page.PageType.PLAYER -> "Player"
            Page.PageType.LIVE -> "Live"
            Page.PageType.SERIES -> "Sendung"
            Page.PageType.COMPILATIONS -> "Sammlung"
            Page.PageType.EPG -> "Sendung verpasst"
            Page.PageType.HIGHLIGHTS -> "Highlights"
            Page.PageType.SEARCH -> "Suche"
            Page.PageType.AZ -> "Sendung A-Z"
            Page.PageType.IMPRINT -> "Impressum"
            Page.PageType.PROFILE -> "Meine ARD"
            Page.PageType.CHANNELS -> "Startseite"
            else -> pageType.name
        }

        val params = HashMap<String, Any>()
        params["pageTitle"] = "Mediathek/$pageName/Fehler/Nicht gefunden"
        params["chapter2"] =
            if ((pageType == Page.PageType.PLAYER) || (pageType == Page.PageType.LIVE)) "Fehler" else "Fehlerseite"
        params["chapter3"] = pageName
        val customParams = HashMap<String, String>()
        // The path is cut to 256 characters before encoding, so the encoded value can be longer
        // than that.
        customParams["source"] = encodeUrl(contentPath.take(256))
        params["atiCustomVars"] = customParams
        onAppeared(Page.create(pageType, params), null)
    }

}
