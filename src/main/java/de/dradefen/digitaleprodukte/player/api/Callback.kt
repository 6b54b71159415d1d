/*
 * Declares a single hook, with no arguments and no result, that PlayerUiListener.addCallback
 * accepts.
 */
package de.dradefen.digitaleprodukte.player.api

interface Callback {
    fun call()
}
