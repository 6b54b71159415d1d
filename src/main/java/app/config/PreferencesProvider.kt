/*
 * Hands out the app's preference stores: the default SharedPreferences, a private
 * "auth_preferences" file wrapped as a TokenStore, and a private "channel" file.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.auth.storage.SharedPrefsTokenStore
import app.auth.storage.TokenStore

class PreferencesProvider(private val context: Context) {

    fun getDefaultPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * Each call wraps the file in a new SharedPrefsTokenStore.
     */
    fun getAuthPreferences(): TokenStore =
        SharedPrefsTokenStore(
            context.getSharedPreferences(
                "auth_preferences", Context.MODE_PRIVATE
            )
        )

    fun getChannelPreferences(): SharedPreferences = context.getSharedPreferences(
        "channel", Context.MODE_PRIVATE
    )
}
