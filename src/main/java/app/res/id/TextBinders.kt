/*
 * Helpers that set TextView text from string and plural resources. Dates and hours are formatted
 * through DateFormats, remaining time is shown in its largest whole unit, and durations are shown
 * in seconds or minutes. The expiry, remaining-time and duration helpers return early on input of
 * zero or below, which leaves the existing text unchanged.
 */
package app.res.id

import android.widget.TextView

/**
 * formatArgs are spread into getString as the format arguments of the resource.
 */
fun setFormattedText(view: TextView, id: Int, vararg formatArgs: String) {
    view.text =
        view.resources.getString(id, *formatArgs)
}

fun setSubtitleDateAndTime(view: TextView, timestamp: Long) {
    view.text =
        view.resources.getString(
            R.string.teaser_subtitle_date_and_time,
            DateFormats.formatDate(timestamp),
            DateFormats.formatHour(timestamp)
        )
}

fun setAvailableUntil(view: TextView, timestamp: Long) {
    // A timestamp of zero or below leaves the view's text as it was.
    if (timestamp <= 0L) return

    setFormattedText(
        view, R.string.teaser_available_until,
        DateFormats.formatDate(timestamp)
    )

}

fun setRemainingTime(
    view: TextView,
    millis: Long
) {
    if (millis <= 0L) return

    // The arguments are totals, not remainders, and the first unit under its limit wins.
    fun formatTime(
        seconds: Int,
        minutes: Int,
        hours: Int,
        days: Int
    ): String {
        return when {
            seconds < 60 -> view.resources.getQuantityString(
                R.plurals.entry_remaining_seconds,
                seconds,
                seconds
            )

            minutes < 60 -> view.resources.getQuantityString(
                R.plurals.entry_remaining_minutes,
                minutes,
                minutes
            )

            hours < 24 -> view.resources.getQuantityString(
                R.plurals.entry_remaining_hours,
                hours,
                hours
            )

            else -> view.resources.getQuantityString(
                R.plurals.entry_remaining_days,
                days,
                days
            )
        }
    }

    // Each unit is the one before divided with truncation. For example, 5,400,000 ms gives 5400 s,
    // 90 min, 1 h and 0 d, so formatTime picks hours and shows 1.
    val remainingSeconds = (millis / 1000).toInt()
    val remainingMinutes = remainingSeconds / 60
    val remainingHours = remainingMinutes / 60
    val remainingDays = remainingHours / 24

    val time = formatTime(
        remainingSeconds,
        remainingMinutes,
        remainingHours,
        remainingDays
    )

    setFormattedText(view, R.string.entry_expiration, time)
}

fun setVideoDuration(view: TextView, duration: Long) {
    if (duration <= 0L) return

    // duration is taken as seconds. 59 shows as seconds, while 125 shows 2 minutes and the 5 extra
    // seconds are dropped.
    val seconds = duration.toInt()
    val minutes = seconds / 60

    view.text =
        if (seconds < 60) view.resources.getString(
            R.string.video_duration_seconds,
            seconds
        ) else view.resources.getString(
            R.string.video_duration_minutes,
            minutes
        )
}

fun setHour(
    view: TextView,
    startsAt: Long
) {
    // There is no guard here, so a startsAt of 0 formats the epoch instant in the default time
    // zone.
    view.text = DateFormats.formatHour(startsAt)
}
