/*
 * Checks that BroadcastDay.broadcastDayStart maps an epoch-millisecond instant to the start of its
 * broadcast day, which begins at 05:30 UTC. The default zone is set to Europe/Berlin, so a result
 * that depended on the device's zone would fail.
 */
package app.util2

import java.time.Instant
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BroadcastDayTest {

    /**
     * Parses the ISO UTC text to epoch millis, calls broadcastDayStart and prints the result back
     * as ISO text, so the asserts compare readable instants.
     */
    private fun start(utc: String) = Instant.ofEpochMilli(BroadcastDay.broadcastDayStart(Instant.parse(utc).toEpochMilli())).toString()

    @Test
    fun theBroadcastDayStartsAt0530Utc() {
        // The cut-off is in UTC whatever the device's zone.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            // 03:00 on the 14th is before that day's 05:30 cut-off, so it still belongs to the day
            // that began at 05:30 on the 13th.
            assertEquals("2026-12-13T05:30:00Z", start("2026-12-14T03:00:00Z"))
            assertEquals("2026-12-13T05:30:00Z", start("2026-12-14T05:29:59Z"))
            assertEquals("2026-12-14T05:30:00Z", start("2026-12-14T05:30:00Z"))
            assertEquals("2026-12-14T05:30:00Z", start("2026-12-14T23:30:00Z"))
            assertEquals("2026-12-31T05:30:00Z", start("2027-01-01T01:00:00Z"))
        } finally {
            // Restores the zone in finally, so later tests in the same JVM see the original
            // default even if an assert fails.
            TimeZone.setDefault(zone)
        }
    }
}
