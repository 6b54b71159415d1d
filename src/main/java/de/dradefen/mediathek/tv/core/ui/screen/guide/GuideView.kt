/*
 * Shows the guide as a list of GuideSection rows, one per channel, and keeps the selection on
 * selectedChannelId across list updates. Programme rows are drawn by a GuideProgramAdapter that
 * uses the shared view pool; its sections are cleared on every data change. A teaser click first
 * tells the fragment to skip its next refresh and then navigates through ContentClickHandler. No
 * item animator is used.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide

import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import guide.model.GuideItem
import guide.model.GuideSection
import app.common.DisplayItem
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler

class GuideView(private val fragment: GuideFragment, callback: ActionCallback? = null) : TvListView(fragment, callback), GuideTeaserAdapter.OnTeaserClickListener {

    private val navigator = ContentClickHandler(fragment)
    private val updater = GuideProgramAdapter(viewPool, this)

    /**
     * Starts empty unless the fragment sets it from its arguments; it then follows the user's
     * selection and falls back to the first channel when no row matches.
     */
    var selectedChannelId: String = ""

    override fun createItemAnimator(): RecyclerView.ItemAnimator? {
        return null
    }

    override fun onSelectionChanged(position: Int) {
        super.onSelectionChanged(position)
        // -1 and an empty list are ignored. Any other item is assumed to be a GuideSection.
        if (position != -1 && adapter.itemCount != 0) {
            val selected = adapter.getItemAt(position) as GuideSection
            selectedChannelId = selected.id
        }
    }

    override fun onBindAdapter(bindAdapter: DelegateDiffAdapter) {
        super.onBindAdapter(bindAdapter)
        bindAdapter.addDelegate(updater)
    }

    override fun onTeaserClicked(guideItem: GuideItem) {
        // Runs before navigation, so that returning from the opened content does not refresh the
        // guide and lose its position.
        fragment.suppressNextRefresh(guideItem)
        navigator.onTeaserClicked(guideItem)
    }

    override fun onDataChanged() {
        super.onDataChanged()
        updater.clearSections()
    }

    override fun onCurrentListChanged(previousList: List<DisplayItem>, currentList: List<DisplayItem>) {
        super.onCurrentListChanged(previousList, currentList)

        val listView = findGridView()
        if (listView != null && currentList.isNotEmpty()) {
            // When several rows match, the last one wins; with no match, index stays 0.
            var index = 0
            currentList.forEachIndexed { i, item ->
                if (item is GuideSection && item.id == selectedChannelId) {
                    index = i
                }
            }

            // Fall back to the first channel when the selected one is not found
            if (index == 0) {
                selectedChannelId = (currentList[0] as GuideSection).id
            }
            // Posted so that selection happens after the list update has been applied; position 0
            // is selected first, then the target index.
            listView.post {
                listView.setSelectedPosition(0)
                listView.setSelectedPosition(index)
            }
        }
    }
}
