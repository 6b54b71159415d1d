/*
 * Date helpers: two ISO-8601 parsers that return epoch milliseconds, or -1 on null or bad input,
 * and a yyyy-MM-dd formatter. The shared SimpleDateFormat instances are locked while in use.
 */
package app.util

import android.annotation.SuppressLint
import org.threeten.bp.OffsetDateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class DateUtils {
    companion object {
        @SuppressLint("SimpleDateFormat")
        private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        @SuppressLint("SimpleDateFormat")
        private val guideDateFormatter = SimpleDateFormat("yyyy-MM-dd")

        init {
            // This is needed because the pattern's 'Z' is a quoted literal, not an offset. Without
            // UTC the time would be read in the device's zone.
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        }

        fun parseIsoTime(text: String?): Long {
            if (text == null) return -1L
            return try {
                // One formatter serves every thread; SimpleDateFormat must not parse on two at once.
                val date = synchronized(dateFormatter) { getDateFormatter().parse(text) }
                date.time
            } catch (e : Exception) {
                -1
            }
        }

        /**
         * Unlike parseIsoTime, this honours offsets: for example, 1970-01-01T01:00:00+01:00 gives
         * 0.
         */
        fun parseIsoMillis(iso8601string: String?): Long {
            if (iso8601string == null) return -1L
            return try {
                val parse = OffsetDateTime.parse(iso8601string)
                parse.toInstant().toEpochMilli()
            } catch (e : Exception) {
                -1
            }
        }

        /**
         * guideDateFormatter keeps the default time zone, so the result is the local day of the
         * given millis.
         */
        fun formatGuideDate(date: Long): String {
            return synchronized(guideDateFormatter) { getGuideDateFormatter().format(Date(date)) }
        }

        fun getDateFormatter(): SimpleDateFormat {
            return dateFormatter
        }

        fun getGuideDateFormatter(): SimpleDateFormat {
            return guideDateFormatter
        }


    }
}
