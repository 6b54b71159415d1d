package de.dradefen.digitaleprodukte.player.exoplayer.download

import c.b.a.c.l1.g_2

/**
 * Adds a reset callback to the g_2.b callbacks; DownloadPlaybackController uses it to clear its
 * loading state.
 */
interface DownloadStateListener : g_2.b {
    fun onReset(download: g_2)
}
