package de.dradefen.digitaleprodukte.player.exoplayer.download

import com.google.android.exoplayer2.offline.DownloadHelper

/**
 * Adds a reset callback to the DownloadHelper.Callback callbacks; DownloadPlaybackController uses it to clear its
 * loading state.
 */
interface DownloadStateListener : DownloadHelper.Callback {
    fun onReset(download: DownloadHelper)
}
