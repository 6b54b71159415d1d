/*
 * Keeps scroll states of RecyclerView layout managers per string key, seeded from a nested Bundle
 * at construction. Once attach hooks a leanback grid, selecting a child marks the provider's
 * current key as pending. When scrolling becomes idle, the layout manager's state is stored, but
 * only for a pending key. restoreState applies the stored state, or scrolls to the top if none
 * exists, and clears the pending mark.
 */
package de.dradefen.mediathek.tv.core.recyclerview

import android.os.Bundle
import android.os.Parcelable
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

class ScrollStateManager(bundle: Bundle? = null) {

    /**
     * Values come from onSaveInstanceState, which may return null.
     */
    private val savedStates = hashMapOf<String, Parcelable?>()

    // Keys whose list had a child selected since their state was last saved or restored
    private val pendingKeys = linkedSetOf<String>()

    init {
        // Without the nested bundle under SCROLL_STATE_BUNDLE, the map starts empty.
        bundle?.getBundle(SCROLL_STATE_BUNDLE)?.let { scrollStateBundle ->
            scrollStateBundle.keySet().forEach { key ->
                savedStates[key] = scrollStateBundle.getParcelable(key)
            }
        }
    }

    fun clear() {
        savedStates.clear()
        pendingKeys.clear()
    }

    fun restoreState(recyclerView: RecyclerView, keyProvider: ScrollKeyProvider) {
        val key = keyProvider.getKey() ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        val savedState = savedStates[key]
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState)
        } else {
            // With no stored state the list starts at the top instead of keeping another key's
            // offset.
            layoutManager.scrollToPosition(0)
        }
        // Clearing the mark stops the next idle event from overwriting the restored state before a
        // new selection.
        pendingKeys.remove(key)
    }

    fun saveState(recyclerView: RecyclerView, keyProvider: ScrollKeyProvider) {
        val key = keyProvider.getKey() ?: return
        // A scroll with no selection since the last save or restore keeps the earlier state.
        if (!pendingKeys.contains(key)) {
            return
        }
        val layoutManager = recyclerView.layoutManager ?: return

        savedStates[key] = layoutManager.onSaveInstanceState()
        pendingKeys.remove(key)
    }

    fun attach(view: BaseGridView, keyProvider: ScrollKeyProvider) {
        view.addOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int,
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                // The key is read when the selection happens, and a null key is ignored.
                keyProvider.getKey()?.let {
                    pendingKeys.add(it)
                }
            }
        })
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveState(recyclerView, keyProvider)
                }
            }
        })
    }

    interface ScrollKeyProvider {
        fun getKey(): String?
    }

    companion object {
        private const val SCROLL_STATE_BUNDLE = "scroll_state_bundle"
    }
}
