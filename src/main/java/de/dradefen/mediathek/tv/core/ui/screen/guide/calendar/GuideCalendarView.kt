/*
 * Shows a horizontal list of dates for the programme guide and reports date changes and selections
 * to a DateChangeListener. attachRecyclerView binds the view, fills the list through
 * updateDateHeader and then selects the last item. refreshDates repeats that fill only when the
 * day given by DateRules has moved since lastDate, and then calls onDateChanged. When focus lands
 * on an item, onPositionSelected passes that item's date to onDateSelected.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide.calendar

import adapterext.setItems
import android.view.KeyEvent
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import date.DateRules
import days.DateDelegate
import days.DateItem
import days.DateListFactory
import de.dradefen.mediathek.tv.core.recyclerview.TvHorizontalRecyclerView
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import decoration.SpacingItemDecoration
import fragments.TvFragment
import listener.ListItemListener
import res.R
import rows.RowAdapter
import views.ViewUtils

class GuideCalendarView(
    private val fragment: TvFragment,
    private val dateChangeListener: DateChangeListener,
    listener: ListItemListener? = null,
    private val dateRules: DateRules = DateRules()
) : TvListView(fragment, listener) {

    /**
     * Day used for the last fill. Because it starts at 0, the first updateDateHeader call fills
     * the list unless dayOf returns 0.
     */
    private var lastDate: Long = 0

    override fun getItemDecorations(recyclerView: BaseGridView): List<RecyclerView.ItemDecoration> {
        val spacingItemDecoration = SpacingItemDecoration(
            ViewUtils.dimensionPixelSize(recyclerView, R.dimen.guide_spacing),
            bottomSpacing = 0
        )
        return listOf(spacingItemDecoration)
    }

    override fun setAdapter(adapter: RowAdapter) {
        super.setAdapter(adapter)
        // The delegate gets the day computed at this moment, not the value later stored in
        // lastDate.
        adapter.addDelegate(DateDelegate(date = getCurrentDate()))
    }

    override fun onPositionSelected(position: Int) {
        super.onPositionSelected(position)

        // NO_POSITION yields null, so no listener call is made. Any other position is cast, which
        // assumes every adapter item is a DateItem.
        val dateModel = if (position != RecyclerView.NO_POSITION) {
            getAdapter().getItem(position) as DateItem
        } else {
            null
        }

        dateModel?.run {
            dateChangeListener.onDateSelected(date)
        }
    }

    private fun getCurrentDate(): Long {
        return dateRules.dayOf(System.currentTimeMillis())
    }

    fun refreshDates() {
        updateDateHeader()
    }

    private fun updateDateHeader() {
        val currentDate = getCurrentDate()
        // Skips both the rebuild and the onDateChanged callback when the day is unchanged, for
        // example on repeated refreshDates calls within one day.
        if (currentDate != lastDate) {
            lastDate = currentDate
            getAdapter().setItems(
                DateListFactory(todayPrefix = fragment.resources.getString(R.string.guide_today), yesterdayPrefix = fragment.resources.getString(R.string.guide_yesterday)).create(lastDate)
            )
            dateChangeListener.onDateChanged(lastDate)
        }
    }

    fun attachRecyclerView(recyclerView: TvHorizontalRecyclerView) {
        super.bindRecyclerView(recyclerView)
        updateDateHeader()
        // Runs after updateDateHeader so that the item count already includes the date list just
        // set.
        recyclerView.setSelectedPosition(getAdapter().getItemCount() - 1)
    }

    override fun onKeyEvent(event: KeyEvent, consumeEdgeLeft: Boolean, consumeEdgeTop: Boolean, consumeEdgeRight: Boolean, consumeEdgeBottom: Boolean): Boolean {
        // Ignores the caller's edge flags and passes fixed ones, with only the right edge set to
        // true.
        return super.onKeyEvent(event, false, false, true, false)
    }

    interface DateChangeListener {

        fun onDateSelected(date: Long)
        fun onDateChanged(date: Long)
    }
}
