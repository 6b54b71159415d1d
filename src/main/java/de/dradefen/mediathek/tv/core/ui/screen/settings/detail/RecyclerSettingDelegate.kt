/*
 * Shows the DATA_PROTECTION or IMPRESS legal text, chosen by InfoSetting identifier 2 or 3, as a
 * scrolling list fed by SettingsViewModel. The view model's items are observed once, at
 * construction. Each bind clears the list and asks for the matching text type; loading state
 * toggles the progress bar and a successful result replaces the list. D-pad up and down scroll the
 * list directly.
 */
package de.dradefen.mediathek.tv.core.ui.screen.settings.detail

import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment2.getLifecycleOwner
import app.livedata2.MainThreadObserver
import app.usecase.session.LegalTextUseCase
import app.tv.keyevent.KeyEvents
import app.media.tv.client.core.ui.R
import app.inject.events.HeaderAdapter
import app.inject.events.PageFragment
import app.inject.events.TextAdapter
import app.ui2.getViewDimensionPixelOffset
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.ui.screen.settings.SettingsViewModel
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.InfoSetting
import de.dradefen.mediathek.tv.core.ui.screen.settings.items.SettingItem
import io.cabriole.decorator.LinearMarginDecoration

class RecyclerSettingDelegate(private val viewModel: SettingsViewModel, private val fragment: PageFragment) :
    BaseSettingDelegate<InfoSetting>(R.layout.settings_recyclerview) {
    private val adapter = DelegateDiffAdapter()
    private var progressBar: View? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Set after a D-pad scroll so that the following key-up is consumed as well.
     */
    private var scrollToggle = false

    init {
        adapter.addDelegate(HeaderAdapter(R.layout.settings_header_adapter))
        adapter.addDelegate(TextAdapter())

        // Registered once for the fragment's lifecycle owner rather than on each bind, so one
        // observer serves every later bind; progressBar is accessed null-safely because it is null
        // after release.
        viewModel.items.observe(fragment.getLifecycleOwner(), MainThreadObserver(fragment.idlingResource, { state ->
            progressBar?.isVisible = state.isLoading

            if (state.isSuccess) {
                adapter.setItems(state.data)
            }
        }, isSuppressed = { false && fragment.isHidden }))

    }
    override fun onKeyEvent(event: KeyEvent): Boolean {
        // Swallow the key-up that follows a handled scroll
        if (KeyEvents.isKeyUp(event) && scrollToggle) {
            scrollToggle = false

            return true
        }

        val recycler = recyclerView

        // Keys other than D-pad up and down, and any key while no list is bound, return to the
        // caller unhandled.
        if (recycler == null || !(KeyEvents.isDpadUp(event) || KeyEvents.isDpadDown(event))) {
            return false
        }

        if (KeyEvents.isDpadDown(event)) {
            // Each press scrolls a fifth of the visible height: a 1000 px tall list moves 200 px
            // down, or 200 px up for D-pad up.
            recycler.smoothScrollBy(0, recycler.height / 5)
        } else {
            recycler.smoothScrollBy(0, -recycler.height / 5)
        }

        scrollToggle = true
        
        return true
    }

    override fun accepts(item: SettingItem): Boolean {
        return item is InfoSetting && (item.identifier == 2 || item.identifier == 3)
    }

    override fun requestInitialFocus() {
        super.requestInitialFocus()
        recyclerView?.requestFocus()
    }

    override fun release() {
        recyclerView = null
        progressBar = null
    }

    override fun bindContent(view: View, item: InfoSetting) {
        // Clearing first keeps the previous text from showing while the new type loads.
        adapter.setItems(ArrayList(), false)

        // Setup runs only on the first bind after release, because the view cached by layout id is
        // reused until then.
        if (recyclerView == null) {
            progressBar = view.findViewById(R.id.detailInfoProgressBar)
            recyclerView = view.findViewById<RecyclerView?>(R.id.detailSettingsRecyclerView).apply {
                this!!.setHasFixedSize(true)
                layoutManager = LinearLayoutManager(view.context)
                addItemDecoration(LinearMarginDecoration(
                        top = getViewDimensionPixelOffset(R.dimen.material_large_padding),
                        bottom = getViewDimensionPixelOffset(R.dimen.material_large_padding)))
                adapter = this@RecyclerSettingDelegate.adapter

                requestFocus()
            }

        }

        if (item.identifier == 3) {
            viewModel.loadItems(LegalTextUseCase.LegalTextType.IMPRESS)
        } else if (item.identifier == 2) {
            viewModel.loadItems(LegalTextUseCase.LegalTextType.DATA_PROTECTION)
        }
    }
}
