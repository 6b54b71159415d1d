/*
 * Stand-in for io.cabriole.lista.ListaController of the Lista list-adapter library (no registry
 * serves it). Written from the app's callers: only the constructor is called.
 */
package io.cabriole.lista

import androidx.lifecycle.Lifecycle

/**
 * Base of a list view whose items are arranged by a controller, bound to the lifecycle of the
 * screen that shows the list.
 */
abstract class ListaController<T>(protected val lifecycle: Lifecycle)
