/*
 * Wraps the layout's DefaultTimeBar and the live text view. It forwards key increment and colour,
 * hides the main controls while the user scrubs, and shows the time remaining until the end.
 * setDuration must be called with a non-zero value before updateTimeText writes anything, and the
 * HideListener hears each scrub stop.
 */
package de.dradefen.digitaleprodukte.player.exoplayer.controls

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import de.dradefen.digitaleprodukte.player.ViewIds
import java.util.Formatter
import java.util.Locale

internal class TimeBarController(
  view: View,
  private val hideListener: HideListener,
) : TimeBar.OnScrubListener {

  /**
   * getStringForTime writes through formatter into formatBuilder; both are created once and reused
   * on every call.
   */
  private val formatBuilder: StringBuilder
  private val formatter: Formatter
  private val timeBar: DefaultTimeBar? = view.findViewById(ViewIds.exo_progress)
  private val durationText: TextView? = view.findViewById(ViewIds.exo_duration)
  private val positionText: TextView? = view.findViewById(ViewIds.exo_position)
  private val liveText: TextView? = view.findViewById(ViewIds.exo_live_position)
  private var duration = 0L
  private val controlsLayout: View? = view.findViewById(ViewIds.mainControlsLayout)
  private var scrubbing: Boolean = false

  init {
    formatBuilder = StringBuilder()
    formatter = Formatter(formatBuilder, Locale.getDefault())
    timeBar?.addListener(this)
  }

  internal fun setKeyIncrement(increment: Long) {
    timeBar?.setKeyTimeIncrement(increment)
  }

  internal fun setLiveMode(liveIndicator: Boolean) {
    liveText?.isVisible = liveIndicator
    durationText?.isVisible = !liveIndicator
    positionText?.isVisible = !liveIndicator
    if (liveIndicator) {
      liveText?.text = "LIVE"
    }
  }

  internal fun setDuration(duration: Long) {
    this.duration = duration
  }

  fun setProgressColor(colorInt: Int) {
    timeBar?.setPlayedColor(colorInt)
    liveText?.setTextColor(colorInt)
  }

  /**
   * Uses the defaults autoplay=true and playImmediately=true, so the text follows the thumb even
   * though scrubbing is set.
   */
  override fun onScrubMove(tb: TimeBar, position: Long) {
    if (liveText?.visibility == View.VISIBLE) {
      updateTimeText(position)
    }
  }

  /**
   * Restores the controls hidden in onScrubStart and lets updates from setPosition through again.
   */
  override fun onScrubStop(tb: TimeBar, position: Long, canceled: Boolean) {
    controlsLayout?.isVisible = true
    scrubbing = false
    hideListener.onScrubStopped()
  }

  override fun onScrubStart(timeBar: TimeBar, position: Long) {
    controlsLayout?.isVisible = false
    scrubbing = true
  }

  @SuppressLint("SetTextI18n")
  internal fun updateTimeText(
    playPosition: Long,
    autoplay: Boolean = true,
    playImmediately: Boolean = true
  ) {
    // Example: duration 60000 and position 59500 leave 500 ms, shown as LIVE when playImmediately
    // is true; position 30000 leaves 30000 ms, shown with a leading minus. While scrubbing, only
    // calls with autoplay true get through.
    if (duration != 0L && (!scrubbing || autoplay)) {
      val time = duration - playPosition
      if (time <= 1000 && playImmediately) {
        liveText?.text = "LIVE"
      } else {
        liveText?.text = "-${Util.getStringForTime(formatBuilder, formatter, time)}"
      }
    }
  }

  interface HideListener {
    fun onScrubStopped()
  }
}
