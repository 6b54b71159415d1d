/*
 * Hosts the profile page, which has a header with the user and a login/logout button, a list of
 * profile content rows, and an error view. ProfileStateMachine routes key presses and focus
 * between these parts. The auth view model supplies the user, whose changes rebind the header. The
 * profile view model supplies page data, whose loading, error and success states drive the
 * spinner, the error view and the rows. The pending flags tie a navigation to a later event: login
 * waits for a user to arrive, while logout and sync wait for the page to be shown again.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import de.dradefen.mediathek.tv.core.recyclerview.TvRecyclerView
import de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin.LogoutGuidedStepFragment
import de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin.ProfileSyncStepFragment
import de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin.TvLoginFragment
import kotlinx.android.synthetic.main.profile_fragment.*
import app.error.AppError
import app.fragment2.getLifecycleOwner
import app.livedata2.MainThreadObserver
import app.model.Page
import app.model.user.UserModel
import media.app.tv.client.android.core.R
import app.inject.events.ErrorView
import app.inject.events.PageFragment

class ProfileFragment :
    PageFragment(),
    ProfileInfoView.ProfileInfoListener,
    ErrorView.RetryListener {

    private lateinit var profileViewModel: ProfileViewModel

    private lateinit var authViewModel: AuthViewModel

    private lateinit var profileInfoView: ProfileInfoView

    private lateinit var listView: ProfileListView

    private lateinit var errorView: ErrorView

    private lateinit var stateMachine: ProfileStateMachine

    /**
     * Set when the login screen opens. It is cleared only when a non-null user is observed, which
     * then opens the sync dialog once.
     */
    private var loginPending: Boolean = false

    /**
     * This flag and syncPending are cleared together when the fragment is shown again, after focus
     * has been moved to the list.
     */
    private var logoutPending: Boolean = false

    private var syncPending: Boolean = false

    override fun getLayoutRes() = R.layout.profile_fragment

    override fun onShow() {
        super.onShow()
        stateMachine.restoreFocus()
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean =
        stateMachine.handleKeyEvent(event)

    override fun onHide() {
        super.onHide()
        // Lets the state machine drop focus from whichever part held it.
        stateMachine.handleBack()
    }

    override fun onLoginRequested() {
        navigate(TvLoginFragment(), "login")
        loginPending = true
    }

    override fun onPageVisibilityChanged(visible: Boolean) {
        // Blocks the grid while the page is not visible. Nothing happens if the grid is not a
        // TvRecyclerView.
        super.onPageVisibilityChanged(visible)
        (listView.findGridView() as? TvRecyclerView)?.setBlocked(!visible)
    }

    override fun onLogoutRequested() {
        navigate(LogoutGuidedStepFragment(), "logout")
        logoutPending = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both loads start here, before any view exists. LiveData keeps the results for the
        // observers registered in onViewCreated.
        profileViewModel = obtainActivityViewModel(ProfileViewModel::class.java).apply {
            refreshIfIdle()
        }
        authViewModel = obtainActivityViewModel(AuthViewModel::class.java).apply {
            refreshLoginState()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Coming back from the login, logout or sync screens reloads the user, so the header
            // shows what happened there.
            authViewModel.refreshLoginState()
            if (logoutPending || syncPending) {
                // With no rows there is nothing to focus, but the flags are still cleared.
                if (!listView.isEmpty()) {
                    listView.focus()
                }
                logoutPending = false
                syncPending = false
            }
        }
    }

    private fun showSyncDialog() {
        navigate(ProfileSyncStepFragment(), "login_sync_confirmation")
        syncPending = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three views must exist before the state machine is built, because its constructor
        // installs focus callbacks on them.
        errorView = ErrorView(this, this)
        listView = ProfileListView(this, videoStatusViewModel)
        listView.attach(profileRecyclerView)
        profileInfoView = ProfileInfoView(this, this)

        stateMachine = ProfileStateMachine(
            errorView = errorView,
            listView = listView,
            profileInfoView = profileInfoView
        )

        // observe view model data changes
        authViewModel.user.observe(viewLifecycleOwner, Observer { user: UserModel? ->
            profileInfoView.bindUser(user)
            // logout resets profile data
            if (user == null) {
                // A null user, from logout or from authentication ending, also clears the profile
                // content of the previous user.
                profileViewModel.reset()
            } else if (loginPending) {
                showSyncDialog()
                loginPending = false
            }
        })
        // Because this is false, the isSuppressed check below never suppresses updates, so data is
        // applied even while the page is hidden.
        val pauseWhenHidden = false
        profileViewModel.profileData.observe(
            getLifecycleOwner(),
            MainThreadObserver(
                idleToggle = idlingResource,
                onLoading = { resource ->
                    listView.setViewVisible(
                        profileProgressBar,
                        resource.isLoading
                    )
                    when {
                        resource.isError -> {
                            errorView.showError(resource.error)
                            // The fragment raises code 3 itself for an empty result, so only other
                            // errors are reported as a missing page.
                            if (resource.error.code != 3) {
                                eventTracker.notifyNotFound(Page.PageType.PROFILE, resource.error.errorMessage.toString())
                            }
                        }
                        else -> errorView.hideErrorLayout()
                    }

                    when {
                        resource.isSuccess -> {
                            setPage(resource.data)
                            // Focus moves before setItems, while the list is still empty, so only
                            // the first non-empty load on a visible page takes focus. For example,
                            // an empty list that receives 4 rows while visible is focused and then
                            // filled. A later reload while rows are already shown leaves focus
                            // where it is.
                            if (resource.data.data.isNotEmpty() && listView.isEmpty() && isVisibleFlag())
                                listView.focus()
                            listView.setItems(resource.data.data)
                            // A result that succeeds but is empty shows the error view with code 3
                            // instead of a blank list.
                            if (resource.data.data.isEmpty()) {
                                errorView.showError(AppError(3))
                            }
                        }
                    }
                },
                isSuppressed = { pauseWhenHidden && isHidden }
            )
        )
    }

    override fun onRetry() {
        // Moves focus off the retry control to the list, then reloads if the view model is idle.
        listView.focus()
        profileViewModel.refreshIfIdle()
    }

    companion object
}
