/*
 * Runs the TV main screen, which hosts a navigation drawer and a toolbar. Screen changes, fragment
 * display, back handling and key events are handed to MainNavigator. Drawer visibility and
 * expansion are synced two ways through VideoStatusViewModel: the drawer's listener writes the
 * view model, and LiveData observers drive the drawer back. While a fragment is being opened,
 * fragmentIdlingResource is marked busy, and it is set idle again on a later main-loop message.
 */
package app.inject.events

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.idle.IdleToggleResource
import app.input.KeyEventHelper
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import app.video.state.VideoStatusViewModel
import de.dradefen.ardmediathek.core.base.InjectedActivity
import de.dradefen.ardmediathek.core.views.ThemeColorManager
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.ui.navigation.ChannelContext
import de.dradefen.mediathek.tv.core.ui.navigation.MainNavigator
import de.dradefen.mediathek.tv.core.ui.navigation.NavigationDrawer
import de.dradefen.mediathek.tv.core.ui.navigation.ToolbarView

open class TvActivity2 : InjectedActivity() {

    lateinit var channelContext: ChannelContext
    private lateinit var viewModel: VideoStatusViewModel

    lateinit var navigationManager: MainNavigator

    lateinit var fragmentIdlingResource: IdleToggleResource

    lateinit var eventTracker: EventDispatcher

    lateinit var navigationView: NavigationDrawer

    lateinit var toolbarView: ToolbarView

    /**
     * The main-looper handler defers the idle signal until the current message has finished.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onPause() {
        super.onPause()
        // isFinishing is true only when the activity is being closed for good, so notifyEnd is
        // skipped when the activity is merely paused.
        if (isFinishing) {
            eventTracker.notifyEnd()
        }
    }

    override fun openScreen(id: Int, tag: String?) {
        // A null tag means no navigation happens at all.
        tag?.let { navigationManager.navigateToSection(id, it) }
    }

    override fun openFragment(fragment: Fragment, tag: String?) {
        super.openFragment(fragment, tag)
        // The activity is marked busy before the navigator shows the fragment, so tests wait for
        // the change.
        fragmentIdlingResource.setIdle(false)
        navigationManager.showFragment(fragment, tag)
        setIdleLater()
    }

    override fun openFragmentWithSharedElements(fragment: Fragment, tag: String?, sharedElements: Map<String, View>) {
        super.openFragmentWithSharedElements(fragment, tag, sharedElements)
        fragmentIdlingResource.setIdle(false)
        navigationManager.showFragmentWithTransitions(fragment, tag, sharedElements)
        setIdleLater()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A null event is reported as not handled.
        if (event == null) {
            return false
        }
        // When shouldDispatch rejects the event, it is consumed here and no view or navigator sees
        // it.
        if (!KeyEventHelper.shouldDispatch(event, navigationManager.currentFragment)) {
            return true
        }

        // From here on, only the mapped event is used, including for the default dispatch.
        val keyEvent = KeyEventHelper.mapKeyEvent(event)

        if (keyEvent.keyCode != KeyEvent.KEYCODE_BACK // back key goes to the default handling
                && navigationManager.dispatchKeyEvent(keyEvent)) {
            return true
        }
        return super.dispatchKeyEvent(keyEvent)
    }

    fun clearNavigation() {
        navigationManager.navigateBack()
    }

    override fun onBackPressed() {
        if (!navigationManager.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeColorManager.attachActivity(this)
        ThemeColorManager.setAnimationEnabled(false)
        channelContext = ChannelContext(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_tv)
        channelContext.setEventTracker(eventTracker)
        viewModel = obtainViewModel(VideoStatusViewModel::class.java)
        // findViewById is used here, so this must follow setContentView, or the drawer would get
        // null views.
        navigationView = NavigationDrawer(findViewById<ViewGroup>(ViewIds.navigationView),
                findViewById<ViewGroup>(ViewIds.sender_view), findViewById<ConstraintLayout>(ViewIds.mainConstraintLayout))
        toolbarView = findViewById(ViewIds.toolbarView)
        // Drawer changes are written into the view model, whose observers act only when the drawer
        // state differs, so the update does not echo back in a loop.
        navigationView.setVisibilityListener(object : NavigationDrawer.NavigationVisibilityListener {
            override fun onVisibilityChanged(isShown: Boolean) {
                viewModel.setResumeState(isShown)
            }

            override fun onExpandChanged(isExpanded: Boolean) {
                viewModel.setInPlaylist(isExpanded)
            }
        })
        navigationManager = MainNavigator(this,
                navigationView, toolbarView, channelContext)
        // The drawer starts collapsed before any saved state or intent is applied.
        navigationView.setExpanded(false, false)

        // A restored instance takes its screen from the saved bundle. A fresh start tries the
        // launch intent and, if the navigator cannot handle it, selects drawer item 0.
        if (savedInstanceState != null) {
            navigationManager.restoreState(savedInstanceState)
        } else {
            val intent = intent
            if (!navigationManager.handleIntent(intent)) {
                navigationView.selectItemById(0)
            }
        }

        observeNavigation()
        observeToolbar()
    }

    override fun onNewIntent(intent: Intent?) {
        // The result of handleIntent is ignored, so an intent the navigator cannot handle leaves
        // the current screen in place.
        super.onNewIntent(intent)
        intent?.let {
            navigationManager.handleIntent(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both states are written here so that onCreate can restore them on recreation.
        channelContext.saveState(outState)
        navigationManager.saveState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        toolbarView.release()
    }

    private fun observeNavigation() {
        viewModel.getResumeLive().observe(this, Observer<Boolean> { show ->
            if (show == null) {
                return@Observer
            }
            // For example, show=false while the content is shown hides it. show=true while the
            // content is already shown does nothing.
            if (navigationView.isContentShown() && !show) {
                navigationView.hide()
            } else if (!navigationView.isContentShown() && show) {
                navigationView.show()
            }
        })
        viewModel.getPlaylistLive().observe(this, Observer<Boolean> { expand ->
            if (expand == null) {
                return@Observer
            }
            // This uses the same guard as above: the drawer is expanded or collapsed only when
            // isMenuActive disagrees with the emitted value.
            if (navigationView.isMenuActive() && !expand) {
                navigationView.setExpanded(false)
            } else if (!navigationView.isMenuActive() && expand) {
                navigationView.setExpanded(true)
            }
        })
    }

    private fun observeToolbar() {
        viewModel.getHistoryLive().observe(this, Observer<Boolean> { isShown -> toolbarView.setShown(isShown) })
    }

    private fun setIdleLater() {
        // Because it is posted, the idle flag flips only after the current main-loop message,
        // including the rest of the openFragment call, has run.
        handler.post({ fragmentIdlingResource.setIdle(true) })
    }

}
