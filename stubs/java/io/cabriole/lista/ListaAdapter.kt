/*
 * Stand-in for io.cabriole.lista.ListaAdapter of the Lista list-adapter library (no registry serves
 * it). Written from the app's callers: only the members they call.
 */
package io.cabriole.lista

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over one list of items, each shown by the first added section that matches
 * it. New lists are compared with the old one through [diffCallback], so only the changed rows are
 * updated.
 */
open class ListaAdapter<T : Any>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<ListaSectionViewHolder<T>>() {

    private val sections = mutableListOf<ListaSection<T>>()
    private val sectionsByType = SparseArray<ListaSection<T>>()
    private val listeners = mutableListOf<AsyncListDiffer.ListListener<T>>()
    private var items: List<T> = emptyList()

    /** Adds a section; for each item the first added section that matches it is used. */
    fun addDelegate(section: ListaSection<T>) {
        sections.add(section)
    }

    /**
     * Replaces the items. With [useDiff] only the rows that changed are updated, else all rows are
     * rebound. Listeners are told of the new list afterwards.
     */
    fun setItems(items: List<T>, useDiff: Boolean = true) {
        val previous = this.items
        val current = items.toList()
        this.items = current
        if (useDiff) {
            DiffUtil.calculateDiff(ItemsDiff(previous, current)).dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
        listeners.toList().forEach { it.onCurrentListChanged(previous, current) }
    }

    fun getItemAt(position: Int): T = items[position]

    fun addListener(listener: AsyncListDiffer.ListListener<T>) {
        listeners.add(listener)
    }

    fun removeListener(listener: AsyncListDiffer.ListListener<T>) {
        listeners.remove(listener)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val section = sections.firstOrNull { it.matchesItem(item) }
            ?: throw IllegalStateException("No section of this adapter matches $item")
        val type = section.viewType
        val known = sectionsByType.get(type)
        check(known == null || known.javaClass == section.javaClass) {
            "Sections ${known?.javaClass?.name} and ${section.javaClass.name} share view type $type"
        }
        sectionsByType.put(type, section)
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListaSectionViewHolder<T> {
        val section = sectionsByType.get(viewType)
            ?: throw IllegalStateException("No section of this adapter has view type $viewType")
        return section.createHolder(parent)
    }

    override fun onBindViewHolder(holder: ListaSectionViewHolder<T>, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onBindViewHolder(holder: ListaSectionViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.i(items[position], payloads)
        }
    }

    override fun onViewAttachedToWindow(holder: ListaSectionViewHolder<T>) {
        holder.g()
    }

    override fun onViewDetachedFromWindow(holder: ListaSectionViewHolder<T>) {
        holder.k()
    }

    override fun onViewRecycled(holder: ListaSectionViewHolder<T>) {
        holder.m()
    }

    private inner class ItemsDiff(private val old: List<T>, private val new: List<T>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
            diffCallback.areItemsTheSame(old[oldPosition], new[newPosition])
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
            diffCallback.areContentsTheSame(old[oldPosition], new[newPosition])
        override fun getChangePayload(oldPosition: Int, newPosition: Int) =
            diffCallback.getChangePayload(old[oldPosition], new[newPosition])
    }
}
