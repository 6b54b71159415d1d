/*
 * Parses date strings into epoch milliseconds and returns null instead of throwing when the text
 * does not match the pattern.
 */
package app.util.time

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class DateUtils {
    companion object {
        fun createUtcCalendar(): Calendar {
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            return calendar
        }

        @SuppressLint("SimpleDateFormat")
        fun parseMillis(pattern: String, time: String, timeZone: TimeZone): Long? {
            try {
                val formatter = SimpleDateFormat(pattern)
                formatter.timeZone = timeZone
                val date = formatter.parse(time)
                if (date != null) {
                    val calendar = createUtcCalendar()
                    calendar.time = date
                    return calendar.timeInMillis
                }
            } catch (ex: ParseException) {
                return null
            }
            return null
        }

        fun parseUtcMillis(time: String): Long? {
            val timeZone = TimeZone.getTimeZone("UTC")
            // The pattern needs whole seconds followed by a literal Z. Text with fractional
            // seconds, or with an offset such as +01:00 in place of Z, fails at that point and
            // gives null.
            return parseMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", time, timeZone)
        }
    }
}
