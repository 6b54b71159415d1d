/*
 * Label that listens to a countdown and shows the remaining hours and minutes on each tick. When
 * the countdown finishes it shows a fixed string.
 */
package de.dradefen.ardmediathek.styling.widget.label

import countdown.CountdownController
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import resources.StringRes

/**
 * Label showing a countdown in hours and minutes.
 */
@StabilityInferred(parameters = 1)
class LiveLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LabelView(context, attrs, defStyleAttr, defStyleRes), CountdownController.CountdownListener {


    override fun onCountdownFinished() {
        text = resources.getString(StringRes.live_label_now)
    }

    override fun onCountdownTick(timeInMilis: Long) {
        val duration = timeInMilis.toDuration(DurationUnit.MILLISECONDS)
        // Seconds and smaller units are dropped: 5,430,000 ms gives 1 hour 30 minutes. Hours are
        // not capped at 24.
        duration.toComponents { hours, minutes, _, _ ->
            text = resources.getString(StringRes.live_label_countdown, hours, minutes)
        }
    }
}
