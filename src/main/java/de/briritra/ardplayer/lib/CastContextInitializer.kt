/*
 * App Startup initializer that creates the shared Cast context early, skipping Android TV and apps
 * whose manifest meta-data names no Cast options provider. It first tries the single-argument
 * getSharedInstance. If that throws, it calls the variant that takes an executor, passing the main
 * executor or, before API 28, an executor wrapping a main-looper handler. Any failure, including
 * one in the fallback, is logged and swallowed, so app startup continues.
 */
package de.briritra.ardplayer.lib

import android.content.Context
import android.os.Build
import androidx.core.os.ExecutorCompat
import androidx.core.os.HandlerCompat
import androidx.startup.Initializer
import com.google.android.gms.cast.framework.CastContext

class CastContextInitializer : Initializer<Unit> {

    companion object {
        private const val TAG = "[CastContextInitializer]"
    }

    /**
     * No dependencies, so App Startup may run this in any order relative to other initializers.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    fun initCastContext(context: Context) {
        if (context.isAndroidTV()) {
            AppLogger.debug(TAG, "skipped on TV")
            return
        }
        try {
            val appContext = context.applicationContext
            // Look up the configured cast options provider
            val optionsProviderName = context.applicationInfoWithMetaData().metaData
                .getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
            // A null or blank provider name means Cast is not configured, so nothing is created.
            if (optionsProviderName.isNullOrBlank()) {
                AppLogger.debug(TAG, "no cast options provider found - skip init")
                return
            }

            // Create the shared Cast context early as a warm-up
            AppLogger.debug(TAG, "warming up with CastOptionsProvider: $optionsProviderName")
            // Typed as Any because the result is only logged.
            val castContext: Any = try {
                CastContext.getSharedInstance(appContext)!!
            } catch (e: Throwable) {
                // Fall back to the variant that takes a main thread executor
                CastContext.getSharedInstance(appContext,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        appContext.mainExecutor
                    } else {
                        // Context.mainExecutor exists only from API 28, so older versions wrap an
                        // async main-looper handler.
                        ExecutorCompat.create(HandlerCompat.createAsync(appContext.mainLooper))
                    }
                )!!
            }
            AppLogger.debug(TAG, "context creation successful: $castContext")
        } catch (e: Throwable) {
            AppLogger.error(TAG, "init failed", e)
        }
    }

    override fun create(context: Context) {
        initCastContext(context)
    }
}
