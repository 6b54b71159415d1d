/*
 * Holds one shared date formatter (dd.MM.yyyy), one shared hour formatter (HH:mm) and a factory
 * for UTC calendars. The text binders use them.
 */
package app.res.id

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
internal class DateFormats {
    companion object {
        /**
         * These formatters use the default time zone and locale, not the UTC zone that
         * newUtcCalendar uses.
         */
        private val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy")
        private val HOUR_FORMAT = SimpleDateFormat("HH:mm")

        fun newUtcCalendar(): Calendar {
            return Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        }

        fun formatDate(timestamp: Long): String {
            // SimpleDateFormat.format takes a Number and reads it as epoch milliseconds.
            return DATE_FORMAT.format(timestamp)
        }

        fun formatHour(timestamp: Long): String {
            return HOUR_FORMAT.format(timestamp)
        }
    }
}
