package de.dradefen.digitaleprodukte.player.exoplayer.subtitle

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

import java.io.IOException

class NoRetryLoadErrorPolicy : LoadErrorHandlingPolicy {

    /**
     * No blacklisting, no retry delay (C.TIME_UNSET means "do not retry") and no minimum retry
     * count, whatever the data type, duration, exception or error count.
     */
    override fun getBlacklistDurationMsFor(dataType: Int, loadDurationMs: Long, exception: IOException, errorCount: Int): Long {
        return C.TIME_UNSET
    }

    override fun getRetryDelayMsFor(dataType: Int, loadDurationMs: Long, exception: IOException, errorCount: Int): Long {
        return C.TIME_UNSET
    }

    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return 0
    }

}
