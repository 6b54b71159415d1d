/*
 * Declares a start and stop callback pair for tracking implementers.
 */
package de.dradefen.ardmediathek.tracking.events

interface TrackingCallback {
    fun onStart()
    fun onStop()
}
