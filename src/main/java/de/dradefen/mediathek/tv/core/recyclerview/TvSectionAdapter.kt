/*
 * A base class for Lista sections whose holders are typed by a DelegateModel subtype T. It carries
 * a shared view pool and a ScrollStateManager that clearSections empties.
 */
package de.dradefen.mediathek.tv.core.recyclerview

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.ardmediathek.domain.uimodels.lists.DelegateModel
import io.cabriole.lista.ListaSectionViewHolder

abstract class TvSectionAdapter<T : DelegateModel>(
    @LayoutRes layoutRes: Int,
    protected val viewPool: RecyclerView.RecycledViewPool = io.cabriole.lista.ListaUnboundedViewPool(),
    protected val sectionConfig: ScrollStateManager = ScrollStateManager()
) : io.cabriole.lista.ListaSection<DelegateModel>(layoutRes) {
    fun clearSections() {
        sectionConfig.clear()
    }

    /**
     * Unchecked cast: the typed holder from createViewHolder is exposed as a DelegateModel holder,
     * so binding must only feed it items of type T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun f(view: View): ListaSectionViewHolder<DelegateModel> =
        createViewHolder(view) as ListaSectionViewHolder<DelegateModel>

    abstract fun createViewHolder(view: View): ListaSectionViewHolder<T>
}
