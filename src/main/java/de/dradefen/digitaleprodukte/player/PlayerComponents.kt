/*
 * Supplies the cache, download manager, download index and download listener hub that the stream
 * player builder asks for. As shown, every getter throws NullPointerException instead of returning
 * a value.
 */
package de.dradefen.digitaleprodukte.player

import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.cache.Cache
import de.dradefen.digitaleprodukte.player.exoplayer.download.DownloadListenerHub

/**
 * Placeholder for dependencies for exoplayer building
 */
class PlayerComponents {
    /**
     * Returns a Cache, which StreamPlayerBuilder wraps in a CacheDataSourceFactory.
     */
    fun getDataSourceFactory(): Cache {
        throw NullPointerException()
    }

    fun getDownloadManager(): DownloadManager? {
        throw NullPointerException()
    }

    fun getDownloadIndex(): DownloadIndex? {
        throw NullPointerException()
    }

    fun getDownloadTracker(): DownloadListenerHub? {
        throw NullPointerException()
    }
}
