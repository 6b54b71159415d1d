/*
 * handleKeyEvent first offers the key to the selected FocusAware holder. findTarget then turns an
 * arrow into an adapter position, counting lines from numberOfColumns. A move is made with
 * setSelectedPositionSmooth on key down only and is throttled by scrollMinIntervalMs. The
 * selection listener added in init and setBlocked share activeHolder and blocked, so at most one
 * holder is active and none while blocked.
 */
package de.dradefen.mediathek.tv.core.recyclerview

import android.os.SystemClock
import android.view.KeyEvent
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.FocusAware

/**
 * The D-pad handling of TvVerticalRecyclerView and TvHorizontalRecyclerView. An arrow key moves the
 * selection of the grid; a key that would leave the grid is declined, so the screen can move the
 * focus elsewhere, unless that edge is blocked. The selected holder is activated while the grid is
 * not blocked.
 */
class TvRecyclerDelegate(private val gridView: BaseGridView) {

    /**
     * Zero by default, so every key down moves the selection unless setScrollMinIntervalMs raises
     * it.
     */
    private var scrollMinIntervalMs = 0L
    /**
     * Uptime of the last move made, compared against scrollMinIntervalMs.
     */
    private var lastScrollTime = 0L
    private var blocked = false

    /**
     * All four edge flags start false: a key off either edge is left to the caller, and moves
     * towards an edge do not wait for idle.
     */
    private var startBlocked = false
    private var startRequiresIdle = false
    private var endBlocked = false
    private var endRequiresIdle = false

    /**
     * Compared by identity, so selecting the same holder again neither deactivates nor reactivates
     * it.
     */
    private var activeHolder: RecyclerView.ViewHolder? = null

