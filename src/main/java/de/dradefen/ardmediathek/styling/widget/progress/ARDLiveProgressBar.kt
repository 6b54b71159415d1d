/*
 * Draws a bar for a live range: a full-width remaining rectangle, with a progress rectangle over
 * it from the left edge, sized by (progress − minimum) / (maximum − minimum) of the width. While
 * updates are enabled, a main-looper runnable adds updateFrequency to progress and reposts itself
 * every updateFrequency milliseconds while attached. Attaching resets progress to the current UTC
 * time in milliseconds, so minimum and maximum are on that scale. When progress reaches maximum,
 * the listener is notified.
 */
package de.dradefen.ardmediathek.styling.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import app.res.id.Attr
import app.res.id.Styleable
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min

class ARDLiveProgressBar : View {

    private val progressPaint = Paint()
    private val remainingPaint = Paint()

    private val progressRect = RectF()
    private val remainingRect = RectF()

    private var maximum = Long.MAX_VALUE
    private var minimum = 0L
    private var progress = 0L
    private var progressListener: ProgressListener? = null

    private var updateEnabled: Boolean = true

    private val handler = Handler(Looper.getMainLooper())
    private var updateFrequency = 5000L

    /**
     * The flag is checked on every tick, so turning updates off ends the chain at the next run.
     * For example, with the 5000 default, progress grows by 5000 ms every five seconds.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            if (updateEnabled) {
                progress += updateFrequency
                refreshProgress()
                if (isAttachedToWindow) {
                    handler.postDelayed(this, updateFrequency)
                }
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {

        val outlineRect = Path()

        context.obtainStyledAttributes(
            attributeSet, Styleable.ARDLiveProgressBar, defStyleAttr, 0
        ).apply {
            alwaysDisplayRemaining =
                getBoolean(Styleable.ARDLiveProgressBar_liveAlwaysDisplayRemainingProgress, true)
            cornerRadius =
                getDimensionPixelOffset(Styleable.ARDLiveProgressBar_liveProgressCornerRadius, 0).toFloat()
            progressPaint.color = getColor(
                Styleable.ARDLiveProgressBar_liveProgressColor,
                ViewStyles.resolveColorAttr(context, Attr.colorSecondary)
            )
            remainingPaint.color = getColor(
                Styleable.ARDLiveProgressBar_liveRemainingColor,
                ViewStyles.withHighlightAlpha(ViewStyles.resolveColorAttr(context, Attr.colorSecondary))
            )
            updateEnabled = getBoolean(Styleable.ARDLiveProgressBar_liveUpdateEnabled, true)
            recycle()
        }

        progressPaint.isAntiAlias = true
        remainingPaint.isAntiAlias = true

        // Layout previews show the bar half full; the width is still 0 here, so the rectangle gets
        // its size only when onSizeChanged refreshes again.
        if (isInEditMode) {
            progress = maximum / 2
            refreshProgress()
        }

        if (updateEnabled) {
            startUpdates()
        }
    }

    /**
     * With no primary constructor, these initializers run before the constructor body, so the
     * attribute values set there are kept.
     */
    private var cornerRadius = 0f
    private var alwaysDisplayRemaining = false

    constructor(context: Context, attributeSet: AttributeSet?) :
            this(context, attributeSet, Attr.liveProgressStyle)

    private fun stopUpdates() {
        handler.removeCallbacks(updateRunnable)
    }

    private fun startUpdates() {
        handler.post(updateRunnable)
    }

    /**
     * Clamps first. For example, minimum 0, maximum 100, progress 25 and a width of 400 give a
     * right edge of 100; the left edge stays 0.
     */
    private fun refreshProgress() {
        progress = min(progress, maximum)
        progress = max(progress, minimum)

        val percentageProgress = (progress - minimum).toDouble() / (maximum - minimum)
        progressRect.right = (percentageProgress * remainingRect.width()).toFloat()

        invalidate()

        // The post runs the listener after the current call returns; it fires on every refresh
        // while progress sits at maximum, including each later tick.
        if (progress == this.maximum) {
            // Broadcast that the progress has completed.
            post {
                progressListener?.onProgressComplete(this)
            }
        }
    }

    fun getProgress(): Long {
        return progress
    }

    fun setUpdateEnabled(enabled: Boolean) {
        // Restarts only on a change from off to on; the post runs later on the main looper, so
        // setting the flag afterwards still lets the first run see it on.
        if (!updateEnabled && enabled) {
            // Restart updates.
            stopUpdates()
            startUpdates()
        }
        updateEnabled = enabled
    }

    fun resetToCurrentTime() {
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        progress = Calendar.getInstance(utcTimeZone).timeInMillis
        refreshProgress()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Removing before posting leaves a single update chain, even if the constructor's post is
        // still pending.
        if (updateEnabled) {
            resetToCurrentTime()
            // Restart updates.
            stopUpdates()
            startUpdates()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (updateEnabled) {
            // Stop updates.
            resetToCurrentTime()
            stopUpdates()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (progress > 0L || (progress == 0L && alwaysDisplayRemaining)) {
            canvas.drawRoundRect(remainingRect, cornerRadius, cornerRadius, remainingPaint)
        }

        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
    }

    /**
     * The remaining rectangle spans the full size, and its width is the scale refreshProgress uses
     * for the progress width.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        progressRect.top = 0f
        progressRect.bottom = h.toFloat()

        remainingRect.left = 0f
        remainingRect.top = 0f
        remainingRect.bottom = h.toFloat()
        remainingRect.right = w.toFloat()

        refreshProgress()
    }

    fun setAlwaysDisplayRemainingProgress(alwaysDisplayRemainingProgress: Boolean) {
        this.alwaysDisplayRemaining = alwaysDisplayRemainingProgress
        invalidate()
    }

    fun setDefaultColor(color: Int) {
        remainingPaint.color = color
        invalidate()
    }

    fun setMax(max: Long) {
        this.maximum = max
        refreshProgress()
    }

    fun setMin(min: Long) {
        this.minimum = min
        refreshProgress()
    }

    fun setProgress(progress: Long) {
        this.progress = progress
        refreshProgress()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setProgressListener(listener: ProgressListener?) {
        this.progressListener = listener
    }

    /**
     * Takes effect at the next repost; a callback already scheduled keeps its old delay.
     */
    fun setUpdateFrequency(frequency: Long) {
        this.updateFrequency = frequency
    }

    interface ProgressListener {
        fun onProgressComplete(progressBar: ARDLiveProgressBar)
    }

}
