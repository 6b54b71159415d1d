package de.dradefen.ardmediathek.core.base.list

import android.view.View
import androidx.annotation.LayoutRes
import de.dradefen.ardmediathek.domain.uimodels.lists.DelegateModel
import io.cabriole.lista.ListaSectionViewHolder
import io.cabriole.lista.ListaSection

/**
 * Adapter for list sections of type [T], creating their view holders from the given layout.
 */
abstract class DelegateSectionAdapter<T : DelegateModel>(
    @LayoutRes layoutResId: Int
) : ListaSection<DelegateModel>(layoutResId) {

    /**
     * Subclasses return a holder typed to their own section model T.
     */
    abstract fun createSectionHolder(view: View): ListaSectionViewHolder<T>

    @Suppress("UNCHECKED_CAST")
    override fun f(view: View): ListaSectionViewHolder<DelegateModel> {
        val holder = createSectionHolder(view)
        // Unchecked cast: binding an item that is not a T fails with ClassCastException inside the
        // holder.
        return holder as ListaSectionViewHolder<DelegateModel>
    }

}
