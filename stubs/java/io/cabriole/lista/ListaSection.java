/*
 * Stand-in for io.cabriole.lista.ListaSection of the Lista list-adapter library (no registry serves
 * it). Written from the app's callers: only the members they call or override.
 */
package io.cabriole.lista;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/**
 * One kind of row of a {@link ListaAdapter}: it says which items it shows, inflates their layout and
 * creates their view holders.
 */
public abstract class ListaSection<T> {

    @LayoutRes
    private final int layoutRes;

    public ListaSection(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /** True when this section shows the given item. */
    public abstract boolean matchesItem(Object item);

    /** Creates the view holder for a view made by {@link #createView}. */
    @NonNull
    public abstract ListaSectionViewHolder<T> f(@NonNull View view);

    /**
     * The view type of this section's rows. Rows of one type may be recycled into each other, also
     * across adapters that share a view pool. By default the layout and the class of the section, so
     * that two kinds of section that inflate one layout still keep their own holders.
     */
    public int getViewType() {
        return 31 * layoutRes + getClass().getName().hashCode();
    }

    /** Inflates the view of a row from the section's layout. */
    @NonNull
    public View createView(@NonNull ViewGroup parent, @LayoutRes int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /** Creates a row: its view, then its holder, then tells the holder it was created. */
    @NonNull
    final ListaSectionViewHolder<T> createHolder(@NonNull ViewGroup parent) {
        ListaSectionViewHolder<T> holder = f(createView(parent, layoutRes));
        holder.j();
        return holder;
    }
}
