/*
 * Polls the TV login token endpoint and turns its answer into a response that carries either token
 * data or an error. checkToken does not surface errors from the source as stream errors: each
 * failure becomes a TvTokenResponse holding an error. The session is saved in doOnSuccess only
 * when data is present.
 */
package app.tvlogin

import app.data.tvlogin.TvLoginSource
import app.network.ApiException
import app.usecase.auth.AuthSessionSaver
import com.squareup.moshi.Moshi
import de.dradefen.ardmediathek.api.model.ard.tvlogin.CheckTokenResult
import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvTokenError
import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvTokenModel
import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvTokenResponse
import io.reactivex.Single
import okhttp3.HttpUrl

class TvLoginRepository(
    private val source: TvLoginSource,
    private val store: AuthSessionSaver,
) {

    data class Params(val tokenUri: String)

    fun checkToken(params: Params): Single<TvTokenResponse> {
        return source.checkToken(params.tokenUri)
            .map {
                // The id token, refresh token and refresh URL must all be present; if any is
                // missing, the result is request_failed.
                if (it.idToken != null && it.refreshToken != null && it.refreshUrl != null) {
                    // The API key is the "key" query parameter of the refresh URL
                    val apiKey =
                        HttpUrl.get(it.refreshUrl!!)
                            .queryParameter(
                                "key",
                            )
                    // A refresh URL without a key parameter is treated like a failed request. A
                    // refresh URL that cannot be parsed throws, which the onErrorReturn below also
                    // turns into request_failed, because it is not an ApiException.
                    if (apiKey != null) {
                        toResult(it, apiKey)
                    } else {
                        TvTokenResponse(data = null, error = requestFailedError())
                    }
                } else {
                    TvTokenResponse(data = null, error = requestFailedError())
                }
            }
            .onErrorReturn { e ->
                TvTokenResponse(data = null, error = (e as? ApiException)?.parseErrorBody() ?: requestFailedError())
            }
            .doOnSuccess { response ->
                response.data?.let {
                    // The session is stored from the model's id token and refresh token, together
                    // with the API key parsed from the refresh URL.
                    store.saveSession(
                        AuthSessionSaver.Params(
                            idToken = it.idToken,
                            refreshToken = it.refreshToken,
                            apiKey = it.apiKey,
                        ),
                    )
                }
            }
    }

    /**
     * Called only after the null checks in checkToken, which is what makes the non-null assertions
     * hold; the refresh URL is kept whole alongside the extracted key.
     */
    private fun toResult(it: CheckTokenResult, key: String): TvTokenResponse {
        val model =
            TvTokenModel(
                it.idToken!!,
                it.refreshToken!!,
                it.refreshUrl!!,
                key,
            )
        return TvTokenResponse(data = model, error = null)
    }

    /**
     * Parses the exception's errorMessage as a JSON TvTokenError; a null parse result or any
     * parsing exception falls back to request_failed.
     */
    private fun ApiException.parseErrorBody(): TvTokenError {
        val jsonAdapter = Moshi.Builder().build().adapter(TvTokenError::class.java)
        return try {
            jsonAdapter.fromJson(errorMessage) ?: requestFailedError()
        } catch (e: Exception) {
            requestFailedError()
        }
    }

    /**
     * Shared fallback error for missing fields, a missing key, non-API exceptions and unparseable
     * error bodies.
     */
    private fun requestFailedError(): TvTokenError {
        return TvTokenError("request_failed")
    }
}
