/*
 * Contract for holding the access token, refresh token, user ID and API key, with a stream that
 * reports changes in authentication state.
 */
package app.auth.storage

import io.reactivex.Observable

interface TokenStore {
    fun observeAuthenticated(): Observable<Boolean>
    fun isAuthenticated(): Boolean
    fun saveTokens(accessToken: String, refreshToken: String, userId: String)
    fun clear()
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun getUserId(): String
    fun saveApiKey(apiKey: String)
    fun getApiKey(): String
}
