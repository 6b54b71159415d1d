/*
 * Keeps tokens in memory and mirrors them to SharedPreferences, loading them once at construction.
 * The token fields are read and written under one lock, and writes go through a single shared
 * editor whose apply() updates the preferences in memory and writes to disk asynchronously. The
 * API key is the exception: it is never cached and is read from the preferences each time.
 * saveTokens and clear push login state to subscribers of a PublishSubject, which replays nothing
 * to late subscribers.
 */
package app.auth.storage

import android.content.SharedPreferences
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class SharedPrefsTokenStore(private val prefs: SharedPreferences) : TokenStore {
    private val lock = Any()
    private val editor = prefs.edit()
    private val authSubject = PublishSubject.create<Boolean>()

    companion object {
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_REFRESH_TOKEN = "auth_refresh_token"
        private const val KEY_USER_ID = "auth_user_id"
        private const val KEY_API_KEY = "auth_api_key"
    }

    private var accessToken: String = ""
    private var refreshToken: String = ""
    private var userId: String = ""

    init {
        loadTokens()
    }

    private fun loadTokens() {
        accessToken = prefs.getString(KEY_AUTH_TOKEN, null) ?: ""
        refreshToken = prefs.getString(KEY_REFRESH_TOKEN, null) ?: ""
        userId = prefs.getString(KEY_USER_ID, null) ?: ""
    }

    override fun observeAuthenticated(): Observable<Boolean> = authSubject

    override fun isAuthenticated(): Boolean = getAccessToken().isNotEmpty()

    override fun saveTokens(accessToken: String, refreshToken: String, userId: String) {
        synchronized(lock) {
            val oldToken = this.accessToken
            // The stored access token gets the "Bearer " prefix here, so callers pass the raw
            // token and read back a header-ready value; for example "abc" becomes "Bearer abc".
            this.accessToken = "Bearer $accessToken"
            this.refreshToken = refreshToken
            this.userId = userId
            editor
                .putString(KEY_AUTH_TOKEN, this.accessToken)
                .putString(KEY_REFRESH_TOKEN, this.refreshToken)
                .putString(KEY_USER_ID, this.userId)
                .apply()
            // This compares the old stored value with the raw argument, so true is emitted only
            // when going from no token to a token, not on each refresh.
            if (oldToken.isEmpty() && accessToken.isNotEmpty()) {
                authSubject.onNext(true)
            }
        }
    }

    override fun clear() {
        synchronized(lock) {
            accessToken = ""
            refreshToken = ""
            userId = ""
            editor
                .putString(KEY_AUTH_TOKEN, null)
                .putString(KEY_REFRESH_TOKEN, null)
                .putString(KEY_USER_ID, null)
                .putString(KEY_API_KEY, null)
                .apply()
            // False is emitted on every clear, even when nothing was stored.
            authSubject.onNext(false)
        }
    }

    override fun getAccessToken(): String = synchronized(lock) { accessToken }

    override fun saveApiKey(apiKey: String) {
        editor.putString(KEY_API_KEY, apiKey).apply()
    }

    override fun getUserId(): String = synchronized(lock) { userId }

    override fun getRefreshToken(): String = synchronized(lock) { refreshToken }

    override fun getApiKey(): String =
        prefs
            .getString(KEY_API_KEY, null)
            .orEmpty()
}
