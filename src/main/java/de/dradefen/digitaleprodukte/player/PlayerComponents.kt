package de.dradefen.digitaleprodukte.player

import c.b.a.c.l1.h_2
import c.b.a.c.l1.i_2
import com.google.android.exoplayer2.upstream.f0.b
import de.dradefen.digitaleprodukte.player.exoplayer.download.DownloadListenerHub

/**
 * Placeholder for dependencies for exoplayer building
 */
class PlayerComponents {
    /**
     * Every getter here throws NullPointerException, including those declared nullable, so none of
     * them ever returns a value.
     */
    fun getDataSourceFactory(): b {
        throw NullPointerException()
    }

    fun getDownloadManager(): i_2? {
        throw NullPointerException()
    }

    fun getDownloadIndex(): h_2? {
        throw NullPointerException()
    }

    fun getDownloadTracker(): DownloadListenerHub? {
        throw NullPointerException()
    }
}
