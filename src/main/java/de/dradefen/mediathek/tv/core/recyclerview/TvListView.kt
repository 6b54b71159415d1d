/*
 * Binds a DelegateDiffAdapter to a leanback grid that must also implement TvRecyclerView, and
 * tracks whether this list holds logical focus. attach wires the adapter, animator, decorations
 * and selection callbacks, and observes the fragment's view lifecycle so the grid is released on
 * destroy. setItems marks the idle resource busy and hands the items to the adapter. The adapter's
 * list-change callback then refocuses the new selection if a scroll was requested, waiting for
 * running animations first if needed, and marks idle again. focus and unfocus set the grid's
 * focusing or blocked flag, can animate the parent, and notify the ActionCallback.
 */
package de.dradefen.mediathek.tv.core.recyclerview

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.OneShotPreDrawListener
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.idle.IdleToggleResource
import app.ui.base.VisibilityFragment
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.domain.uimodels.lists.DelegateModel

abstract class TvListView(private val fragment: VisibilityFragment,
                          private var listener: ActionCallback? = null)
    : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener,
    AsyncListDiffer.ListListener<DelegateModel>, LifecycleObserver {

    protected val adapter = DelegateDiffAdapter()
    protected val viewPool = io.cabriole.lista.ListaUnboundedViewPool()

    private var selectionListener: SelectionListener? = null
    private var gridView: BaseGridView? = null
    /**
     * This is the controller's own focus state, set only by focus and unfocus, not by Android view
     * focus.
     */
    private var focused = false
    private var scrollPending = false
    /**
     * When false, list changes skip the onDataChanged hook.
     */
    private var refreshOnChange = true

    fun findGridView(): BaseGridView? = gridView

    /**
     * Throws NullPointerException before attach or after the view is destroyed.
     */
    fun requireGridView(): BaseGridView = gridView!!

    fun setListener(listener: ActionCallback) {
        this.listener = listener
    }

    open fun <T : DelegateModel> setItems(items: List<T>, scroll: Boolean = true, refresh: Boolean = true) {
        // Without a fragment view the items are dropped, not kept for later.
        if (fragment.view == null) {
            return
        }
        // Marks the resource busy until onCurrentListChanged or onAnimationsFinished sets it idle
        // again.
        createFocusListener()?.setIdle(false)
        // The scroll request is consumed on the next list change, where the new selection is
        // focused. It is set first, as the adapter may report that change before it returns.
        scrollPending = scroll
        adapter.setItems(items, refresh)
        gridView?.parent?.requestLayout()
    }

    fun setSelectionListener(listener: SelectionListener?) {
        this.selectionListener = listener
    }

    fun setRefreshOnChange(enabled: Boolean) {
        refreshOnChange = enabled
    }

    @CallSuper
    open fun attach(gridView: BaseGridView) {
        this.gridView = gridView
        // Observing the view lifecycle makes onFragmentViewDestroyed run when the view is
        // destroyed.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        adapter.addListener(this)

        // The hook runs before the grid gets the adapter, so subclasses configure it first.
        onBindAdapter(adapter)
        gridView.adapter = adapter

        val itemAnimator = createItemAnimator()
        gridView.itemAnimator = itemAnimator

        val droidHeights = createItemDecorations(gridView)
        droidHeights.forEach { item ->
            gridView.addItemDecoration(item)
        }

        // Reads back whatever createItemAnimator installed; if that is null, nothing changes.
        // Otherwise a duration of 0 makes change animations instant.
        val defaultItemAnimator = gridView.itemAnimator
        defaultItemAnimator?.changeDuration = 0

        val recycledViewPool = gridView.recycledViewPool
        gridView.setRecycledViewPool(recycledViewPool)

        // On each selection the subclass hook runs first, then the external listener.
        gridView.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                onSelectionChanged(position)
                selectionListener?.onSelected(position)
            }
        })
    }

    open fun onSelectionChanged(position: Int) { }

    open fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @CallSuper
    open fun unfocus(postpone: Boolean = true) {
        if (fragment.view == null) {
            return
        }
        focused = false
        // attach must have run; the cast fails on a null grid.
        val recycler = findGridView() as TvRecyclerView
        // Unfocusing blocks the grid; the focusing flag is left untouched.
        recycler.setBlocked(true)
        if (postpone) {
            // The layout changes that follow on the parent are animated with the exit transition.
            TransitionManager.beginDelayedTransition(recycler.parent as ViewGroup, createExitTransition())
        }
        listener?.onFocusChanged(false)
    }

    /**
     * restore=true unfocuses without animation. restore=false with focus=true reapplies the
     * current state without animation. Both false does nothing.
     */
    open fun restoreFocus(restore: Boolean, focus: Boolean) {
        if (restore) {
            unfocus(false)
        } else if (focus) {
            if (focused) {
                focus(false)
            } else {
                unfocus(false)
            }
        }
    }

    /**
     * By default vertical movement and section changes are prevented, so only horizontal keys move
     * within the list.
     */
    open fun onKeyEvent(
        event: KeyEvent,
        preventHorizontalMovement: Boolean = false,
        preventVerticalMovement: Boolean = true,
        swapVerticalMovementDirection: Boolean = false,
        preventSectionChange: Boolean = true
    ): Boolean {
        // Before attach or after destroy the key is reported as unhandled.
        val recycler = gridView ?: return false
        return (recycler as TvRecyclerView).handleKeyEvent(event,
            preventHorizontalMovement,
            preventVerticalMovement,
            swapVerticalMovementDirection,
            preventSectionChange)
    }

    fun resetFocus() {
        if (fragment.view == null) {
            return
        }
        val recycler = findGridView()
        (recycler as TvRecyclerView).setBlocked(false)
        // Unblocks the grid and jumps to the first item.
        recycler.setSelectedPosition(0)
    }

    @CallSuper
    open fun focus(postpone: Boolean = true) {
        if (fragment.view == null) {
            return
        }
        focused = true
        val recycler = findGridView() as TvRecyclerView
        recycler.setFocusing(true)
        if (postpone) {
            TransitionManager.beginDelayedTransition(recycler.parent as ViewGroup, createEnterTransition())
        }
        listener?.onFocusChanged(true)
    }

    /**
     * Reached through the isRunning registration in onCurrentListChanged; it only acts if the list
     * is still logically focused.
     */
    override fun onAnimationsFinished() {
        /* Once animation has played out (add, move, remove, change) let's restore focus to the view. */
        if (isFocused()) {
            focus()
            createFocusListener()?.setIdle(true)
        }
    }

    override fun onCurrentListChanged(previousList: List<DelegateModel>, currentList: List<DelegateModel>) {
        // The hook runs even when no grid is attached.
        if (refreshOnChange) {
            onDataChanged()
        }

        val recycler = gridView ?: return
        val recyclerView = recycler as TvRecyclerView
        // Forces decoration offsets to be recomputed for the new list.
        recycler.invalidateItemDecorations()
        // Refocusing needs both logical focus and a pending scroll; otherwise idle is set at once.
        if (isFocused() && scrollPending) {
            // Runs once before the next draw, after layout has placed the new items.
            OneShotPreDrawListener.add(recycler) {
                // Three cases. Unfocused since scheduling does nothing. Animating with no current
                // holder registers this as the finish listener, so onAnimationsFinished does the
                // focusing. Otherwise it focuses at once without a transition.
                if (!focused) {
                    // do nothing if we are unfocused now
                } else if (recycler.isAnimating && recyclerView.getCurrentViewHolder() == null) {
                    // wait for the running animations to finish before focusing
                    recycler.itemAnimator?.isRunning(this@TvListView)
                } else {
                    // focus immediately
                    focus(false)
                    createFocusListener()?.setIdle(true)
                }
            }
            // Cleared when scheduling, not when the listener runs, so a second change before the
            // draw schedules nothing more.
            scrollPending = false
        } else {
            createFocusListener()?.setIdle(true)
        }
    }

    open fun onDataChanged() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentViewDestroyed() {
        // Detaches the adapter and removes its views; a new view needs attach again.
        gridView?.swapAdapter(null, true)
        gridView = null
        adapter.removeListener(this)
    }

    fun isEmpty() = adapter.itemCount == 0

    fun isFocused() = focused

    /**
     * The default null makes every setIdle call a no-op.
     */
    open fun createFocusListener(): IdleToggleResource? = null

    /**
     * The enter transition adds fade-in before fade-out; the exit transition below reverses that.
     */
    open fun createEnterTransition(): Transition = TvTransitionSet()

    open fun createItemAnimator(): RecyclerView.ItemAnimator? = DefaultItemAnimator()

    open fun createItemDecorations(gridView: BaseGridView): List<RecyclerView.ItemDecoration> = emptyList()

    open fun createExitTransition(): Transition = TvTransitionSet(false)

    open fun onBindAdapter(adapter: DelegateDiffAdapter) {}

    interface SelectionListener {

        fun onSelected(position: Int)
    }
}
