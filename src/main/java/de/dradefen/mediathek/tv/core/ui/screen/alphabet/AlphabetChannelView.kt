/*
 * Shows the alphabet screen's channel list as a TV list with two delegates on one adapter: one for
 * the ARD entry and one for every other channel. Both report clicks to the same listener. Each
 * delegate keeps its own highlight, so updateSelection must be given the chosen channel to turn
 * off the other one. Focusing any row expands the app bar.
 */
package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.inject.events.PageFragment
import app.model.Channel
import app.resource.ids.DimenRes2
import app.resource.ids.ViewIds
import app.ui2.getViewDimensionPixelOffset
import com.google.android.material.appbar.AppBarLayout
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import io.cabriole.decorator.LinearMarginDecoration

class AlphabetChannelView(
    private val activity: PageFragment,
    private val listener: ChannelSelectListener
): TvListView(activity) {

    interface ChannelSelectListener {
        fun onChannelSelected(channel: Channel)
    }

    private val channelAdapter = ChannelAdapter(
        host = adapter,
        listener = listener
    )

    private val ardAdapter = ArdAdapter(listener = listener)

    /**
     * Finds the list by id in the fragment's root view rather than going through the attached
     * grid.
     */
    fun isChannelListVisible() = activity.requireView().findViewById<View>(ViewIds.alphabetChannelsRecyclerView).visibility == View.VISIBLE

    override fun onSelectionChanged(selectedPosition: Int) {
        super.onSelectionChanged(selectedPosition)

        // NO_POSITION means nothing is focused, so the bar is left as it is.
        if (selectedPosition != RecyclerView.NO_POSITION) {
            // Show the app bar
            activity.requireView().findViewById<AppBarLayout>(ViewIds.alphabetAppBar).setExpanded(true)
        }
    }

    fun updateSelection(channel: Channel) {
        if (channel.id == "ard") {
            channelAdapter.clearSelection()
        } else {
            ardAdapter.setSelected(false)
            // Rebinding position 0 is what makes the ARD row read the cleared flag, so this relies
            // on the ARD item being first in the list.
            adapter.notifyItemChanged(0)
        }
    }

    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)

        adapter.addDelegate(channelAdapter)
        adapter.addDelegate(ardAdapter)
    }

    override fun createItemDecorations(recyclerView: BaseGridView): List<RecyclerView.ItemDecoration> {
        val padding = recyclerView.getViewDimensionPixelOffset(DimenRes2.material_medium_padding)
        return listOf(
            LinearMarginDecoration(padding, 0, padding, 0, 0)
        )
    }

}
