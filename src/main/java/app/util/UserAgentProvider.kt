/*
 * Builds the app's User-Agent from the given version plus the Android release and the device
 * manufacturer, separated by commas.
 */
package app.util

import android.os.Build
import java.util.Locale

class UserAgentProvider {

    companion object {
        fun buildUserAgent(version: String): String {
            return "Example Media Android / PlayStore,$version,android-${Build.VERSION.RELEASE},${String.format(Locale.US, "%s", Build.MANUFACTURER)}"
        }
    }

}
