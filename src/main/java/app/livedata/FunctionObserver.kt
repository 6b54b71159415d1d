/*
 * An Observer that runs the function for non-null values and drops nulls.
 */
package app.livedata

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        t?.let(function)
    }
}
