/*
 * App Startup initializer that warms up WebView without blocking startup: create starts a
 * coroutine on the Default dispatcher and returns at once. After a one-second delay, the coroutine
 * requests the default user agent and logs how long that call took. Errors are logged and not
 * rethrown.
 */
package de.briritra.ardplayer.lib

import android.content.Context
import android.webkit.WebSettings
import androidx.startup.Initializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WebViewInitializer : Initializer<Unit> {

    companion object {
        private const val TAG = "[WebViewInitializer]"
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    fun warmUpWebView(context: Context) {
        // Warm up the WebView in the background after a short delay
        CoroutineScope(Dispatchers.Default).launch {
            AppLogger.debug(TAG, "started warmup task")
            
            // The one-second wait moves the warm-up cost out of the first moments of startup.
            delay(1000)
            
            try {
                val startTs = System.currentTimeMillis()
                // Getting the default user agent also initializes the WebViewFactory provider.
                val userAgent = WebSettings.getDefaultUserAgent(context.applicationContext)
                // Measures only the user-agent call, not the delay before it.
                val duration = System.currentTimeMillis() - startTs
                AppLogger.debug(TAG, "warmup done in $duration ms - UA: $userAgent")
            } catch (e: Throwable) {
                AppLogger.error(TAG, "warmup failed", e)
            }
        }
    }

    override fun create(context: Context) {
        warmUpWebView(context)
    }
}
