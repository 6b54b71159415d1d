package layout

/**
 * Told by the notifying layout managers when a layout pass has finished.
 */
fun interface LayoutCompletedListener {
    fun onCompleted()
}
