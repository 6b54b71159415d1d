/*
 * Label for an event's start. setUp shows a formatted label and picks the accent background for
 * upcoming events and the label color otherwise. When a countdown finishes, the label switches to
 * a started text with the stored start time and the label color. Ticks are ignored.
 */
package de.dradefen.ardmediathek.styling.widget.label

import colors.ColorTools
import countdown.CountdownController
import dates.DateChecks
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.compose.runtime.internal.StabilityInferred
import resources.ColorResources
import resources.StringRes
import resources.TimeFormatter

/**
 * Label showing an event's start time.
 */
@StabilityInferred(parameters = 0)
class TimeLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LabelView(context, attrs, defStyleAttr, defStyleRes), CountdownController.CountdownListener {

    /**
     * Set by setUp and read by onCountdownFinished, so setUp must run first.
     */
    private lateinit var formattedEventStartTime: String

    fun setUp(startTime: Long) {
        formattedEventStartTime = TimeFormatter.formatTime(startTime)
        val label = TimeFormatter.formatLabel(startTime, context.resources)
        text = label

        val color = if (DateChecks.isUpcoming(startTime)) {
            ColorTools.themeColor(
                context, R.attr.colorAccent
            )
        } else {
            ColorTools.themeColor(
                context, ColorResources.labelColor
            )
        }
        setBackgroundColor(color)
    }

    override fun onCountdownFinished() {
        text = resources.getString(StringRes.time_label_started, formattedEventStartTime)
        setBackgroundColor(
            ColorTools.themeColor(
                context, ColorResources.labelColor
            )
        )
    }

    /**
     * Left empty: the text changes only in setUp and when the countdown finishes.
     */
    override fun onCountdownTick(timeInMilis: Long) {}
}
