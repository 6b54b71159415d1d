/*
 * Forwards app-wide foreground and background changes to a TrackingCallback. register attaches a
 * new observer to the process lifecycle, whose ON_START event calls onStart and whose ON_STOP
 * event calls onStop. Each register call adds another observer, so registering twice delivers
 * every event twice.
 */
package de.dradefen.ardmediathek.tracking.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

class ProcessLifecycleObserver(private val listener: TrackingCallback) : LifecycleObserver {

    companion object Registrar {
        fun register(listener: TrackingCallback) {
            val owner = ProcessLifecycleOwner.get()
            owner.lifecycle.addObserver(ProcessLifecycleObserver(listener))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        listener.onStop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        listener.onStart()
    }
}
