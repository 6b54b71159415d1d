/*
 * Callbacks for cancel, start, quality selection and dialog dismissal.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.controls

interface DownloadListener {

    fun onDownloadCancelled()

    fun onDownloadStarted()

    fun onItemSelected(height: Int)

    fun onDialogDismissed()

}
