/*
 * Builds the current user's UserModel from the claims of the stored access token, working on the
 * computation scheduler. The Single fails with CacheException when no session is authenticated, or
 * when the user_id or email claim is missing or not a string.
 */
package app.usecase.auth

import app.CacheException
import app.auth.jwt.JwtDecoder
import app.auth.storage.TokenStore
import app.model.user.UserModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class UserInfoRepository(
    private val storage: TokenStore
) {
    fun loadUserInfo(): Single<UserModel> {
        return Single.fromCallable {
            if(storage.isAuthenticated()) {
                val idToken: String = storage.getAccessToken()
                val contents: Map<String, Any> = JwtDecoder.parseClaims(idToken)
                val userId = contents["user_id"]
                val email = contents["email"]

                if(userId is String && email is String) {
                    UserModel(userId, email)
                } else {
                    throw CacheException(1)
                }
            } else {
                throw CacheException(1)
            }
        }.subscribeOn(Schedulers.computation())
    }
}
