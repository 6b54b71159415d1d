/*
 * Builds the player's analytics objects from build flags: alpha status, Fire TV versus Android TV,
 * and version name and code. The Tracker, AtInternetTracker, ErrorHandler and Logger made by the
 * smaller create methods are passed as arguments into createEventCollector, which fans page events
 * out, and createSubmitter, which fans video events out. The only state kept between calls is the
 * cached PlayerTracker from createDeviceEvent.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import app.logging.ErrorHandler
import app.logging.Logger
import app.logging.NoOpLogger
import app.player.tracking.ArgosVideoTracker
import app.player.tracking.EventBroadcaster
import app.player.tracking.NielsenVideoTracker
import app.player.tracking.AtInternetTracker as AtInternetVideoTracker
import app.resource.ids.ResourceStrings
import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.Tracker
import de.dradefen.ardmediathek.tracking.events.AtInternetTracker
import de.dradefen.ardmediathek.tracking.events.DeviceDetector
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.ardmediathek.tracking.events.PlayerTracker
import de.dradefen.ardmediathek.tracking.events.ProcessLifecycleObserver
import de.dradefen.mediathek.tv.core.ui.utils.CrashlyticsErrorLogger

class TrackingConfig(
        private val context: Context,
        private val appId: String,
        private val debugBuild: Boolean,
        private val versionName: String,
        private val fireTv: Boolean,
        private val versionCode: Int,
) {

    /**
     * Case-sensitive substring test: "3.2.0-alpha1" counts as alpha, "3.2.0-Alpha1" does not; this
     * flag picks the site id, the logger and the debug variants passed to trackers.
     */
    private val alphaBuild: Boolean = debugBuild || versionName.contains("alpha")

    companion object {
        private const val SITE_ID_DEBUG = 511892
        private const val SITE_ID_RELEASE = 511893
    }

    /**
     * Fixed at construction from fireTv; trackerId and deviceName go to the Nielsen tracker,
     * displayName, a copy of deviceName, to the Argos tracker.
     */
    private var trackerId: String = if (fireTv) {
        "YOUR_APP_ID_FIRE_TV"
    } else {
        "YOUR_APP_ID_ANDROID_TV"
    }

    private var deviceName: String = if (fireTv) {
        "Example Player Fire TV"
    } else {
        "Example Player Android TV"
    }

    private var displayName = deviceName

    /**
     * A debug build with versionName "3.2.0" still gets SITE_ID_DEBUG, because debugBuild alone
     * makes alphaBuild true.
     */
    fun siteId(): Int {
        return if (alphaBuild) SITE_ID_DEBUG else SITE_ID_RELEASE
    }

    fun createPageEvent(
            tracker: Tracker,
            sessionStorage: Logger
    ): AtInternetTracker {
        // environmentId uses the same siteId() as the "site" entry in createTracker, so both
        // report to one site; channelId carries versionCode and channelName the device model.
        return AtInternetTracker(
                tracker,
                appId,
                logger = sessionStorage,
                environmentId = siteId(),
                platformId = if (fireTv) 0xC else 0x4,
                channelId = versionCode,
                channelName = Build.MODEL,
                deviceType = DeviceDetector.getDeviceType()
        )
    }

    fun createTracker(): Tracker {
        return ATInternet.getInstance().getTracker(
                "events_video",
                object : HashMap<String, Any?>() {
                    init {
                        put("logSSL", "image")
                        put("domain", "tracking.example")
                        put("pixelPath", "/pixel.gif")
                        put("site", siteId())
                        put("secure", true)
                        put("identifier", "UUID")
                        put("enableCrashDetection", false)
                        put("storage", "required")
                        put("hashUserId", true)
                        put("persistIdentifiedVisitor", true)

                        put("tvtURL", "")
                        put("tvtVisitDuration", 10)

                        put("campaignLastPersistence", false)
                        put("campaignLifetime", 30)
                        put("sessionBackgroundDuration", 60)
                    }
                }
        )
    }

    fun createEventCollector(
            atInternetTracker: AtInternetTracker,
            eventCollector: PlayerTracker,
            adapter: ErrorHandler,
            sharedPreferences: SharedPreferences
    ): EventDispatcher {
        // Returned even when tracking is off, then with no listeners, so callers need no null
        // check.
        val result = EventDispatcher(adapter)

        // Defaults to true when the setting was never stored; read once here, so later changes do
        // not alter an already built dispatcher.
        if (sharedPreferences.getBoolean(context.getString(ResourceStrings.settings_tracking), true)) {
            result.addListener(atInternetTracker)

            result.addListener(eventCollector)
        }

        return result
    }

    /**
     * Built once: the same tracker measures the pages (EventDispatcher) and the videos
     * (EventBroadcaster).
     */
    private var deviceEvent: PlayerTracker? = null

    /**
     * The first call builds and stores the tracker; later calls return that instance, so passing
     * this result to createEventCollector shares it with the listener createSubmitter adds.
     */
    fun createDeviceEvent(): PlayerTracker {
        return deviceEvent ?: PlayerTracker(
                context,
                alphaBuild,
                PlayerTracker.clientName,
                if (fireTv) PlayerTracker.fireTvSection else PlayerTracker.androidSection
        ).also { deviceEvent = it }
    }

    fun createTrackingAdapter(): ErrorHandler {
        return CrashlyticsErrorLogger()
    }

    fun createSessionStorage(): Logger {
        // Alpha builds get a Logger, all others a NoOpLogger; the result is shared by the trackers
        // that take it.
        return if (alphaBuild) {
            Logger()
        } else {
            NoOpLogger()
        }
    }

    fun createSubmitter(
            sharedPreferences: SharedPreferences,
            tracker: Tracker,
            atInternetTracker: AtInternetTracker,
            adapter: ErrorHandler,
            sessionStorage: Logger
    ): EventBroadcaster {
        val result = EventBroadcaster(adapter)
        // Registered before, and regardless of, the tracking setting, so a broadcaster without
        // listeners is registered too.
        ProcessLifecycleObserver.register(result)

        if (sharedPreferences.getBoolean(context.getString(ResourceStrings.settings_tracking), true)) {
            result.addListener(
                    NielsenVideoTracker(
                            context,
                            alphaBuild,
                            versionName,
                            trackerId,
                            deviceName,
                            sessionStorage
                    )
            )

            result.addListener(
                    AtInternetVideoTracker(
                            tracker,
                            atInternetTracker,
                            if (fireTv) {
                                60
                            } else {
                                61
                            },
                            sessionStorage
                    )
            )

            result.addListener(
                    ArgosVideoTracker(
                            if (alphaBuild) "YOUR_TRACKING_KEY_DEBUG" else "YOUR_TRACKING_KEY_RELEASE",
                            displayName,
                            versionName,
                            "2.9.8",
                            "4",
                            logger = sessionStorage
                    )
            )

            // Added last, after the Nielsen, AT Internet and Argos listeners.
            result.addListener(createDeviceEvent())
        }

        return result
    }
}
