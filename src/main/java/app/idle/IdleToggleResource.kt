/*
 * An Espresso idling resource whose idle state can also be set directly by the code under test.
 */
package app.idle

import androidx.test.espresso.IdlingResource

interface IdleToggleResource : IdlingResource {
    fun setIdle(isIdle: Boolean)
}
