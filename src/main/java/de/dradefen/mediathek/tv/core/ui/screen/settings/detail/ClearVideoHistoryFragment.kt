/*
 * Confirmation step, built on leanback's guided step screen, shown before clearing video history.
 * It offers two predefined click actions, ids -9 and -8, under a guidance header with title,
 * summary and breadcrumb text and a back drawable. Choosing -8 subscribes to the source returned
 * by the injected HistoryStatusReader. Either choice then triggers back navigation, which closes
 * the step.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import app.history.data.HistoryStatusReader
import app.media.tv.client.core.ui.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ClearVideoHistoryFragment : GuidedStepSupportFragment(), HasAndroidInjector {
    @Inject
    lateinit var deleteRecentVideos: HistoryStatusReader
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready for anything the
        // superclass triggers during attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)
        // clickAction fills in the label that the library defines for the given predefined id.
        GuidedAction.Builder(context)
            .clickAction(-9)
            .build()
            .run(actions::add)
        GuidedAction.Builder(context)
            .clickAction(-8)
            .build()
            .run(actions::add)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            getString(R.string.settings_alert_clear_video_history_title),
            getString(R.string.settings_alert_clear_video_history_summary),
            getString(R.string.navigation_settings),
            ContextCompat.getDrawable(requireContext(), R.drawable.button_back)
        )
    }

    override fun onGuidedActionClicked(action: GuidedAction?) {
        super.onGuidedActionClicked(action)
        if (action?.id == -8L) {
            // The returned disposable is not kept, so the work cannot be cancelled and its result
            // is not observed here.
            deleteRecentVideos.isEnabled().subscribe()
        }
        activity?.onBackPressed()
    }

    override fun onProvideTheme(): Int {
        return R.style.GuidedStepTheme
    }

    companion object {
        private val TAG = "SettingsClearVideoHistoryFragment"

        fun getTag(): String {
            return TAG
        }
    }
}
