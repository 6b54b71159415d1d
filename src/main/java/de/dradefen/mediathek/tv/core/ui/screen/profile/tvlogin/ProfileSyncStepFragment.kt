/*
 * Shows a Leanback guided step that asks how profile lists should be synchronized and hands the
 * choice to the activity-scoped ProfileViewModel. Dagger injects the fragment in onAttach, and
 * onCreate then fetches the shared view model. onCreateActions builds three actions whose ids
 * onGuidedActionClicked matches against the two sync fields. Every click ends with a back press to
 * the host activity, so the step closes after one choice.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sync.ListSynchronizer
import common.media.tv.app.core.ui.R
import app.viewmodel.ViewModelFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import de.dradefen.mediathek.tv.core.ui.screen.profile.ProfileViewModel
import javax.inject.Inject

class ProfileSyncStepFragment : GuidedStepSupportFragment(), HasAndroidInjector {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Returned by androidInjector, so child fragments are injected through this fragment.
     */
    @Inject lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    private lateinit var profileViewModel: ProfileViewModel

    /**
     * Action ids that onGuidedActionClicked matches; they must differ from each other and from the
     * cancel action's id.
     */
    private val smartSyncId = 1L
    private val deleteSyncId = 2L

    companion object

    /**
     * Resolves the model from the activity's ViewModelProvider, so this step shares one instance
     * with any other fragment of that activity asking for the same class; requireActivity throws
     * if called before attach.
     */
    fun <T : ViewModel> activityViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(requireActivity()).get(modelClass)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so the lateinit fields are set before any later lifecycle
        // callback runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileViewModel = activityViewModel(ProfileViewModel::class.java)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)
        actions.add(
            GuidedAction.Builder(context)
                .id(smartSyncId)
                .title(R.string.profile_login_sync_smart_button)
                .build()
        )

        actions.add(
            GuidedAction.Builder(context)
                .id(deleteSyncId)
                .title(R.string.profile_login_sync_delete_button)
                .build()
        )
        // This id matches neither branch of onGuidedActionClicked, so choosing cancel only closes
        // the step.
        actions.add(
            GuidedAction.Builder(context)
                .id(-5L)
                .title(R.string.cancel)
                .build()
        )
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // The breadcrumb is left empty and the back-button drawable serves as the guidance icon.
        return GuidanceStylist.Guidance(
            getString(R.string.profile_login_sync_confirmation_title),
            getString(R.string.profile_login_sync_confirmation_message),
            "",
            ContextCompat.getDrawable(requireContext(), R.drawable.button_back)
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        // Smart maps to duplex sync and delete maps to server-to-cache; any other id, such as
        // cancel, starts no sync.
        when (action.id) {
            smartSyncId -> {
                profileViewModel.synchronize(ListSynchronizer.SyncMode.SYNC_DUPLEX)
            }
            deleteSyncId -> {
                profileViewModel.synchronize(ListSynchronizer.SyncMode.SYNC_SERVER_TO_CACHE)
            }
        }
        // Runs for every action, after any sync call has been made.
        activity?.onBackPressed()
    }

    override fun onProvideTheme(): Int {
        return R.style.GuidedStepTheme
    }
}
