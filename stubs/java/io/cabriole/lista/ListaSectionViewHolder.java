/*
 * Stand-in for io.cabriole.lista.ListaSectionViewHolder of the Lista list-adapter library (no
 * registry serves it). Written from the app's callers: only the members they call or override.
 */
package io.cabriole.lista;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A view holder of a {@link ListaSection}. {@link ListaAdapter} calls the hooks below as the holder
 * is created, bound, attached, detached and recycled.
 */
public abstract class ListaSectionViewHolder<T> extends RecyclerView.ViewHolder {

    private T item;

    public ListaSectionViewHolder(@NonNull View view) {
        super(view);
    }

    /** The item this holder shows, or null while none is bound. */
    public T getItem() {
        return item;
    }

    /** Binds the item at this holder's position. By default only records it (see {@link #h}). */
    public void bindItem(T item) {
        h(item);
    }

    /** Records the item this holder shows. */
    public void h(T item) {
        this.item = item;
    }

    /** Binds the item again for a change that carries payloads. By default a full bind. */
    public void i(T item, @NonNull List<Object> payloads) {
        bindItem(item);
    }

    /** Called once, right after the section has created this holder. */
    public void j() {
    }

    /** Called when this holder's view has been attached to the window. */
    public void g() {
    }

    /** Called when this holder's view has been detached from the window. */
    public void k() {
    }

    /** Called when the list recycles this holder; it may be bound to another item later. */
    public void m() {
        item = null;
    }
}
