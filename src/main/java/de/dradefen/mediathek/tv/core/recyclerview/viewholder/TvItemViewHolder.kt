/*
 * Base holder for a single focusable item: it routes focus changes to a focus effect, clicks to
 * overridable hooks, and resets the effect when k runs or when an unfocused item is rebound.
 */
package de.dradefen.mediathek.tv.core.recyclerview.viewholder

import android.util.Log
import android.view.KeyEvent
import android.view.View
import app.common.DisplayItem
import de.dradefen.ardmediathek.core.base.list.DelegateSectionViewHolder

abstract class TvItemViewHolder<T : DisplayItem>(private val rootView: View) :
    DelegateSectionViewHolder<T>(rootView), FocusAware {

    companion object {
        const val TAG = "TvItemVH"
    }

    private var focusEffect: FocusEffect? = null

    override fun j() {
        rootView.isFocusable = true
        rootView.isFocusableInTouchMode = true
        rootView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                onFocusLost()
            } else {
                onFocusGained()
            }
        }

        // Clicks on a holder with no item do nothing; long clicks are always consumed.
        rootView.setOnClickListener { item?.let { onItemClick(it) } }
        rootView.setOnLongClickListener { item?.let { onItemLongClick(it) }; true }
        focusEffect = createFocusEffect()
    }

    override fun k() {
        super.k()
        // Stop any running focus animations
        focusEffect?.reset()
    }

    /**
     * Subclasses may return null to turn the effect off; every use is null-safe.
     */
    open fun createFocusEffect(): FocusEffect? {
        return ScaleFocusEffect(itemView)
    }

    override fun bindItem(item: T) {
        super.h(item)
        // A focused item keeps its effect state across a rebind.
        if (!hasFocus()) {
            focusEffect?.reset()
        }
    }

    open fun onItemClick(item: T) {
    }

    open fun onItemLongClick(item: T) {
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Never consumes key events.
        return false
    }

    /**
     * Unlike the grid holder's flag, this reads the view's real focus.
     */
    override fun hasFocus() = rootView.hasFocus()

    override fun onFocusLost() {
        Log.d(TAG, "Item at $adapterPosition lost focus")
        focusEffect?.focusLost()
    }

    open fun onFocusGained() {
        Log.d(TAG, "Item at $adapterPosition gained focus")
        focusEffect?.focusGained()
    }
}
