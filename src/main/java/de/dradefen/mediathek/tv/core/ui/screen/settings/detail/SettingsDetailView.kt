/*
 * Shows the detail pane for a selected setting. It picks the first delegate in a fixed list that
 * accepts the item, inflates that delegate's layout into the settings container and binds it.
 * Inflated views are cached by layout id and reused. Focus, key and back queries go to whichever
 * delegate is active. When the fragment's view is destroyed, every delegate releases its views and
 * the cache is emptied.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.media.tv.client.core.ui.R
import app.inject.events.PageFragment
import de.dradefen.mediathek.tv.core.ui.screen.settings.SettingsViewModel
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem

class SettingsDetailView(
    private val fragment: PageFragment,
    private val viewModel: SettingsViewModel,
    preferences: SharedPreferences,
    actions: ActionSettingDelegate.OnActionSelectedListener,
    multiToggleListener: MultiToggleSetting.MultiToggleListener,
    toggleListener: ToggleSetting.ToggleListener
) :
    LifecycleObserver {
    private val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()
    private val delegates: MutableList<SettingDelegate> = ArrayList()
    private var activeDelegate: SettingDelegate? = null

    /**
     * Order matters because the first match wins; BaseLayoutSettingDelegate accepts everything and
     * so must stay last.
     */
    init {
        delegates += MultiToggleSetting(preferences, multiToggleListener)
        delegates += ToggleSetting(preferences, toggleListener)
        delegates += ActionSettingDelegate(actions)
        delegates += RecyclerSettingDelegate(viewModel, fragment)
        delegates += OssLicensesSetting()
        delegates += HelpSettingDelegate()
        delegates += BaseLayoutSettingDelegate()

        // This uses the view lifecycle, so the object has to be created after the fragment's view
        // exists.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    private fun getSettingsContainer(): FrameLayout {
        return fragment.requireView().findViewById(R.id.settingsContainer)
    }

    private fun inflateView(@LayoutRes layoutRes: Int): View {
        var view = viewCache[layoutRes]
        val container = getSettingsContainer()
        if (view == null) {
            // The view is inflated without being attached to the container; showSettings adds it
            // after removing the previous view.
            view = LayoutInflater.from(container.context).inflate(layoutRes, container, false)
            viewCache[layoutRes] = view
        }
        return view
    }

    fun canGoBack(): Boolean {
        // With no active delegate the answer is false.
        return activeDelegate?.canGoBack() ?: false
    }

    fun requestInitialFocus() {
        activeDelegate?.requestInitialFocus()
    }

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return activeDelegate?.onKeyEvent(event) ?: false
    }

    fun showSettings(item: SettingItem) {
        val container = getSettingsContainer()
        container.removeAllViews()
        activeDelegate = null

        for (delegate in delegates) {
            if (delegate.accepts(item)) {
                val view = inflateView(delegate.layoutId)
                container.addView(view)
                delegate.bindView(view, item)
                activeDelegate = delegate

                break
            }
        }
    }

    fun setContentVisible(visible: Boolean) {
        val container = getSettingsContainer()

        // Alpha hides the content without changing layout or removing the views.
        container.alpha = if (visible) 1.0f else 0.0f
    }

    fun detachDelegate() {
        activeDelegate?.onDetach()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentViewDestroyed() {
        for (delegate in delegates) {
            delegate.release()
        }
        // Cached views belong to the destroyed view hierarchy, so they must not be reused by the
        // next one.
        viewCache.clear()
    }
}
