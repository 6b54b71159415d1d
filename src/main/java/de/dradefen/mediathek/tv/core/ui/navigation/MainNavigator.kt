/*
 * Coordinates the main TV screen. A FragmentStackNavigator keeps one fragment stack per drawer
 * item id in the container, and the drawer and toolbar are kept in step with whichever fragment is
 * shown. Drawer callbacks switch stacks, and the stack's show, hide and remove callbacks update
 * page visibility and the toolbar channel. The activity is expected to forward key events, back
 * presses, intents and state saving here. currentId tracks the active drawer item, with -1 meaning
 * none, and deep links either route to a registered stack or are pushed on top of the current one.
 */
package de.dradefen.mediathek.tv.core.ui.navigation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.ChannelRegistry
import app.fragment.FragmentStackNavigator
import app.navigator.ContentNavigator
import app.inject.events.PageFragment
import app.model.Channel
import app.player.controls.VideoFragment
import app.media.tv.core.base.main.R
import de.dradefen.ardmediathek.core.base.BaseActivity
import de.dradefen.mediathek.tv.core.ui.screen.alphabet.AlphabetFragment
import de.dradefen.mediathek.tv.core.ui.screen.channels.detail.ChannelDetailFragment
import de.dradefen.mediathek.tv.core.ui.screen.editorial.EditorialFragment
import de.dradefen.mediathek.tv.core.ui.screen.guide.GuideFragment
import de.dradefen.mediathek.tv.core.ui.screen.highlights.HighlightsFragment
import de.dradefen.mediathek.tv.core.ui.screen.live.LiveFragment
import de.dradefen.mediathek.tv.core.ui.screen.profile.ProfileFragment
import de.dradefen.mediathek.tv.core.ui.screen.search.SearchFragment
import de.dradefen.mediathek.tv.core.ui.screen.settings.SettingsFragment
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry as ChannelUtils
import app.discover.ui.DiscoverFragment

