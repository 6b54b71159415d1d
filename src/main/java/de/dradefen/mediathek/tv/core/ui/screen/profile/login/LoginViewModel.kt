/*
 * Runs a TV login that works in two steps: createCode asks one use case for a code, records when
 * that code expires and publishes it. checkToken then sends a token string to a second use case
 * and publishes either a token or an error. Failures are shown to observers as DialogState values
 * built from localized strings. Each request first clears the dialog and its own event before
 * subscribing, and both subscriptions are disposed when the view model is cleared.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import ba.CheckTokenUseCase
import ba.CreateCodeUseCase

import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvTokenError

import f7.ResourceProvider

import io.reactivex.disposables.Disposable

import ib.R

import jb.DialogState

import q9.TokenResponse
import q9.TvCode
import q9.TvToken

import r7.BaseViewModel

import t7.ApiError

import v7.LiveEvent
import v7.Resource

class LoginViewModel(
    private val resourceProvider: ResourceProvider,
    private val createCodeUseCase: CreateCodeUseCase,
    private val checkTokenUseCase: CheckTokenUseCase
) : BaseViewModel() {

    private var tokenExpiry: Long = 0

    private var codeRequest: Disposable? = null

    private var tokenRequest: Disposable? = null

    private val dialogState = MutableLiveData<DialogState>()

    private val codeState = LiveEvent<TvCode>()

    private val tokenState = LiveEvent<TvToken>()

    /**
     * Only successful responses are examined. The token and the error are each published
     * independently if present, so a response carrying neither posts nothing.
     */
    private fun handleTokenResult(it: Resource<TokenResponse>) {
        if (it.isSuccess) {
            it.data.token?.let {
                tokenState.postValue(Resource.success(it))
            }
            it.data.error?.let {
                handleTokenError(it)
            }
        }
    }

    private fun handleCodeResult(it: Resource<TvCode>) {
        if (it.isSuccess) {
            // The expiry is set before the code is posted, so an observer reacting to the new code
            // already sees an up-to-date isTokenExpired.
            setTokenExpiry(it.data.expiresIn)
        } else if (it.isError) {
            dialogState.postValue(
                DialogState(
                    resourceProvider.getString(R.string.error_title),
                    errorRetry = resourceProvider.getString(R.string.error_retry),
                    apiError = it.error
                )
            )
        }
        // Posted unconditionally, so observers receive errors and every other state as well as
        // successes.
        codeState.postValue(it)
    }

    private fun handleTokenError(error: TvTokenError) {
        // The token event always receives this generic error, even for error codes that produce no
        // dialog.
        tokenState.postValue(Resource.error(ApiError(1)))

        // Error codes other than the three checked here fail the token state silently, with no
        // dialog.
        if (error.code == "expired_token") {
            dialogState.postValue(
                DialogState(
                    resourceProvider.getString(R.string.token_expired_title),
                    R.drawable.ic_error,
                    resourceProvider.getString(R.string.token_expired_message)
                )
            )
        } else if (error.code == "access_denied" || error.code == "request_failed") {
            // Uses the expired-token message together with the generic error title.
            dialogState.postValue(
                DialogState(
                    resourceProvider.getString(R.string.error_title),
                    R.drawable.ic_error,
                    resourceProvider.getString(R.string.token_expired_message)
                )
            )
        }
    }

    fun checkToken(token: String) {
        // The value is assigned synchronously rather than posted, so a stale dialog disappears
        // before the new request starts; LiveData requires this assignment to happen on the main
        // thread.
        dialogState.value = null
        tokenState.clear()
        tokenRequest = checkTokenUseCase.execute(CheckTokenUseCase.Params(token))
            .compose(scheduler())
            .subscribe {
                handleTokenResult(it)
            }
    }

    fun createCode() {
        dialogState.value = null
        codeState.clear()
        codeRequest = createCodeUseCase.execute()
            .compose(scheduler())
            .subscribe { handleCodeResult(it) }
    }

    fun getCodeState(): LiveEvent<TvCode> {
        return codeState
    }

    fun getDialogState(): LiveData<DialogState> {
        return dialogState
    }

    fun getTokenState(): LiveEvent<TvToken> {
        return tokenState
    }

    /**
     * Returns true until setTokenExpiry has run, because tokenExpiry starts at 0.
     */
    fun isTokenExpired(): Boolean {
        return tokenExpiry < System.currentTimeMillis()
    }

    fun setTokenExpiry(expiresIn: Int) {
        // Converts seconds to milliseconds from now; for example, expiresIn 600 yields the current
        // time plus 600000.
        tokenExpiry = expiresIn * 1000 + System.currentTimeMillis()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any callbacks still pending from both requests once the view model goes away.
        codeRequest?.dispose()
        tokenRequest?.dispose()
    }
}
