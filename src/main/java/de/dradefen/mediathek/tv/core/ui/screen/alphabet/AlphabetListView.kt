/*
 * Shows the alphabet screen's results as a three-column vertical TV grid of series teasers. Clicks
 * go through a content click handler built on the same fragment. The app bar stays expanded only
 * while focus is in the first row, and added items use a 400 ms add animation.
 */
package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.inject.events.PageFragment
import app.resource.ids.DimenRes2
import app.resource.ids.ViewIds
import app.ui2.getViewDimensionPixelOffset
import com.google.android.material.appbar.AppBarLayout
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler
import de.dradefen.mediathek.tv.core.ui.screen.series.adapter.SeriesTeaserAdapter
import io.cabriole.decorator.ColumnProvider
import io.cabriole.decorator.GridMarginDecoration

class AlphabetListView(
    private val activity: PageFragment
): TvListView(activity) {

    private val navigator = ContentClickHandler(activity)

    override fun onSelectionChanged(selectedPosition: Int) {
        super.onSelectionChanged(selectedPosition)

        val actionBar = activity.requireView().findViewById<AppBarLayout>(ViewIds.alphabetAppBar)
        // With three columns, positions 0 to 2 form the first row. Focus on 4 collapses the bar,
        // and NO_POSITION (-1) also keeps it expanded.
        actionBar.setExpanded(selectedPosition <= 2)
    }

    fun setupRecyclerView(recyclerView: TvVerticalRecyclerView) {
        super.attach(recyclerView)
        recyclerView.setScrollMinIntervalMs(0)
        // Must match the 3 returned by the column provider below, or the grid margins will not
        // line up with the columns.
        recyclerView.setNumColumns(3)
    }

    override fun onBindAdapter(adapter: DelegateDiffAdapter) {
        super.onBindAdapter(adapter)

        adapter.addDelegate(SeriesTeaserAdapter.create(navigator, 0, false, true))
    }

    override fun createItemAnimator(): RecyclerView.ItemAnimator? {
        // If the base class gives no animator, none is used and nothing is changed.
        return super.createItemAnimator()?.also {
            it.addDuration = 400
        }
    }

    override fun createItemDecorations(recyclerView: BaseGridView): List<RecyclerView.ItemDecoration> {
        val padding = recyclerView.getViewDimensionPixelOffset(DimenRes2.material_medium_padding)
        return listOf(
            GridMarginDecoration(
                padding,
                object : ColumnProvider {
                    override fun a(): Int {
                        return 3
                    }
                },
            )
        )
    }

}
