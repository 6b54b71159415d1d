/*
 * Shows regional channels as one grid row and keeps that row hidden while it has nothing to show.
 * Each override calls the TvListView version first and then adds its own step. setItems sets
 * visibility from the new list, updateVisibility toggles it on request, configureRecyclerView adds
 * item spacing, and configureAdapter registers a ChannelAdapter delegate built from the
 * constructor's theme, click listener and tracker.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live.regional

import android.view.View
import androidx.leanback.widget.BaseGridView
import channel.ChannelAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import decoration.Decorations
import fragments.TvFragment
import items.MediaItem
import resources.Dimens
import resources.Themes
import rows.RowAdapter
import tracking.EventTracker
import views.ViewUtils

class RegionalChannelsListView(
    fragment: TvFragment,
    private val theme: Int = Themes.DEFAULT,
    private val channelClickListener: ChannelAdapter.ClickListener?,
    private val eventTracker: EventTracker
) : TvListView(fragment) {

    /**
     * After the parent stores the items, visibility follows the list: an empty list sets the grid
     * to GONE, and any item sets it to VISIBLE.
     */
    override fun <T : MediaItem?> setItems(list: List<T>, selectFirst: Boolean, reset: Boolean) {
        super.setItems(list, selectFirst, reset)

        // Hide regional channels row if empty
        gridView?.visibility = if(list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun configureRecyclerView(recyclerView: BaseGridView) {
        super.configureRecyclerView(recyclerView)

        recyclerView.addItemDecoration(
            Decorations.create(
                ViewUtils.getDimensionPixelSize(recyclerView, Dimens.SPACING)
            )
        )
    }

    /**
     * Updates visibility of regional channels for live screen.
     *
     * @param visible True to show the regional channels, false to hide them.
     */
    fun updateVisibility(visible: Boolean) {
        val recyclerView: BaseGridView = gridView ?: return
        // Returns without changing anything when the grid is missing or has no child views, so a
        // row with no laid-out items stays as it is even when updateVisibility(true) is called.
        if (recyclerView.childCount == 0) return

        recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun configureAdapter(adapter: RowAdapter) {
        super.configureAdapter(adapter)

        // Channel items are bound by this delegate, which is given the theme, the optional click
        // listener and the event tracker.
        adapter.addDelegate(ChannelAdapter(theme, channelClickListener, eventTracker))
    }
}
