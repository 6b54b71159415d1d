/*
 * Handles OkHttp authentication challenges by refreshing the access token through the Google token
 * API and retrying the rejected request with the new token under the configured header.
 * authenticate serializes refreshes on a private lock and compares the rejected header with the
 * store's current token, so several requests failing at once cause a single refresh.
 * refreshAccessToken writes the new tokens into the shared store, or clears the store when the
 * error names one of four session errors. An empty result makes authenticate return null, which
 * tells OkHttp not to retry.
 */
package app.auth.interceptor

import app.auth.api.GoogleTokenApi
import app.auth.storage.TokenStore
import com.squareup.moshi.Moshi
import de.dradefen.digitaleprodukte.auth.model.GoogleErrorJsonAdapter
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val tokenStore: TokenStore,
    private val api: GoogleTokenApi,
    private val headerName: String = "X-Authorization"
) : Authenticator {
    private val lock = Any()

    private val errorAdapter: GoogleErrorJsonAdapter =
        GoogleErrorJsonAdapter(Moshi.Builder().build())

    override fun authenticate(route: Route?, response: Response): Request? {
        // This is the header value sent with the failed request, for example "Bearer A", or null
        // if the request had none.
        val unauthorizedToken: String? = response.request().header(headerName)
        val refreshToken = tokenStore.getRefreshToken()

        if (refreshToken.isEmpty() || tokenStore.getApiKey().isEmpty()) return null
        synchronized(lock) {
            val currentToken = tokenStore.getAccessToken()
            // Only refresh if no other request has already replaced the rejected token
            val bearerToken =
                if (currentToken == unauthorizedToken) refreshAccessToken(refreshToken)
                else currentToken

            // Returning null when the token is unchanged or empty keeps OkHttp from retrying with
            // a token the server already refused.
            if (bearerToken == unauthorizedToken || bearerToken.isEmpty()) return null
            return response.request().newBuilder().header(headerName, bearerToken).build()
        }
    }

    private fun refreshAccessToken(refreshToken: String): String {
        val httpResponse = api.refreshToken(
            tokenStore.getApiKey(),
            "refresh_token",
            refreshToken
        ).execute()

        val success = httpResponse.body()

        if (!httpResponse.isSuccessful) {
            val errorBody = httpResponse.errorBody()
            if (errorBody != null) {
                try {
                    val error = errorAdapter.fromJson(errorBody.source())
                    if (error != null) {
                        val code = error.error.message
                        // These error messages clear the whole store, so isAuthenticated turns
                        // false and observers receive false; any other error leaves the tokens in
                        // place.
                        when (code) {
                            "TOKEN_EXPIRED",
                            "INVALID_REFRESH_TOKEN",
                            "USER_NOT_FOUND",
                            "USER_DISABLED" -> {
                                tokenStore.clear()
                            }
                            else -> {
                                // ignore other errors
                            }
                        }
                    }
                } catch (e: Exception) {
                    // parsing failed – ignore
                }
            }
            return ""
        }

        if (success == null) return ""

        // Saved before returning so the next caller under the lock finds the new token and skips
        // another refresh. The stored form carries the "Bearer " prefix, as the rejected header did.
        tokenStore.saveTokens(success.idToken, success.refreshToken, success.userId)
        return tokenStore.getAccessToken()
    }
}