class MainNavigator(
  private val activity: BaseActivity,
  private val drawer: NavigationDrawer,
  private val toolbar: ToolbarView,
  private val channelManager: ChannelContext
) : FragmentStackNavigator.FragmentStackListener, NavigationDrawer.NavigationChangeListener {

    private val fragmentStack = FragmentStackNavigator(activity.supportFragmentManager, 0)

    /**
     * Drawer item id of the active stack. It stays -1 until an item is chosen or state is
     * restored, which also stops popToRootFor from running for a previous stack that never
     * existed.
     */
    private var currentId = -1
    private val deepLinkParser = DeepLinkParser()


    /**
     * Maps drawer item ids to root fragment classes. Id 7, which onItemChanged treats as search,
     * is not registered; that case adds SearchFragment through showFragment instead.
     */
    init {
        fragmentStack.run {
            addListener(this@MainNavigator)
            setExitAnim(R.anim.fragment_hide)
            setEnterAnim(R.anim.fragment_show)
            registerFragment(0, HighlightsFragment::class.java)
            registerFragment(8, DiscoverFragment::class.java)
            registerFragment(1, ProfileFragment::class.java)
            registerFragment(2, ChannelDetailFragment::class.java)
            registerFragment(3, LiveFragment::class.java)
            registerFragment(5, GuideFragment::class.java)
            registerFragment(6, SettingsFragment::class.java)
        }
        // The drawer reports selections back through onItemChanged and onSenderChanged.
        drawer.setChangeListener(this@MainNavigator)
    }

    /**
     * True while a channel detail or editorial page is anywhere on the stack, found by the tags
     * they were added under; in that case the page's own channel is kept.
     */
    private fun isDetailVisible(): Boolean =
      fragmentStack.containsTag("ChannelDetailFragment")
        || fragmentStack.containsTag("editorial")

    /**
     * The shared channel context is updated before the toolbar, so both show the same channel.
     */
    private fun applyChannel(channel: Channel) {
        channelManager.setCurrent(channel)
        toolbar.setVisible(true)
        toolbar.setChannel(channel)
    }

    /**
     * The toolbar is always shown, but the default channel is applied only when no detail page is
     * on the stack and the current channel id is not "ard". For example, current "xyz" with no
     * detail tag switches to the default channel.
     */
    private fun ensureDefaultChannel() {
        toolbar.setVisible(true)
        if (!isDetailVisible() && channelManager.current().id != "ard") {
            applyChannel(ChannelUtils.getDefaultChannel())
        }
    }

    /**
     * The channel, possibly null, travels as a Parcelable under "arg_channel" in the Intent
     * extras. Stack 2 is cleared first, so each choice opens a fresh detail page instead of
     * stacking on a previous channel's page.
     */
    override fun onSenderChanged(channel: Channel?) {
        val result = Intent()
        val b = Bundle()
        b.putParcelable("arg_channel", channel)
        result.putExtras(b)
        fragmentStack.clearStackFor(2)
        fragmentStack.navigateTo(2, R.id.container, result)
    }

    override fun onItemChanged(itemId: Int) {
        // search is shown on top of the current page
        if (itemId == 7) {
            showFragment(SearchFragment(), "Search")
            return
        }

        // Reselecting the active item does nothing, so its stack keeps its depth.
        if (itemId == currentId) {
            return
        }
        // currentId is updated before the item-2 early return, so the channel item still counts as
        // active even though no stack is opened here.
        val oldId = currentId
        currentId = itemId

        // the channel detail page is opened through onSenderChanged
        if (itemId == 2) {
            return
        }

        // The new stack is shown first, then the previous section's stack is popped back to its
        // root; when oldId is -1 there is no previous stack to pop.
        fragmentStack.navigateTo(itemId, R.id.container, null)
        if (oldId != -1) {
            fragmentStack.popToRootFor(oldId)
        }

        currentId = itemId
    }

    override fun onFragmentRemoved(fragment: Fragment) {
        if (fragment is PageFragment) {
            fragment.onTransitionsReset()
        }
    }

    override fun onFragmentHidden(fragment: Fragment) {
        if (fragment is PageFragment) {
            // The view check skips pages whose view does not exist, so onPageVisibilityChanged
            // only runs while a view is present.
            if (fragment.getView() != null) {
                fragment.onPageVisibilityChanged(false)
            }
        }
    }

    /**
     * A PageFragment is marked visible only while the drawer menu is inactive. Branch order
     * matters: detail and editorial pages apply their own channel, search, live and video hide the
     * toolbar, and every other fragment falls back to ensureDefaultChannel.
     */
    override fun onFragmentShown(fragment: Fragment) {
        if (fragment is PageFragment && !drawer.isMenuActive()) {
            fragment.setVisible(true)
        }
        if (fragment is ChannelDetailFragment) {
            applyChannel(fragment.channelArg)
        } else if (fragment is EditorialFragment) {
            applyChannel(fragment.channel)
        } else if (fragment !is SearchFragment
          && fragment !is LiveFragment
          && fragment !is VideoFragment
        ) {
            ensureDefaultChannel()
        } else {
            toolbar.setVisible(false)
        }
    }

    val currentFragment: Fragment?
        get() = fragmentStack.currentFragment

    /**
     * Key events go first to an active drawer menu, then to the visible current page. If neither
     * consumes the event, the drawer gets a last try only when its menu is inactive, since an
     * active menu has already seen it. Returns true when consumed.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Log.d("KeyEvent", event.toString())
        val currentFragment = currentFragment

        //drawer first
        if (drawer.isMenuActive()) {
            if (drawer.handleKeyEvent(event)) {
                return true
            }
        }
        //page
        if (currentFragment is PageFragment && currentFragment.isVisibleFlag()) {
            if (currentFragment.handleKeyEvent(event)) {
                return true
            }
        }
        return if (drawer.isMenuActive()) false else drawer.handleKeyEvent(event)
    }

    /**
     * Returns false for intents the parser does not recognize. Otherwise it pops to root and
     * collapses the drawer first. A routing result opens its id's stack with the fragment's
     * arguments in an Intent; a non-routing result optionally switches stack and then adds the
     * fragment on top. Returns true on routing with an id, or when a non-routing link changes the
     * drawer item.
     */
    fun handleIntent(intent: Intent): Boolean {
        val result = deepLinkParser.parse(intent)
        if (result == null) {
            return false
        }
        val id = result.getNavigationId()
        val previousId = currentId
        //we start clean
        fragmentStack.popToRoot()
        drawer.setExpanded(false, false)
        if (result.isRouting()) {
            val b = Bundle()
            // Arguments are copied, and the target stack cleared, only when the fragment has
            // arguments and an id exists; otherwise an empty Bundle is sent.
            if (result.fragment.arguments != null && id != null) {
                fragmentStack.clearStackFor(id)
                b.putAll(result.fragment.arguments)
            }
            //start intent
            if (id != null) {
                fragmentStack.navigateTo(id, R.id.container, Intent().putExtras(b))
                // The drawer selection changes only when the link targets a different item than
                // the active one.
                if (id != previousId) {
                    drawer.selectItemById(id)
                }
                return true
            }
        } else {
            if (id != null) {
                fragmentStack.navigateTo(id, R.id.container, null)
            }
            showFragment(result.fragment, result.tag)
            if (id != null && id != previousId) {
                drawer.selectItemById(id)
                return true
            }
        }
        return false
    }

    /**
     * Shows the drawer again at depth 1, as onBackPressed does, then pops one fragment.
     */
    fun navigateBack() {
        if (fragmentStack.currentDepth == 1) {
            drawer.show()
        }
        fragmentStack.pop()
    }

    /**
     * Back handling order: an inactive menu with content shown first expands the drawer. Next, the
     * current page may consume the press. Then a non-root stack is popped, showing the drawer at
     * depth 1 and focusing the first drawer item when leaving search. False means nothing consumed
     * the press.
     */
    fun onBackPressed(): Boolean {
        if (!drawer.isMenuActive() && drawer.isContentShown()) {
            drawer.setExpanded(true)
            return true
        }
        val last = fragmentStack.currentFragment
        if (last is PageFragment && last.isBackPressHandled()) {
            return true
        }
        if (!fragmentStack.isAtRoot()) {
            if (fragmentStack.currentDepth == 1) {
                drawer.show()
            }
            if (last is SearchFragment) {
                drawer.focusFirstItem()
            }
            fragmentStack.pop()
            return true
        }
        //we can finish
        return false
    }

    /**
     * Every tag except "ChannelDetailFragment" hides the drawer, and this check uses the tag as
     * passed. A null tag is replaced by the fragment's simple class name only when adding to the
     * stack.
     */
    fun showFragment(f: Fragment, tag: String?) {
        if (tag != "ChannelDetailFragment") {
            drawer.hide()
        }
        fragmentStack.addWithAnimations(R.id.container, f, tag ?: f.javaClass.simpleName)
    }

    /**
     * Same as showFragment, except the drawer is always hidden and the name-to-view map is handed
     * to the stack for shared-element transitions.
     */
    fun showFragmentWithTransitions(
      f: Fragment,
      tag: String?,
      sharedElements: Map<String, View>
    ) {
        drawer.hide()
        fragmentStack.addWithSharedElements(R.id.container, f, tag ?: f.javaClass.simpleName, sharedElements)
    }

    /**
     * Maps ContentNavigator section ids to overlay fragments for channelId, and the live case
     * resolves the station's id through ChannelRegistry. Unknown ids do nothing.
     */
    fun navigateToSection(id: Int, channelId: String) {
        when (id) {
            ContentNavigator.ID_MISSED -> {
                showFragment(GuideFragment.newInstance(channelId), "GuideFragment")
            }
            ContentNavigator.ID_AZ -> {
                showFragment(
                    AlphabetFragment.newInstanceForChannel(channelId),
                    "AlphabetFragment"
                )
            }
            ContentNavigator.ID_LIVE -> showFragment(
                VideoFragment.createLive(
                    ChannelRegistry.getChannelIdForStation(channelId),
                    channelId
                ),
                "LiveFragment"
            )
            else -> {}
        }
    }

    /**
     * State
     */
    fun restoreState(savedState: Bundle?) {
        // A null bundle leaves currentId at -1 and the drawer untouched. The drawer is hidden when
        // it was not showing content at save time or when that flag is missing, since getBoolean
        // then returns false.
        if (savedState != null) {
            currentId = savedState.getInt("state_current_id", -1)
            fragmentStack.restoreState(savedState)
            val hint = savedState.getBoolean("state_showing_navigation_view")
            if (!hint) {
                drawer.hide()
            }
        }
    }

    /**
     * Writes the stack's state plus the two keys that restoreState reads back.
     */
    fun saveState(savedState: Bundle) {
        fragmentStack.saveState(savedState)
        savedState.putInt("state_current_id", currentId)
        savedState.putBoolean("state_showing_navigation_view", drawer.isContentShown())
    }

    companion object {
        /**
         * Stores a drawer item id under "arg_navigation_id" and returns the same intent for
         * chaining.
         */
        fun putNavigationId(id: Int, intent: Intent): Intent {
            return intent.putExtra("arg_navigation_id", id)
        }
    }

}
