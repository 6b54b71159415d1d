/*
 * Shows the guide's channel list and reports the focused channel to a ChannelSelectionListener.
 * setAdapter registers a ChannelDelegate that receives selectedChannelIdProvider as a function, so
 * the delegate reads the current selected id each time it calls it. onPositionSelected maps a
 * focused position to its GuideChannel and forwards it.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide.channels

import android.view.KeyEvent
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import channelrows.ChannelDelegate
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import decoration.SpacingItemDecoration
import epg.GuideChannel
import fragments.TvFragment
import res.R
import rows.RowAdapter
import views.ViewUtils

class GuideChannelListView(
    fragment: TvFragment,
    private val selectedChannelIdProvider: () -> String,
    private val channelSelectionListener: ChannelSelectionListener
) : TvListView(fragment) {

    override fun getItemDecorations(recyclerView: BaseGridView): List<RecyclerView.ItemDecoration> {
        val spacingItemDecoration = SpacingItemDecoration.withSpacing(
            ViewUtils.dimensionPixelSize(recyclerView, R.dimen.guide_spacing)
        )
        return listOf(spacingItemDecoration)
    }

    override fun onPositionSelected(position: Int) {
        super.onPositionSelected(position)

        // Returns early for NO_POSITION or an empty adapter, so no item is read and no listener
        // call is made. Other positions are cast, which assumes every item is a GuideChannel.
        if (position == RecyclerView.NO_POSITION || getAdapter().getItemCount() == 0) {
            return
        }

        val channel = getAdapter().getItem(position) as GuideChannel
        channelSelectionListener.onChannelSelected(channel)
    }

    override fun onKeyEvent(event: KeyEvent, consumeEdgeLeft: Boolean, consumeEdgeTop: Boolean, consumeEdgeRight: Boolean, consumeEdgeBottom: Boolean): Boolean {
        // Uses the same fixed edge flags as the calendar list, with only the right edge true,
        // whatever the caller passes.
        return super.onKeyEvent(event, false, false, true, false)
    }

    override fun setAdapter(adapter: RowAdapter) {
        super.setAdapter(adapter)
        adapter.addDelegate(ChannelDelegate(selectedChannelIdProvider))
    }

    interface ChannelSelectionListener {

        fun onChannelSelected(channel: GuideChannel)
    }
}
