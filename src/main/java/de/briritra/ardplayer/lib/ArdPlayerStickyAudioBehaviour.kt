/*
 * Bottom sheet behaviour that maps the three-value StickyState onto BottomSheetBehavior states for
 * a sticky audio sheet. Callers drive it through setTargetState, setLock, setUnavailable and
 * applyInsets. A callback copies each settled sheet state back into currentState and ignores
 * dragging and settling. While the sheet is unavailable, it is kept hidden and only the requested
 * state is stored. Named locks turn off dragging while any lock is held.
 */
package de.briritra.ardplayer.lib

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.Insets
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The context is wrapped in the sticky-audio bottom sheet style before the superclass reads its
 * attributes.
 */
class ArdPlayerStickyAudioBehaviour<V : android.view.View>(ctx: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(ContextThemeWrapper(ctx, R.style.Widget_ArdPlayer_StickyAudioBottomSheet), attrs),
    StickyController {
    var currentState: StickyState = StickyState.HIDDEN
    private var available = false
    /**
     * A set, so taking the same lock name twice counts once, and one release removes it.
     */
    private val lockNames: MutableSet<String> = mutableSetOf()

    init {
        isHideable = true
        peekHeight = PEEK_HEIGHT
        isFitToContents = false
        isDraggable = true

        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onSlide(bottomSheet: android.view.View, slideOffset: Float) {
                // nothing
            }

            override fun onStateChanged(bottomSheet: android.view.View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        currentState = StickyState.EXPANDED
                    }

                    // Half-expanded is reported as expanded, because StickyState has no middle
                    // value.
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        currentState = StickyState.EXPANDED
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        currentState = StickyState.COLLAPSED
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        currentState = StickyState.HIDDEN
                    }

                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_SETTLING -> {
                        // nothing - ignore
                    }
                }
            }
        })

        // prepare our state
        when (state) {
            // Because available starts false, every branch here keeps the sheet hidden and only
            // records the state.
            BottomSheetBehavior.STATE_HIDDEN -> {
                setTargetState(currentState)
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                setTargetState(StickyState.EXPANDED)
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                setTargetState(StickyState.COLLAPSED)
            }
        }
    }

    override fun setTargetState(state: StickyState) {
        // fitToContents is switched on before hiding or while unavailable, and switched off again
        // only after a visible state has been applied.
        if (state == StickyState.HIDDEN || !available) {
            isFitToContents = true
        }
        if (!available) {
            this.state = BottomSheetBehavior.STATE_HIDDEN
            this.currentState = state
        } else {
            this.state = when (state) {
                StickyState.HIDDEN -> BottomSheetBehavior.STATE_HIDDEN
                StickyState.COLLAPSED -> BottomSheetBehavior.STATE_COLLAPSED
                StickyState.EXPANDED -> BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // disable fit to contents again if shown
        if (state != StickyState.HIDDEN && available) {
            isFitToContents = false
        }
    }

    override fun setLock(disabled: Boolean, lockName: String) {
        if (disabled) {
            this.lockNames += lockName
            // Re-applying the last settled state sends a sheet that is being dragged back to where
            // it last rested.
            setTargetState(currentState)
        } else {
            this.lockNames -= lockName
        }

        isDraggable = lockNames.isEmpty()
    }

    override fun applyInsets(insets: Insets) {
        // Extend the peek height by the bottom inset
        peekHeight = PEEK_HEIGHT + insets.bottom
    }

    override fun setUnavailable(unavailable: Boolean) {
        this.available = !unavailable
        // Re-applies the stored state so the new availability takes effect at once: it hides the
        // sheet when unavailable, or shows currentState when available.
        setTargetState(currentState)
    }

    companion object {
        /**
         * Base peek height before the bottom inset is added.
         */
        private val PEEK_HEIGHT = 88.dp()
    }
}
