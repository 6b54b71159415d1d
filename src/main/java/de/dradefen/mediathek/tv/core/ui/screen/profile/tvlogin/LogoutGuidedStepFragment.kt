/*
 * Shows a leanback guided-step confirmation for logging out, with actions to keep data, delete
 * data or cancel. Dagger injects the ViewModel factory in onAttach, and onCreate uses it to build
 * the AuthViewModel and refresh the login state. onViewCreated then starts watching the user
 * LiveData. The keep and delete actions call logout with true or false but do not close the
 * screen. The screen leaves through back navigation once the observed user becomes null, while
 * cancel goes back at once.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tv.core.R
import app.viewmodel.ViewModelFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.dradefen.mediathek.tv.core.ui.screen.profile.AuthViewModel
import javax.inject.Inject

class LogoutGuidedStepFragment() : GuidedStepSupportFragment(), HasAndroidInjector {
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var factory: ViewModelFactory

    private lateinit var authViewModel: AuthViewModel
    /**
     * Action ids 1 and 2 must stay distinct from GuidedAction.ACTION_ID_CANCEL, because
     * onGuidedActionClicked tells all three apart in the same when.
     */
    private val keepDataActionId: Long = 1
    private val deleteDataActionId: Long = 2

    private inline fun <reified T : ViewModel> createViewModel(viewModelClass: Class<T>): T {
        return ViewModelProvider(this, factory).get(viewModelClass)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)
        actions.add(GuidedAction.Builder(context)
            .id(keepDataActionId)
            .title(R.string.profile_logout_keep_data)
            .build()
        )
        actions.add(GuidedAction.Builder(context)
            .id(deleteDataActionId)
            .title(R.string.profile_logout_delete_data)
            .build()
        )
        actions.add(GuidedAction.Builder(context)
            .id(GuidedAction.ACTION_ID_CANCEL)
            .title(R.string.cancel)
            .build()
        )
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            getString(R.string.profile_logout_sync_confirmation_title),
            getString(R.string.profile_logout_confirmation_message),
            "",
            ContextCompat.getDrawable(requireContext(), R.drawable.button_back)
        )
    }

    /**
     * An action with any other id falls through the when and does nothing beyond the super call.
     */
    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        when(action.id) {
            GuidedAction.ACTION_ID_CANCEL -> activity?.onBackPressed()
            keepDataActionId -> {
                // The boolean is the only difference between the two data actions: true for keep,
                // false for delete.
                authViewModel.logout(true)
            }
            deleteDataActionId -> {
                authViewModel.logout(false)
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before onCreate reads factory; reading the
        // lateinit factory without injection throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModelProvider is scoped to this fragment, so the ViewModel survives
        // configuration changes for this screen only.
        authViewModel = createViewModel(AuthViewModel::class.java)
        authViewModel.refreshLoginState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLogoutState()
    }

    private fun observeLogoutState() {
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed; if
        // user is already null when observation starts, the screen goes back immediately.
        authViewModel.user.observe(viewLifecycleOwner, Observer { user ->
            if (user == null) {
                activity?.onBackPressed()
            }
        })
    }

    override fun onProvideTheme() = R.style.GuidedStepTheme

}
