package app.inject.events

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.model.Page
import app.player.tracking.EventBroadcaster
import app.ui.base.VisibilityFragment
import app.video.state.VideoStatusViewModel
import app.idle.IdleToggleResource
import de.dradefen.ardmediathek.tracking.events.EventDispatcher

abstract class PageFragment : VisibilityFragment() {

    lateinit var fragmentIdlingResource: IdleToggleResource

    lateinit var idlingResource: IdleToggleResource

    lateinit var eventTracker: EventDispatcher

    lateinit var videoTracker: EventBroadcaster

    private var item: Page<*>? = null
    private var position: String? = null

    lateinit var videoStatusViewModel: VideoStatusViewModel
        private set

    // Cache of looked-up views, cleared together with the view
    private var pageViewCache: HashMap<Int, View>? = null

    /**
     * Subclasses learn of hiding through onPageVisibilityChanged.
     */
    override fun onHide() {
        super.onHide()
        onPageVisibilityChanged(false)
    }


    /*
     * Asks the host activity, if it supports it, to clear its navigation.
     */
    fun notifyHostActivity() {
        (activity as? TvActivity2)?.clearNavigation()
    }

    /**
     * Sets the page that is reported to the event tracker whenever this fragment is not hidden.
     *
     * @param item The item that resembles this page for tracking purposes
     * @param position The position of this page, reported together with the item
     */
    open fun setPage(item: Page<*>?, position: String? = null) {
        this.item = item
        this.position = position
        // A hidden fragment does not report here; onHiddenChanged reports the stored page once it
        // is shown.
        if (!isHidden && item != null) {
            eventTracker.notifyAppeared(item, position)
        }
    }

    fun isNavigationVisible(): Boolean {
        // A null or unset value counts as collapsed.
        return videoStatusViewModel.getPlaylistLive().value == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoStatusViewModel = obtainActivityViewModel(VideoStatusViewModel::class.java)
        // Expanded navigation hides the page and collapsed navigation shows it; null values and
        // changes while the fragment is hidden are ignored. The observer follows the fragment
        // lifecycle, not the view's.
        videoStatusViewModel.getPlaylistLive().observe(this, Observer { isVisible ->
            isVisible?.let {
                if (!isHidden) {
                    if (isVisible) {
                        setVisible(false)
                    } else {
                        setVisible(true)
                    }
                }
            }
        })
    }

    /*
     * Shows the fragment again while the navigation is not visible and reports the page once the fragment is no longer hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isNavigationVisible() && !isHidden) {
            setVisible(true)
        }
        // Reports on every reveal, so the same page can be reported many times.
        if (!hidden) {
            item?.let { eventTracker.notifyAppeared(it, position) }
        }
    }

    override fun clearCache() {
        pageViewCache?.clear()
    }

    override fun onDestroyView() {
        // super.onDestroyView already calls this override, so the cache is cleared twice.
        super.onDestroyView()
        clearCache()
    }

    open fun onPageVisibilityChanged(visible: Boolean) {
        // NO-OP
    }

}