    init {
        gridView.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                if (child !== activeHolder) {
                    (activeHolder as? FocusAware)?.onDeactivated()
                    activeHolder = child
                    // While the grid is blocked the new holder stays inactive; setBlocked(false)
                    // activates it later.
                    if (!blocked) {
                        (child as? FocusAware)?.onActivated()
                    }
                }
            }
        })
    }

    /**
     * Moves closer together than this are swallowed, so a held key does not race through the list.
     */
    fun setScrollMinIntervalMs(ms: Long) {
        scrollMinIntervalMs = ms
    }

    /**
     * Start is the top of a vertical grid and the left of a horizontal one. A blocked edge keeps
     * the key; an edge that requires idle swallows moves towards it while the grid still scrolls.
     */
    fun setScrollFlags(startBlocked: Boolean, startRequiresIdle: Boolean, endBlocked: Boolean, endRequiresIdle: Boolean) {
        this.startBlocked = startBlocked
        this.startRequiresIdle = startRequiresIdle
        this.endBlocked = endBlocked
        this.endRequiresIdle = endRequiresIdle
    }

    /**
     * A blocked grid handles no keys, and its selected holder is deactivated until it is unblocked.
     */
    fun setBlocked(blocked: Boolean) {
        // A repeated call with the same value returns early, so a holder is not activated or
        // deactivated twice.
        if (this.blocked == blocked) {
            return
        }
        this.blocked = blocked
        val holder = getCurrentViewHolder() as? FocusAware
        if (blocked) {
            holder?.onDeactivated()
        } else {
            holder?.onActivated()
        }
    }

    /**
     * Focusing unblocks the grid and gives the focus to the selected item, or to the grid, which
     * passes it on once the item is laid out. The grid ends the state when it gains the focus.
     */
    fun setFocusing(focusing: Boolean) {
        if (focusing) {
            setBlocked(false)
            val holder = getCurrentViewHolder()
            // Falls back to the grid when the selected item has no holder yet or refuses the
            // focus.
            if (holder == null || !holder.itemView.requestFocus()) {
                gridView.requestFocus()
            }
        }
    }

    fun getCurrentViewHolder(): RecyclerView.ViewHolder? {
        // Null while the selected item is not laid out or the selection is NO_POSITION.
        return gridView.findViewHolderForAdapterPosition(gridView.selectedPosition)
    }

    /**
     * The selected holder gets the key first. Returns true when the key was used or swallowed, and
     * false when it is left to the caller: keys other than the arrows, prevented directions, and
     * moves out of the grid at an edge that is not blocked.
     */
    fun handleKeyEvent(
        event: KeyEvent,
        preventHorizontalMovement: Boolean,
        preventVerticalMovement: Boolean,
        swapVerticalMovementDirection: Boolean,
        preventSectionChange: Boolean
    ): Boolean {
        if (blocked) {
            return false
        }
        val holder = getCurrentViewHolder()
        // A holder that consumes the key stops any movement of the grid.
        if (holder is FocusAware && holder.dispatchKeyEvent(event)) {
            return true
        }

        // Every caller that sets swapVerticalMovementDirection leaves the list with UP at its top row, so the
        // arrows keep their own direction here.
        val keyCode = event.keyCode
        val horizontalKey = keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
        val verticalKey = keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
        if ((!horizontalKey && !verticalKey) || (horizontalKey && preventHorizontalMovement) ||
            (verticalKey && preventVerticalMovement)) {
            return false
        }

        // Forward is right or down, whichever axis the key belongs to.
        val forward = keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
        // A key runs along the grid when it matches the grid's orientation: left and right for a
        // HorizontalGridView, up and down otherwise.
        val target = findTarget(if (gridView is HorizontalGridView) horizontalKey else verticalKey, forward, preventSectionChange)
        // Only a blocked edge keeps the key; for example RIGHT on the last item of a horizontal
        // grid with an unblocked end returns false.
        if (target == RecyclerView.NO_POSITION) {
            // The key would leave the grid.
            return if (forward) endBlocked else startBlocked
        }
        // Only key down moves the selection; other actions of a key that could move are swallowed,
        // so a key up does not reach the caller either.
        if (event.action != KeyEvent.ACTION_DOWN) {
            return true
        }

        // An edge that requires idle swallows the key while the grid still scrolls; a key within
        // scrollMinIntervalMs of the last move is swallowed too, so with 200 ms a repeat after 150
        // ms is dropped.
        val requiresIdle = if (forward) endRequiresIdle else startRequiresIdle
        val now = SystemClock.uptimeMillis()
        if ((requiresIdle && gridView.scrollState != RecyclerView.SCROLL_STATE_IDLE) ||
            now - lastScrollTime < scrollMinIntervalMs) {
            return true
        }
        // Only a move actually made restarts the interval.
        lastScrollTime = now
        gridView.setSelectedPositionSmooth(target)
        return true
    }

    /**
     * Along the grid a move skips one line of items; across it, a move stays in the line when
     * preventSectionChange is set. Returns NO_POSITION when there is no item to move to.
     */
    private fun findTarget(alongGrid: Boolean, forward: Boolean, preventSectionChange: Boolean): Int {
        val position = gridView.selectedPosition
        // A grid without an adapter counts as empty.
        val count = gridView.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || count == 0) {
            return RecyclerView.NO_POSITION
        }
        // At least 1, so the division and modulo below never see zero.
        val lines = when (gridView) {
            is TvVerticalRecyclerView -> gridView.numberOfColumns
            is TvHorizontalRecyclerView -> gridView.numberOfColumns
            else -> 1
        }.coerceAtLeast(1)

        var target: Int
        if (alongGrid) {
            target = if (forward) position + lines else position - lines
            // The last line may be shorter; a move into it lands on its last item.
            if (forward && target >= count && position / lines < (count - 1) / lines) {
                target = count - 1
            }
        } else {
            // A single-line grid has no across direction, so the key leaves the grid.
            if (lines == 1) {
                return RecyclerView.NO_POSITION
            }
            // Example with 4 lines: LEFT from 8 gives column -1, which preventSectionChange
            // refuses; without that flag the move goes to 7, the end of the previous line.
            val column = position % lines + if (forward) 1 else -1
            if (preventSectionChange && column !in 0 until lines) {
                return RecyclerView.NO_POSITION
            }
            target = if (forward) position + 1 else position - 1
        }
        // Catches moves before the first item or past the last one.
        return if (target in 0 until count) target else RecyclerView.NO_POSITION
    }
}
