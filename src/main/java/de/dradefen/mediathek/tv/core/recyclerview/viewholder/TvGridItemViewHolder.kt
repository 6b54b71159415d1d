/*
 * Base holder for a section that hosts its own nested grid, keeping that grid's scroll position
 * across rebinds and recycling. Binding configures items, installs a fresh adapter and then
 * restores the saved scroll state under the key from getKey, while m saves that state before the
 * adapter is dropped. Focus is tracked by a flag that markFocused sets and onFocusLost clears, and
 * activation is passed down to every visible child holder that is FocusAware.
 */
package de.dradefen.mediathek.tv.core.recyclerview.viewholder

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.leanback.widget.BaseGridView
import androidx.recyclerview.widget.RecyclerView
import app.common.DisplayItem
import de.dradefen.mediathek.tv.core.recyclerview.ScrollStateManager
import de.dradefen.mediathek.tv.core.recyclerview.TvRecyclerView
import io.cabriole.lista.ListaSectionViewHolder

abstract class TvGridItemViewHolder<T : DisplayItem>(
    private val itemRootView: View,
    private val recyclerViewHelper: ScrollStateManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool
) :
    ListaSectionViewHolder<T>(itemRootView), ScrollStateManager.ScrollKeyProvider, FocusAware {
    protected lateinit var tvRecyclerView: TvRecyclerView
    protected lateinit var baseGridView: BaseGridView
    private var focused = false
    private var attached = false

    override fun j() {
        super.j()
        // getRecyclerView must return a view that is both a TvRecyclerView and a BaseGridView, or
        // these casts throw.
        tvRecyclerView = getRecyclerView() as TvRecyclerView
        baseGridView = getRecyclerView() as BaseGridView
        baseGridView.setRecycledViewPool(recycledViewPool)
        baseGridView.setGravity(Gravity.TOP)
        recyclerViewHelper.attach(baseGridView, this)
        if (itemRootView is ViewGroup) {
            // Lets children draw past this view's bounds and padding.
            itemRootView.clipChildren = false
            itemRootView.clipToPadding = false
        }
        itemRootView.isFocusable = true
        itemRootView.isFocusableInTouchMode = true
        itemRootView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Hands focus to the inner list and sets the focused flag; losing focus here
                // changes nothing.
                getRecyclerView().requestFocus()
                markFocused()
            }
        }
    }

    override fun m() {
        // Saved first, while the list still has its adapter and positions.
        recyclerViewHelper.saveState(getRecyclerView(), this);
        super.m()
        getRecyclerView().adapter = null
    }

    override fun i(item: T, payloads: List<Any>) {
        super.i(item, payloads)
        bindContent(item)
    }

    open fun bindSection(item: T) {
        super.h(item)
        bindContent(item)
    }

    private fun bindContent(item: T) {
        configureItems(item)
        getRecyclerView().adapter = createAdapter()
        // Runs after the adapter is set so the restored position has content to apply to.
        recyclerViewHelper.restoreState(getRecyclerView(), this)
    }

    abstract fun getRecyclerView(): RecyclerView

    abstract fun configureItems(item: T)

    open fun getItemTitle(item: T) = item.getKey()

    override fun getKey(): String? {
        // Null when no item is bound.
        return item?.let { getItemTitle(it) }
    }

    abstract fun createAdapter(): RecyclerView.Adapter<*>

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Blocks vertical movement inside the grid while leaving horizontal movement on.
        return tvRecyclerView.handleKeyEvent(
            event = event,
            preventHorizontalMovement = false,
            preventVerticalMovement = true,
            swapVerticalMovementDirection = false,
            preventSectionChange = false
        )
    }

    override fun onFocusLost() {
        focused = false
    }

    open fun markFocused() {
        focused = true
    }

    override fun onActivated() {
        super.onActivated()
        attached = true
        baseGridView.children.forEach {
            val holder = baseGridView.findContainingViewHolder(it)
            if (holder is FocusAware) holder.onActivated()
        }
    }

    override fun onDeactivated() {
        super.onDeactivated()
        attached = false
        baseGridView.children.forEach {
            val holder = baseGridView.findContainingViewHolder(it)
            if (holder is FocusAware) holder.onDeactivated()
        }
    }

    fun hasFocusWithin(): Boolean {
        // False with no parent; otherwise true if anything under the parent holds focus or this
        // holder is activated.
        return itemView.parent?.let {
            (it as View).findFocus() != null || attached
        } ?: false
    }

    override fun hasFocus() = focused
}
