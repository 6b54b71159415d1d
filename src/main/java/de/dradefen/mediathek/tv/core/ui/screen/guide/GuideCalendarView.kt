/*
 * Shows a horizontal row of broadcast days, oldest first and ending with today, and reports the
 * chosen day to a CalendarListener. currentDay caches the start of the current broadcast day.
 * bindView and refresh recompute it, rebuild the day models when it has moved, and then call
 * onDateChanged. When the grid's selection changes, the position is mapped back to its DayModel
 * and onDaySelected receives that day's date. restoredState must be assigned before bindView,
 * which reads it to decide whether to select today.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide

import android.view.View
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import app.common.DisplayItem
import app.util2.BroadcastDay
import de.dradefen.mediathek.tv.core.app.R
import app.inject.events.PageFragment
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import de.dradefen.mediathek.tv.core.recyclerview.TvHorizontalRecyclerView
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder
import app.ui2.getViewDimensionPixelOffset
import io.cabriole.decorator.LinearBoundsMarginDecoration
import io.cabriole.lista.ListaSectionViewHolder
import java.text.SimpleDateFormat
import java.util.Locale

class GuideCalendarView(val fragment: PageFragment,
                        private val listener: CalendarListener,
                        callback: ActionCallback? = null) : TvListView(fragment, callback) {

    /**
     * Used only for the entries older than yesterday, giving a short German weekday plus day and
     * month.
     */
    private val dateFormat = SimpleDateFormat("EEE dd.MM.", Locale.GERMAN)
    /**
     * With 6, the loop below yields the days 6 to 2 back, so the list holds seven entries: six
     * days ago through today.
     */
    private val dayCount = 6

    /**
     * Entries are added oldest first, so today is always the last item; bindView relies on this
     * when it selects itemCount - 1.
     */
    private fun buildDayModels() : List<DayModel> {
        val models = mutableListOf<DayModel>()
        for (i in 0 until (dayCount - 1)) {
            // For example, i = 0 gives six days before currentDay and i = 4 gives two days before;
            // days 1 and 0 are added below with string-resource labels instead of formatted dates.
            val date = BroadcastDay.minusDays(dayCount - i, currentDay)
            val title = dateFormat.format(date)
            models.add(DayModel(date, title))
        }

        // Special date header for yesterday
        val yesterday = BroadcastDay.minusDays(1, currentDay)
        val yesterdayDate = fragment.resources.getString(R.string.guide_yesterday)
        models.add(DayModel(yesterday, yesterdayDate))

        // Special date header for today
        val today = BroadcastDay.minusDays(0, currentDay)
        val todayDate = fragment.resources.getString(R.string.guide_today)
        models.add(DayModel(today, todayDate))

        return models
    }

    private fun startOfToday(): Long {
        return BroadcastDay.broadcastDayStart(System.currentTimeMillis())
    }

    /**
     * Because currentDay starts at 0, the first call normally rebuilds the list and notifies the
     * listener; later calls do so only after the broadcast day rolls over.
     */
    private fun refreshIfDayChanged() {
        val startOfToday = startOfToday()
        if(startOfToday != currentDay) {
            // currentDay is assigned before buildDayModels, which reads it to compute every
            // entry's date.
            currentDay = startOfToday
            adapter.setItems(buildDayModels())
            listener.onDateChanged(currentDay)
        }
    }

    /**
     * Holds the value from BroadcastDay.broadcastDayStart for the day the list was last built; it
     * stays 0 until the first refreshIfDayChanged.
     */
    private var currentDay = 0L

    /**
     * Set by the fragment when its view comes back from saved state; the grid then keeps the
     * restored selection instead of selecting today.
     */
    var restoredState = false

    override fun onSelectionChanged(position: Int) {
        super.onSelectionChanged(position)
        // -1 means nothing is selected. The cast assumes each item is a DayModel, which holds for
        // the list built by buildDayModels.
        if (position != -1) {
            val currentItem = adapter.getItemAt(position) as DayModel
            listener.onDaySelected(currentItem.date)
        }
    }

    fun refresh() {
        refreshIfDayChanged()
    }

    fun bindView(listView: TvHorizontalRecyclerView) {
        super.attach(listView)

        // Fills the adapter first, so that itemCount - 1 points at today and not at -1 on an empty
        // list.
        refreshIfDayChanged()
        // Today is selected before the first layout too, which would otherwise report the first day.
        if (!restoredState) listView.selectedPosition = adapter.itemCount - 1

        // Select today once the list has been laid out
        OneShotPreDrawListener.add(listView) {
            if (!restoredState) {
                // Repeated after layout, because a selection made before the first layout may not
                // stick. Focus is forced onto the row only if the calendar currently owns focus.
                listView.setSelectedPosition(adapter.itemCount - 1)

                if(isFocused()) {
                    listView.setFocusing(true)
                }
            }
        }
    }

    override fun onBindAdapter(bindAdapter: DelegateDiffAdapter) {
        super.onBindAdapter(bindAdapter)
        // The adapter captures the start of today once, at bind time. Entries with that date are
        // drawn as selected.
        bindAdapter.addDelegate(DayAdapter(startOfToday()))
    }

    override fun createItemDecorations(listView: BaseGridView): List<RecyclerView.ItemDecoration> {
        return listOf(LinearBoundsMarginDecoration(
                listView.getViewDimensionPixelOffset(R.dimen.safe_area_horizontal_margin),
                0,
                listView.getViewDimensionPixelOffset(R.dimen.safe_area_horizontal_margin),
                0,
                0
        ))
    }

    data class DayModel(val date: Long, val title: String) : DisplayItem {
        /**
         * Keyed by date, so diffing treats entries for the same day as the same item even when the
         * title changes, for example from a date to the "today" label.
         */
        override fun getKey(): String = date.toString()
    }

    class DayAdapter(val date: Long) : DelegateSectionAdapter<DayModel>(R.layout.guide_day_adapter) {

        /**
         * Shared by every holder of this adapter, so only the most recently focused item view
         * keeps isSelected set.
         */
        private var selectedView: View? = null

        override fun matchesItem(item: Any?): Boolean {
            return item is DayModel
        }

        override fun createSectionHolder(view: View): ListaSectionViewHolder<DayModel> {
            return DayViewHolder(view)
        }

        inner class DayViewHolder(itemView: View) : TvItemViewHolder<DayModel>(itemView) {
            private val dayText = itemView.findViewById<TextView>(R.id.guideDayTextView)

            override fun onFocusGained() {
                super.onFocusGained()
                // Clears the highlight on the previously focused day before moving it to this one.
                selectedView?.isSelected = false
                selectedView = itemView
                selectedView?.isSelected = true
            }

            override fun bindItem(item: DayModel) {
                super.bindItem(item)
                itemView.contentDescription = item.title
                dayText.text = item.title
                // On bind, only today's entry is marked; onFocusGained then moves the mark as
                // focus moves.
                itemView.isSelected = item.date == date
            }
        }
    }

    /**
     * onDaySelected fires on every grid selection; onDateChanged fires only when the broadcast day
     * has changed since the list was built.
     */
    interface CalendarListener {
        fun onDaySelected(date: Long)
        fun onDateChanged(date: Long)
    }

}
