/*
 * Builds the guide's teaser list on top of TvListView. It adds top spacing above each item, plugs
 * a GuideTeaserAdapter delegate into the row adapter that the base class prepares, and releases
 * that delegate on destroy. Key events go to the base class with fixed edge flags.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide.teaser

import android.view.KeyEvent
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import basefragment.BaseFragment
import de.dradefen.mediathek.tv.core.recyclerview.TvListView
import de.dradefen.mediathek.tv.core.ui.main.MainViewModel
import decoration.Decorations
import guideadapter.GuideTeaserAdapter
import guideadapter.TeaserListeners
import res.Dimens
import rowadapter.RowAdapter
import viewutil.ViewUtils

/**
 * Grid for guide teasers
 */
class GuideView(
    fragment: BaseFragment,
    teaserClickListener: TeaserListeners.Click,
    mainViewModel: MainViewModel
) : TvListView(fragment) {

    private val teaserAdapter = GuideTeaserAdapter(teaserClickListener, getAdapterContext(), mainViewModel)

    override fun getItemDecorations(recyclerView: BaseGridView): List<RecyclerView.ItemDecoration> {
        return listOf(Decorations.create(
            top = ViewUtils.getDimension(recyclerView, Dimens.guideItemSpacing)
        ))
    }

    override fun onKeyEvent(event: KeyEvent, consumeEdgeLeft: Boolean, consumeEdgeTop: Boolean, consumeEdgeRight: Boolean, consumeEdgeBottom: Boolean): Boolean {
        // The caller's edge flags are ignored: left and right are always passed as true, top and
        // bottom as false.
        return super.onKeyEvent(event, true, false, true, false)
    }

    override fun setupAdapter(adapter: RowAdapter) {
        super.setupAdapter(adapter)
        // Delegate is added after the base setup has run on the adapter.
        adapter.addDelegate(teaserAdapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The teaser adapter is released only after the base teardown has finished.
        teaserAdapter.release()
    }
}
