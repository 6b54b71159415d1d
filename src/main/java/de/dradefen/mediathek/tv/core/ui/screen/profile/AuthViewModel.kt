/*
 * Keeps the signed-in user for the profile screen in LiveData and reports each change of user to
 * the event tracker. At construction it subscribes to the token store's authentication stream, and
 * it clears a known user when authentication ends. refreshLoginState loads user info and publishes
 * it. logout calls the logout use case and then clears the tokens. The authentication subscription
 * is held in a CompositeDisposable until onCleared disposes it. Every write uses postValue, so
 * results may arrive from any thread.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.dradefen.ardmediathek.core.base.RxViewModel
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import io.reactivex.disposables.CompositeDisposable
import app.auth.storage.TokenStore
import app.model.user.UserModel
import app.usecase.session.SessionReset
import app.usecase.auth.LogoutUseCase
import app.usecase.auth.UserInfoRepository

class AuthViewModel(
    private val authService: TokenStore,
    private val loginRepository: UserInfoRepository,
    private val logoutRepository: LogoutUseCase,
    private val sessionStore: SessionReset,
    private val tracker: EventDispatcher
) : RxViewModel() {

    private val loginState = MutableLiveData<UserModel>()

    private val subscriptions = CompositeDisposable()

    val user: LiveData<UserModel>
        get() = loginState

    init {
        subscriptions.add(authService.observeAuthenticated().subscribe { authenticated: Boolean ->
            // log out if necessary
            if (!authenticated && loginState.value != null) {
                // A user is cleared only if one is already known, so repeated false values, or a
                // false before any login, post nothing and send no tracker event.
                loginState.postValue(null)
                tracker.notifyUserChanged(null)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun logout(keepSession: Boolean) {
        logoutRepository
            .logout()
            .compose(singleResourceTransformer())
            .subscribe {
                // Tokens are cleared after every logout emission. The session store is reset only
                // when the caller does not ask to keep the session.
                authService.clear()
                if(!keepSession)
                    sessionStore.reset(
                        SessionReset.Params(SessionReset.ResetType.LOGOUT)
                    )
                loginState.postValue(null)
                tracker.notifyUserChanged(null)
            }
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.dispose()
    }

    @SuppressLint("CheckResult")
    fun refreshLoginState() {
        loginRepository.loadUserInfo()
            .compose(singleResourceTransformer())
            .subscribe {
                // Any result that is not a success signs the user out locally, so observers see
                // null and the tracker gets a null id.
                when {
                    it.isSuccess -> {
                        loginState.postValue(it.data)
                        tracker.notifyUserChanged(it.data.userId)
                    }
                    else -> {
                        loginState.postValue(null)
                        tracker.notifyUserChanged(null)
                    }
                }

            }
    }
}
