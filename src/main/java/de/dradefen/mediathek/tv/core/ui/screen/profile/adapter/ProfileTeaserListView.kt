/*
 * Lays out profile teasers and lists in a three-column vertical grid. configureRecyclerView sets
 * three columns on the grid, and the companion's span lookup also reports three spans. Both item
 * decorations rely on that lookup, so the two values must stay equal. configureAdapter registers a
 * teaser presenter and a list presenter, both built through one FragmentHelper made from the
 * fragment.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile.adapter

import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import decoration.Decoration
import decoration.DividerDecoration
import decoration.GridSpacingDecoration
import decoration.SpanSizeLookup
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.ui.main.MainViewModel
import fragments.TvFragment
import helper.FragmentHelper
import items.MediaItem
import lists.ListPresenter
import resources.Dimens
import rows.RowAdapter
import teaser.TeaserPresenter
import views.ViewUtils

class ProfileTeaserListView(
    private val fragment: TvFragment,
    private val mainViewModel: MainViewModel
) : TvListView(fragment) {

    private val fragmentHelper = FragmentHelper(fragment)

    /**
     * Both decorations share the same span lookup. The divider uses the standard spacing, while
     * the grid spacing applies the wider spacing above and below items.
     */
    override fun createItemDecorations(recyclerView: BaseGridView): List<RecyclerView.ItemDecoration> {
        return listOf<Decoration>(
            DividerDecoration(
                ViewUtils.getDimensionPixelSize(
                    recyclerView,
                    Dimens.SPACING
                ),
                spanSizeLookup
            ),
            GridSpacingDecoration(
                top = ViewUtils.getDimensionPixelSize(recyclerView, Dimens.SPACING_WIDE),
                bottom = ViewUtils.getDimensionPixelSize(recyclerView, Dimens.SPACING_WIDE),
                spanSizeLookup = spanSizeLookup
            )
        )
    }

    override fun <T : MediaItem?> setItems(list: List<T>, selectFirst: Boolean, reset: Boolean) {
        super.setItems(list, selectFirst, reset)
    }

    override fun configureRecyclerView(recyclerView: BaseGridView) {
        super.configureRecyclerView(recyclerView)

        (recyclerView as TvVerticalRecyclerView).setNumColumns(3)
    }

    override fun configureAdapter(adapter: RowAdapter) {
        super.configureAdapter(adapter)

        // Both presenters take the fragment's context provider, and only the list presenter also
        // receives the main view model.
        adapter.addDelegate(TeaserPresenter.create(fragmentHelper, contextProvider = fragment.contextProvider))
        adapter.addDelegate(ListPresenter.create(fragmentHelper, mainViewModel, contextProvider = fragment.contextProvider))
    }

    companion object {
        /**
         * Held in the companion object, so every instance shares this one lookup. Its count of 3
         * matches the columns set in configureRecyclerView, so change both together.
         */
        private val spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanCount(): Int {
                return 3
            }
        }
    }
}
