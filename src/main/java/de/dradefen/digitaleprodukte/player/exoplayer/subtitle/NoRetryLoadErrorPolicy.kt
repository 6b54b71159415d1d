package de.dradefen.digitaleprodukte.player.exoplayer.subtitle

import com.google.android.exoplayer2.upstream.y

import java.io.IOException

class NoRetryLoadErrorPolicy : y {

    /**
     * a, b and c return the maximum value whatever the data type, duration, exception or error
     * count.
     */
    override fun a(dataType: Int, loadDurationMs: Long, exception: IOException?, errorCount: Int): Long {
        return Long.MAX_VALUE
    }

    override fun b(dataType: Int, loadDurationMs: Long, exception: IOException?, errorCount: Int): Long {
        return Long.MAX_VALUE
    }

    override fun c(dataType: Int): Int {
        return Integer.MAX_VALUE
    }

}
