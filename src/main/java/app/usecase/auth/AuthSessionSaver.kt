/*
 * Stores a login session in the background on the computation scheduler. The token pair is saved
 * only when the ID token's user_id claim is a string, while the API key is saved either way.
 */
package app.usecase.auth

import app.auth.jwt.JwtDecoder
import app.auth.storage.TokenStore
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class AuthSessionSaver(val storage: TokenStore) {
    /**
     * A null idToken, refreshToken or apiKey throws inside the action and stops the remaining
     * steps.
     */
    fun saveSession(params: Params) {
        Completable.fromAction {
            val contents: Map<String, Any> = JwtDecoder.parseClaims(params.idToken!!)
            val userId = contents["user_id"]
            if(userId is String) {
                storage.saveTokens(params.idToken, params.refreshToken!!, userId)
            }
            storage.saveApiKey(params.apiKey!!)
        }.subscribeOn(Schedulers.computation()).subscribe()
    }

    data class Params(
        val idToken: String?,
        val refreshToken: String?,
        val apiKey: String?
    )
}
