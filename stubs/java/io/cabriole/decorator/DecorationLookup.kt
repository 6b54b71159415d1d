/*
 * Stand-in for io.cabriole.decorator.DecorationLookup of the Decorator library (no registry serves
 * it). Written from the app's callers: only the member they implement.
 */
package io.cabriole.decorator

/** Chooses the rows a decoration applies to. */
interface DecorationLookup {
    /** True when the row at [layoutPosition] of a list of [itemCount] rows is decorated. */
    fun a(layoutPosition: Int, itemCount: Int): Boolean
}
