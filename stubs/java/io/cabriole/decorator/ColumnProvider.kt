/*
 * Stand-in for io.cabriole.decorator.ColumnProvider of the Decorator library (no registry serves
 * it). Written from the app's callers: only the member they implement.
 */
package io.cabriole.decorator

/** Tells a grid decoration how many columns the grid has. */
interface ColumnProvider {
    /** The number of columns. */
    fun a(): Int
}
