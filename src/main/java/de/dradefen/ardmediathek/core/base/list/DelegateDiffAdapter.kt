/*
 * ListaAdapter over DelegateModel items whose DiffUtil callback matches items by key and compares
 * their contents with equals.
 */
package de.dradefen.ardmediathek.core.base.list

import androidx.recyclerview.widget.DiffUtil
import de.dradefen.ardmediathek.domain.uimodels.lists.DelegateModel
import io.cabriole.lista.ListaAdapter

/**
 * Adapter for internal list view implementations providing their own view delegates.
 */
open class DelegateDiffAdapter : ListaAdapter<DelegateModel>(DIFF_CALLBACK) {

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DelegateModel>() {
            override fun areItemsTheSame(oldItem: DelegateModel, newItem: DelegateModel): Boolean {
                // Equal keys mark the same item, so it is updated in place rather than removed and
                // inserted.
                return oldItem.getKey() == newItem.getKey()
            }

            override fun areContentsTheSame(oldItem: DelegateModel, newItem: DelegateModel): Boolean {
                // Checked only for pairs with the same key; unequal models are rebound.
                return oldItem == newItem
            }
        }
    }
}
