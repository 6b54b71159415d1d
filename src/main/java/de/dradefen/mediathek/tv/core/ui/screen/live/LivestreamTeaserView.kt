/*
 * Renders a teaser tile for live content from one of three sources: a live channel, a livestream
 * with its current and next program event, or a scheduled live event. Each bind method fills the
 * inflated binding's image, channel icon and texts, then sets visibility. setDetailsVisibility
 * picks between the title overlay and the program-details panel, and a later setTitleVisibility
 * call can override the shared title views. Only the live-event path starts a CountdownController
 * on the time labels, and it is stopped when a new live event is bound or the view leaves the
 * window.
 */
package de.dradefen.mediathek.tv.core.ui.screen.live

import A5.ChannelRegistry
import P5.CountdownController
import T4.ImageSource
import X4.LiveChannel
import X4.LiveEvent
import X4.Livestream
import X4.ProgramEvent
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.dradefen.ardmediathek.api.model.ard.constants.ImageType
import L6.LivestreamTeaserBinding
import x5.ImageLoader
import x5.StringRes
import x5.TimeFormatter

class LivestreamTeaserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        LivestreamTeaserBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by setUpForLiveEvent, and null otherwise.
     */
    private var liveTicker: CountdownController? = null

    private fun hideNextEvent() {
        binding.liveVideoBroadcastingTimeNext.visibility = View.GONE
        binding.liveVideoTitleNext.visibility = View.GONE
    }

    /**
     * Fills the current-event texts and, when a following event exists, the next-event texts.
     * Without a following event, the next-event row is hidden.
     */
    private fun showEvents(currentEvent: ProgramEvent, nextEvent: ProgramEvent?) {
        val startTimeNow = currentEvent.start().time
        val endTimeNow = currentEvent.end().time
        val titleNow = currentEvent.title()
        setCurrentEventInfo(startTimeNow, endTimeNow, titleNow)
        if (nextEvent != null) {
            val startTimeNext = nextEvent.start().time
            val endTimeNext = nextEvent.end().time
            val titleNext = nextEvent.title()
            setNextEventInfo(startTimeNext, endTimeNext, titleNext)
        } else {
            hideNextEvent()
        }
    }

    private fun setImageWithDescription(image: ImageSource, contentDescription: String) {
        binding.liveMediaImageView.apply {
            this.contentDescription = contentDescription
            ImageLoader.loadImage(this, image)
        }
    }

    /**
     * The event's start and end times become the bar's range, so updateProgress places the current
     * time within that span.
     */
    private fun setProgress(startTimeNow: Long, endTimeNow: Long) {
        binding.liveMediaProgressBar.apply {
            min = startTimeNow
            max = endTimeNow
            updateProgress()
        }
        binding.liveMediaProgressBar.visibility = View.VISIBLE
    }

    private fun setNextEventInfo(startTimeNext: Long, endTimeNext: Long, titleNext: String) {
        val timeText = resources.getString(
            StringRes.timeFromToTemplate,
            TimeFormatter.format(startTimeNext),
            TimeFormatter.format(endTimeNext)
        )
        binding.liveVideoBroadcastingTimeNext.text = timeText
        binding.liveVideoTitleNext.text = titleNext
    }

    private fun setCurrentEventInfo(startTimeNow: Long, endTimeNow: Long, titleNow: String) {
        val fromText = TimeFormatter.format(startTimeNow)
        val toText = TimeFormatter.format(endTimeNow)
        // The details panel gets the full from–to text, while the overlay label shows only the
        // start. The title goes to both places so either layout is ready.
        val timeText = resources.getString(StringRes.timeFromToTemplate, fromText, toText)
        binding.liveMediaLabelTimeTextView.text =
            resources.getString(StringRes.timeFromTemplate, fromText)
        binding.liveMediaTitleTextView.text = titleNow
        binding.liveVideoBroadcastingTimeNow.text = timeText
        binding.liveVideoTitleNow.text = titleNow
    }

    /**
     * When showDetails is false, the compact overlay shows (title, overlay and, if a start time
     * exists, the time label). When it is true, only the program-details panel shows. For example,
     * bindLivestream with false shows the overlay and time label and hides the panel.
     */
    private fun setDetailsVisibility(showDetails: Boolean, startTimeAvailable: Boolean) {
        binding.liveMediaTitleTextView.visibility = if (!showDetails) View.VISIBLE else View.GONE
        binding.liveMediaOverlay.visibility = if (!showDetails) View.VISIBLE else View.GONE
        binding.liveMediaLabelTimeTextView.visibility =
            if (!showDetails && startTimeAvailable) View.VISIBLE else View.GONE
        binding.liveChannelProgramDetails.visibility = if (showDetails) View.VISIBLE else View.GONE
    }

    /**
     * Called after setDetailsVisibility in the channel and event paths, so it decides the final
     * state of the title and overlay.
     */
    private fun setTitleVisibility(show: Boolean) {
        binding.liveMediaTitleTextView.visibility = if (show) View.VISIBLE else View.GONE
        binding.liveMediaOverlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setChannel(channelId: String) {
        val channelIcon = ChannelRegistry.find(channelId).iconResource()
        binding.liveChannelIconView.apply {
            setChannelIconResource(channelIcon)
            // A resource id of 0 is treated as no icon and hides the view.
            visibility = if (channelIcon != 0) View.VISIBLE else View.GONE
        }
    }

    private fun setImage(imageUrl: String) {
        ImageLoader.loadUrl(binding.liveMediaImageView, imageUrl)
    }

    /**
     * Passes several candidate strings, such as current title, next title, then name.
     * setTextOptions decides which one is shown.
     */
    private fun setTitle(vararg text: String) {
        binding.liveMediaTitleTextView.setTextOptions(*text)
    }

    private fun setupTimeLabel(startTime: Long) {
        binding.liveMediaLabelTimeTextView.apply {
            visibility = View.VISIBLE
            setUp(startTime)
        }
    }

    fun getImageView() = binding.liveMediaImageView

    fun bindLiveChannel(liveChannel: LiveChannel, showLiveChannelICon: Boolean) {
        contentDescription = liveChannel.name()
        with(liveChannel) {
            setImageWithDescription(image().source(ImageType.ASPECT_RATIO_16x9), name())
            setChannel(channelId())
            setTitle(currentTitle(), nextTitle(), name())
        }
        // Overrides the visibility setChannel just chose, so the icon stays hidden when the flag
        // is false even if the channel has one.
        binding.liveChannelIconView.visibility = if (showLiveChannelICon) View.VISIBLE else View.GONE
        setDetailsVisibility(false, false)
        setTitleVisibility(liveChannel.showsTitle())
    }

    fun bindLivestream(livestream: Livestream, showChannelProgramDetails: Boolean) {
        contentDescription = livestream.programEvent().description()
        setImage(livestream.programEvent().imageUrl())
        setChannel(livestream.channelId())
        setProgress(livestream.programEvent().start().time, livestream.programEvent().end().time)
        // Only the first upcoming event is shown as next, and an empty list hides the next-event
        // row.
        showEvents(livestream.programEvent(), livestream.events().firstOrNull())
        setDetailsVisibility(showChannelProgramDetails, startTimeAvailable = true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Release countdown timer in case it was attached to a live event
        liveTicker?.stop()
        liveTicker = null
    }

    fun setUpForLiveEvent(liveEvent: LiveEvent) {
        contentDescription = liveEvent.title()
        setImageWithDescription(
            liveEvent.image().preferredSource(
                ImageType.ASPECT_RATIO_16x9,
                ImageType.ASPECT_RATIO_16x7
            ), liveEvent.title()
        )
        setTitle(liveEvent.currentTitle(), liveEvent.nextTitle(), liveEvent.title())
        setDetailsVisibility(false, false)
        setTitleVisibility(liveEvent.showsTitle())
        // Shows the label again, since setDetailsVisibility just hid it because the start-time
        // flag was false.
        setupTimeLabel(liveEvent.startTime())
        // Stops any previous countdown before replacing it, so an earlier ticker does not keep
        // updating these labels.
        liveTicker?.stop()
        liveTicker = CountdownController(
            liveEvent.startTime(), listOf(
                binding.liveMediaLabelTimeTextView, binding.liveMediaLabelTextView
            )
        )
    }
}
