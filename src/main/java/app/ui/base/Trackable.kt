/*
 * Declares a single query for whether an implementer should be tracked.
 */
package app.ui.base

interface Trackable {
    fun isTrackable(): Boolean
}
