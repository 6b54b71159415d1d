package de.dradefen.mediathek.tv.core.recyclerview.viewholder

/**
 * Visual effects that will be applied to indicate focus
 */
interface FocusEffect {

    /**
     * Let the effect forget it all. Restore the view to its original state
     */
    fun reset()

    /**
     * Notify the effect that its view gained focus
     */
    fun focusGained()
    /**
     * Notify the effect that its view lost focus
     */
    fun focusLost()
}
