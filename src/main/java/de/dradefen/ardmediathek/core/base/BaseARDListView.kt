package de.dradefen.ardmediathek.core.base

import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.domain.uimodels.lists.DelegateModel
import io.cabriole.lista.ListaController

/**
 * Base implementation of a recycler view based list view with item delegates arranged by a
 * [ListaController].
 */
abstract class BaseARDListView(fragment: BaseFragment,
                               pool: RecyclerView.RecycledViewPool = io.cabriole.lista.ListaUnboundedViewPool()) :
    ListaController<DelegateModel>(fragment.viewLifecycleOwner.lifecycle) {

    /**
     * Each list view owns its own adapter, which matches items by key() and compares their
     * contents with equals.
     */
    private val adapter: DelegateDiffAdapter = DelegateDiffAdapter()
}
