package app.auth.storage

import g.b.m

/**
 * Getters never return null; an empty string means the value is absent.
 */
interface TokenStore {
    fun observeAuthenticated(): m<Boolean>
    fun isAuthenticated(): Boolean
    fun saveTokens(accessToken: String, refreshToken: String, userId: String)
    fun clear()
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun getUserId(): String
    fun saveApiKey(apiKey: String)
    fun getApiKey(): String
}
