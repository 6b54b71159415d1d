/*
 * Computes broadcast-day boundaries in UTC, where a day starts at 05:30 rather than midnight.
 * broadcastDayStart combines dayCutoff and isBeforeDayCutoff, and every calendar it uses comes
 * from newUtcCalendar, so hours are read in UTC regardless of the device zone.
 */
package app.util2

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class BroadcastDay private constructor() {
    companion object {
        fun newUtcCalendar(): Calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        fun nowMillis(): Long = newUtcCalendar().timeInMillis


        fun broadcastDayStart(epochMillis: Long): Long {
            val newDay = dayCutoff(epochMillis)

            val reference = newUtcCalendar().apply {
                timeInMillis = epochMillis
            }
            // Before 05:30 the instant belongs to the previous day: 03:00 UTC on day D gives
            // newDay D 05:30, minus six hours is D-1 23:30, whose cutoff is D-1 05:30; at 07:00
            // the result stays D 05:30.
            if (isBeforeDayCutoff(reference)) {
                val oldDay = dayCutoff(
                    newDay - TimeUnit.HOURS.toMillis(6)
                )
                return oldDay
            }
            return newDay
        }

        // 5:30AM is the current day cutoff
        fun dayCutoff(epochMillis: Long): Long {
            val calendar = newUtcCalendar().apply {
                timeInMillis = epochMillis
                set(Calendar.HOUR_OF_DAY, 5)
                set(Calendar.MINUTE, 30)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            return calendar.time.time
        }

        fun minusDays(amount: Int, epochMillis: Long = System.currentTimeMillis()): Long {
            return epochMillis - TimeUnit.DAYS.toMillis(amount.toLong())
        }

        fun isBeforeDayCutoff(calendar: Calendar): Boolean {
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            return hour <= 4 || (hour == 5 && minute < 30)
        }
    }
}
