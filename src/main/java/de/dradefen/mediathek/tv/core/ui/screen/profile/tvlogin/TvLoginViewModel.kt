/*
 * Drives a TV device-code login. logout() requests a new code from CodeRepository, stores its
 * expiry and publishes the resource on tokenEvents. login() checks the token at the given URI and
 * publishes the outcome on loginEvents. Failures become UiError values on errorMessage, which both
 * calls reset to null synchronously before starting. tokenExpiryTime is the only shared mutable
 * state: setExpiresInSeconds writes it and isTokenExpired reads it.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.error.AppError
import app.livedata2.MutableStatusLiveData
import app.livedata2.Resource
import app.tvlogin.CodeRepository
import app.tvlogin.TvLoginRepository
import app.tv.core.R
import app.inject.events.UiError
import app.resources.StringProvider
import de.dradefen.ardmediathek.core.base.RxViewModel
import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvLoginModel
import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvTokenError
import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvTokenModel

class TvLoginViewModel(
    private val resources: StringProvider,
    private val tokenRepository: CodeRepository,
    private val loginUseCase: TvLoginRepository
) : RxViewModel() {
    /**
     * Milliseconds since the epoch; while it is still 0, isTokenExpired returns true.
     */
    private var tokenExpiryTime: Long = 0

    private val errorMessageData = MutableLiveData<UiError?>()
    val errorMessage: LiveData<UiError?>
        get() = errorMessageData
    val tokenEvents = MutableStatusLiveData<TvLoginModel>()
    val loginEvents = MutableStatusLiveData<TvTokenModel>()

    private fun handleTokenError(tokenError: TvTokenError) {
        // Every token error first marks loginEvents as failed with AppError(1); an error string
        // not matched below posts no message at all.
        loginEvents.postValue(Resource.error(AppError(1)))
        when {
            tokenError.error == "expired_token" -> errorMessageData.postValue(UiError(resources.getString(R.string.login_error_expired_token), R.drawable.ic_error_general, resources.getString(R.string.login_error_expired_retry)))
            tokenError.error == "access_denied" || tokenError.error == "request_failed" -> errorMessageData.postValue(UiError(resources.getString(R.string.error_title_unexpected_error), R.drawable.ic_error_general, resources.getString(R.string.login_error_expired_retry)))
        }
    }

    @SuppressLint("CheckResult")
    fun login(tokenUri: String) {
        errorMessageData.value = null
        loginEvents.setLoading()
        loginUseCase
            .checkToken(TvLoginRepository.Params(tokenUri))
            .compose(singleResourceTransformer())
            .subscribe { resource ->
                if (resource.isSuccess) {
                    // A successful check may carry data, an error or both, and each part is
                    // handled on its own; if it carries neither, loginEvents stays in the loading
                    // state set above, and non-success resources are ignored entirely.
                    resource.data!!.data?.let { loginEvents.postValue(Resource.success(it)) }
                    resource.data!!.error?.let { handleTokenError(it) }
                }
            }
    }

    @SuppressLint("CheckResult")
    fun logout() {
        errorMessageData.value = null
        tokenEvents.setLoading()
        tokenRepository
            .createCode()
            .compose(singleResourceTransformer())
            .subscribe { resource ->
                when {
                    // expiresIn is force-unwrapped, and the expiry is measured from when the
                    // response arrives, not from when the request was sent.
                    resource.isSuccess -> setExpiresInSeconds(resource.data!!.expiresIn!!)
                    resource.isError -> errorMessageData.postValue(UiError(
                        title = resources.getString(R.string.error_title_unexpected_error),
                        retryText = resources.getString(R.string.error_retry),
                        appError = resource.error))
                }
                // The expiry is stored synchronously before this asynchronous post, so observers
                // that receive a success can already query isTokenExpired.
                tokenEvents.postValue(resource)
            }
    }

    fun isTokenExpired(): Boolean {
        //  Once the first login button is shown, the time is set (approx) and if the user clicks
        //  on the button while it's still valid, it will return false
        return tokenExpiryTime < System.currentTimeMillis()
    }

    fun setExpiresInSeconds(expiresIn: Int) {
        // Example: expiresIn 600 gives now plus 600000 ms, so isTokenExpired turns true ten
        // minutes after the response.
        tokenExpiryTime = System.currentTimeMillis() + (expiresIn * 1000)
    }
}
