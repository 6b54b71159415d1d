/*
 * Drives a TabLayout of season tabs on the series screen. showTabs rebuilds one tab per season and
 * may preselect one by title; selecting a tab reports its text to SeasonSelectedListener, while
 * the next and previous methods only move scroll and focus. The layout comes from setTabLayout,
 * and most methods do nothing while it is null. On destroy of the view lifecycle the tab listeners
 * are cleared and the layout dropped. Focus changes of the layout and every tab go to the optional
 * focus listener.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.model.series.SeriesDetailsModel
import de.dradefen.mediathek.tv.core.focus.ActionCallback as FocusListener
import app.inject.events.PageFragment
import com.google.android.material.tabs.TabLayout

class SeriesSeasonTabView(
    private val fragment: PageFragment,
    private val listener: SeasonSelectedListener,
    private var focusListener: FocusListener? = null
) : View.OnFocusChangeListener, TabLayout.OnTabSelectedListener, DefaultLifecycleObserver {

    private var tabLayout: TabLayout? = null
    /**
     * Index tracked apart from the layout's selection; selectNextTab and selectPreviousTab change
     * it without selecting a tab.
     */
    private var selectedIndex: Int = 0

    fun interface SeasonSelectedListener {
        fun onSeasonSelected(season: String)
    }

    init {
        // Tying the observer to the view lifecycle makes onDestroy run when the fragment's view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }

    private fun selectTab(index: Int) {
        tabLayout?.let { local ->
            if (index < local.tabCount) {
                // The same index again does nothing, so index 0 right after showTabs neither
                // selects nor focuses.
                if (selectedIndex != index) {
                    selectedIndex = index
                    local.setScrollPosition(selectedIndex, 0f, false, false)
                    local.getTabAt(selectedIndex)?.let {
                        // With the listener attached, this selection reports the season through
                        // onTabSelected.
                        local.selectTab(it)
                        it.view.requestFocus()
                    }
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.select()
        // A tab without text reports nothing.
        tab.text?.let {
            listener.onSeasonSelected(it.toString())
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    fun requestSelectedTabFocus() {
        tabLayout?.getTabAt(selectedIndex)?.view?.requestFocus()
    }

    fun selectNextTab() {
        tabLayout?.let {
            // Stops at the last tab; only scroll and focus move, and no season is reported.
            if (selectedIndex < it.tabCount - 1) {
                selectedIndex++
                tabLayout?.setScrollPosition(selectedIndex, 0f, false, false)
                tabLayout?.getTabAt(selectedIndex)?.view?.requestFocus()
            }
        }
    }

    fun selectPreviousTab() {
        // Stops at the first tab, again without reporting a season.
        if (selectedIndex > 0) {
            selectedIndex--
            tabLayout?.setScrollPosition(selectedIndex, 0f, false, false)
            tabLayout?.getTabAt(selectedIndex)?.view?.requestFocus()
        }
    }

    fun hide() {
        tabLayout?.isVisible = false
    }

    fun isVisible(): Boolean {
        return tabLayout?.visibility == View.VISIBLE
    }

    fun setFocusListener(focusListener: FocusListener?) {
        this.focusListener = focusListener
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.focusListener?.onFocusChanged(hasFocus)
    }

    fun showTabs(seriesModel: SeriesDetailsModel, selectedSeason: String?) {
        tabLayout?.let { local ->
            if (seriesModel.seasons.isEmpty()) {
                // With no seasons the layout is hidden and keeps its old tabs.
                hide()
            } else {
                // Fades in from transparent over 500 ms.
                local.alpha = 0f
                local.visibility = View.VISIBLE
                local.animate().alpha(1f).duration = 500

                // The listener is removed while rebuilding, so the automatic selection of the
                // first added tab does not report a season; it is added again afterwards.
                local.removeOnTabSelectedListener(this)
                local.removeAllTabs()
                // Index 0 matches the first tab, which the layout selects when it is added.
                selectedIndex = 0
                seriesModel.seasons.forEach {
                    local.newTab()
                        .let { tab: TabLayout.Tab ->
                            tab.text = it.seasonTitle
                            tab.view.isFocusable = true
                            tab.view.isFocusableInTouchMode = true
                            tab.view.onFocusChangeListener = this
                            local.addTab(tab)
                        }
                }
                local.addOnTabSelectedListener(this)
                local.onFocusChangeListener = this

                // selectedSeason is compared with the tab text, the season title, ignoring case. The
                // first match wins, and with no match the selection stays unchanged.
                selectedSeason?.let {
                    // The preselection loop returns after the first match.
                    for (index in 0 until seriesModel.seasons.size) {
                        if (seriesModel.seasons[index].seasonTitle.equals(selectedSeason, ignoreCase = true)) {
                            selectTab(index)
                            return
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing listeners and dropping the reference keeps the layout of a destroyed view from
        // being held.
        tabLayout?.clearOnTabSelectedListeners()
        tabLayout = null
    }

    fun setTabLayout(tabLayout: TabLayout?) {
        this.tabLayout = tabLayout
    }
}
