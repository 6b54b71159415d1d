package de.briritra.ardplayer.lib

import androidx.core.graphics.Insets

/**
 * Controls the sticky audio sheet: its target state, named drag locks, window insets and whether it
 * can be shown at all.
 */
interface StickyController {

    fun setTargetState(state: StickyState)

    fun setLock(disabled: Boolean, lockName: String)

    fun applyInsets(insets: Insets)

    fun setUnavailable(unavailable: Boolean)
}
