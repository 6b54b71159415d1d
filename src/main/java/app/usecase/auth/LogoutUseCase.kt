package app.usecase.auth

import app.auth.api.LogoutApi
import app.auth.storage.TokenStore
import app.network.toSingle
import de.dradefen.digitaleprodukte.auth.model.LogoutRequest
import io.reactivex.Single
import io.reactivex.functions.Function

class LogoutUseCase(
    private val storage: TokenStore,
    private val authService: LogoutApi
) {
    /**
     * Stored tokens are cleared only after the server call succeeds; on error they stay in place.
     */
    fun logout(): Single<Boolean> {
        val token = storage.getAccessToken()

        return authService.logout(LogoutRequest(token)).toSingle()
            .map(VoidToTrueMapper)
            .doOnSuccess { storage.clear() }
    }

    /**
     * The response carries no value (Retrofit reads it as Unit), so any success maps to true.
     */
    private object VoidToTrueMapper : Function<Unit, Boolean> {
        override fun apply(v: Unit): Boolean {
            return true;
        }
    }
}
