/*
 * Shows a panel of recommended teasers over the video player, backed by either a live list or a
 * video list chosen in initialize. initialize must run before show, close, setItems, setChannel,
 * refreshEventHandler or trackedTeaser, because the list and the key handler are lateinit. show
 * makes the panel visible, animates it into place, rewinds the list, attaches the key handler and
 * optionally starts auto-next. hideRecommendations slides the panel down, turns off auto-next in
 * the view model and tells the focus listener it lost focus. Key events reach the list through
 * handleKeyEvent, and any key press disables auto-next.
 */
package de.dradefen.mediathek.tv.core.ui.screen.video

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.dradefen.ardmediathek.tracking.events.TeaserEvents
import extensions.ContextExtensions
import focus.FocusListener
import live.LiveRecommendationsList
import mainscreen.MainViewModel
import recommendations.PlayerFragment
import recommendations.RecommendationsList
import teasers.Teaser
import tvresources.TvDimens
import video.RecommendationsControlsHandler
import video.VideoRecommendationsList
import video.VideoViewModel
import videobinding.RecommendationsViewBinding

class RecommendationsView : FrameLayout {
    /**
     * attachToParent is true, so the layout is inflated directly into this FrameLayout.
     */
    private val binding = RecommendationsViewBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var eventHandler: RecommendationsControlsHandler
    private var videoViewModel: VideoViewModel? = null
    var focusListener: FocusListener? = null

    private lateinit var recommendationsList: RecommendationsList
    private var clickListener: RecommendationsList.ClickListener? = null

    /**
     * This reads the lateinit list, so accessing it before initialize throws.
     */
    val trackedTeaser: ArrayList<String>
        get() = recommendationsList.trackedTeasers()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The view only becomes GONE in the animation's end action. The background, however, is hidden
     * immediately, and auto-next is switched off in the view model.
     */
    fun hideRecommendations() {
        animate()
            .translationY(ContextExtensions.getDimension(context, TvDimens.recommendationsHiddenOffset).toFloat())
            .alpha(0.7f)
            .withEndAction { hideView() }
        binding.videoRecommendationsBackground.visibility = View.GONE
        videoViewModel?.setAutoNextActive(false)
        focusListener?.onFocusChanged(false)
    }

    private fun hideView() {
        visibility = View.GONE
    }

    /**
     * Visibility is set before animating; otherwise the slide back to translationY 0 and alpha 1
     * would not be seen.
     */
    fun show(showAutoNext: Boolean) {
        binding.videoRecommendationsBackground.visibility = View.VISIBLE
        visibility = View.VISIBLE
        animate()
            .translationY(0f)
            .alpha(1f)

        // The player close button only appears when auto-next is offered, which is also the only
        // case that starts auto-next here.
        binding.playerCloseButton.visibility = if (showAutoNext) View.VISIBLE else View.GONE
        recommendationsList.scrollToStart()
        eventHandler.attach(recommendationsList)
        if (showAutoNext) {
            loadRecommendations()
        }
    }

    fun loadRecommendations() {
        recommendationsList.startAutoNext()
    }

    fun refreshEventHandler() {
        eventHandler.attach(recommendationsList)
    }

    /**
     * Auto-next is disabled before the handler sees the key, so any remote input stops the
     * countdown.
     */
    fun handleKeyEvent(event: KeyEvent): Boolean {
        videoViewModel?.setAutoNextActive(false)
        return eventHandler.onKeyEvent(event, true)
    }

    /**
     * Unlike hideRecommendations, close also cancels auto-next on the list itself, not just the
     * view model flag.
     */
    fun close() {
        hideRecommendations()
        recommendationsList.cancelAutoNext()
    }

    fun initialize(
        fragment: PlayerFragment,
        mainViewModel: MainViewModel,
        videoViewModel: VideoViewModel?,
        clickListener: RecommendationsList.ClickListener,
        eventTracker: TeaserEvents,
        isLive: Boolean,
        channelId: String = "ard"
    ) {
        this.clickListener = clickListener
        // The live list needs no view models. The video branch uses videoViewModel!!, so passing
        // null with isLive false throws a NullPointerException.
        this.recommendationsList = if (isLive) {
            LiveRecommendationsList(
                fragment,
                clickListener,
                eventTracker,
                channelId
            )
        } else {
            VideoRecommendationsList(
                fragment,
                mainViewModel,
                videoViewModel!!,
                clickListener,
                channelId,
                eventTracker
            )
        }
        this.recommendationsList.attachTo(binding.videoSuggestionsRecyclerView)

        this.videoViewModel = videoViewModel
        binding.videoRecommendationsCloseButton.setOnClickListener { onCloseClicked(it) }
        binding.playerCloseButton.setOnClickListener { onPlayerCloseClicked(fragment, it) }
        // The handler is built after the list is chosen, so it wraps that list together with both
        // close buttons.
        this.eventHandler = RecommendationsControlsHandler(
            recommendationsList,
            binding.videoRecommendationsCloseButton,
            binding.playerCloseButton
        )

        // The panel starts GONE and only appears through show.
        hideView()
    }

    fun setChannel(channelId: String) {
        recommendationsList.setChannel(channelId)
    }

    fun setItems(items: List<Teaser>) {
        recommendationsList.setItems(items, false, true)
    }

    private fun onCloseClicked(clicked: View) {
        hideRecommendations()
    }

    private fun onPlayerCloseClicked(fragment: PlayerFragment, clicked: View) {
        fragment.closePlayer()
    }
}
