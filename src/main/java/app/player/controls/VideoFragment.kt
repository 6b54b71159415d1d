/*
 * Hosts a video page that plays either an on-demand video or a live channel. It reads ids and
 * flags from its arguments and asks VideoDetailViewModel for video detail or live teasers. Results
 * arrive through LiveData observers, which feed the player controls, the error view and the
 * suggestion grid. onViewCreated builds these views together with a PlaybackStateMachine, and back
 * presses and key events are routed to that state machine. Picking a suggestion saves the watch
 * position, stops playback and clears the grid, then rewrites both the arguments and the fields so
 * later reloads and recreation use the new item, and requests fresh data.
 */
package app.player.controls

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.leanback.widget.BaseGridView
import app.common.DisplayItem
import app.fragment2.getLifecycleOwner
import app.idle.IdleToggleResource
import app.inject.events.ErrorView
import app.inject.events.PageFragment
import app.livedata2.MainThreadObserver
import app.livedata2.ResultObserver
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import app.video.model.VideoModel
import de.dradefen.digitaleprodukte.player.PlayerView
import de.dradefen.digitaleprodukte.player.session.MediaSessionManager
import de.dradefen.mediathek.tv.core.ui.screen.video.regional.VideoSuggestionsListView
import javax.inject.Inject
import live.model.LiveChannel

class VideoFragment : PageFragment(), ErrorView.RetryListener, VideoSuggestionsListView.SuggestionListener {

    /**
     * An empty string means no id; loadVideo then skips the detail request for non-live playback.
     */
    private var videoId = ""
    private var channelId = ""
    private var campaignId: String? = null
    private var isLive = false
    private lateinit var viewModel: VideoDetailViewModel
    private lateinit var videoView: PlayerControls
    private lateinit var videoSuggestionsView: VideoSuggestionsListView
    private lateinit var errorView: ErrorView
    private lateinit var stateMachine: PlaybackStateMachine

    @Inject
    lateinit var videoIdlingResource: IdleToggleResource

    @Inject
    lateinit var videoSession: MediaSessionManager

    public override fun getLayoutRes(): Int {
        return LayoutIds.video_fragment
    }

    /**
     * The position is saved on every back press, even when the state machine does not consume it.
     */
    override fun isBackPressHandled(): Boolean {
        savePosition()
        return stateMachine.onBackPressed()
    }

    override fun onTransitionsReset() {
        super.onTransitionsReset()
        // Saved before release, since savePosition reads the player view's current position.
        savePosition()
        videoView.release()
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        return stateMachine.onKeyEvent(event)
    }

    override fun isTrackable(): Boolean {
        return videoSuggestionsView.isFocused()
    }

    override fun onItemSelected(videoModel: VideoModel) {
        // The outgoing video's position is recorded before releaseAndStop.
        savePosition()
        videoView.releaseAndStop()
        videoSuggestionsView.onDataChanged()
        // Clearing the list removes the old suggestions until the result observer delivers new
        // ones.
        videoSuggestionsView.setItems(ArrayList(), false)
        videoView.setTransitionImage(videoModel.id, videoModel.images.getImage("aspect16x9"))

        // update args
        arguments?.putBoolean(ARG_LIVE, false)
        // The image URL is sized to the current width of the video image view; requireView throws
        // if the view is gone.
        arguments?.putString(ARG_IMAGE, videoModel.images.getImageUrl("aspect16x9", requireView().findViewById<ImageView>(ViewIds.videoImageView).width))
        // A video picked here always gets the fixed channel id "ard", both in the arguments and in
        // channelId below.
        arguments?.putString(ARG_CHANNEL_ID, "ard")
        arguments?.putString(ARG_VIDEO_ID, videoModel.id)
        // Legacy and campaign ids are cleared so a recreated fragment reads only the new id, and
        // setPage receives a null campaign.
        arguments?.putString(ARG_LEGACY_VIDEO_ID, null)
        arguments?.putString(ARG_CAMPAIGN_ID, null)

        // update state
        isLive = false
        videoId = videoModel.id
        channelId = "ard"

        // The detail result reaches the getVideoDetailData observer, which loads it into the
        // player.
        viewModel.requestVideoDetail(videoId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = obtainViewModel(VideoDetailViewModel::class.java)
        val legacyVideoId = requireArguments().getString(ARG_LEGACY_VIDEO_ID)
        channelId = requireArguments().getString(ARG_CHANNEL_ID) ?: ""
        // Id precedence is ARG_VIDEO_ID, then ARG_LEGACY_VIDEO_ID, then "". For example,
        // createVideo("x", legacy = true) stores only the legacy key, so videoId becomes "x".
        videoId = requireArguments().getString(ARG_VIDEO_ID) ?: legacyVideoId ?: ""
        isLive = requireArguments().getBoolean(ARG_LIVE, false)
        // The request starts before the view exists; its result is picked up once observeViewModel
        // runs in onViewCreated, since LiveData hands the latest value to a new observer.
        loadVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The player pauses with the fragment (ExoPlayerManager), so the focus is given up here.
        videoView.abandonAudioFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = ErrorView(this, this)
        videoView = PlayerControls(this, errorView, videoIdlingResource, videoSession, videoTracker)
        videoSuggestionsView = VideoSuggestionsListView(this, videoStatusViewModel, this)
        videoSuggestionsView.attach(requireView().findViewById<BaseGridView>(ViewIds.videoSuggestionsRecyclerView))
        // Created after the error, player and suggestion views, because its init registers
        // callbacks on all three.
        stateMachine = PlaybackStateMachine(videoView, errorView, videoSuggestionsView)
        val imageUrl = requireArguments().getString(ARG_IMAGE)
        if (imageUrl != null) {
            // The transition image is shown only when the arguments carry an image URL.
            videoView.setTransitionImageUrl(videoId, imageUrl)
        }
        observeViewModel()
    }

    override fun onSuggestionSelected(liveChannel: LiveChannel) {
        savePosition()
        videoView.releaseAndStop()
        videoView.setTransitionImage(liveChannel.id, liveChannel.images.getImage("aspect16x9"))
        videoSuggestionsView.onDataChanged()
        videoSuggestionsView.setItems(ArrayList(), false)

        // update args
        arguments?.putBoolean(ARG_LIVE, true)
        arguments?.putString(ARG_IMAGE, liveChannel.images.getImageUrl("aspect16x9", requireView().findViewById<ImageView>(ViewIds.videoImageView).width))
        arguments?.putString(ARG_CHANNEL_ID, liveChannel.channelId)
        arguments?.putString(ARG_VIDEO_ID, liveChannel.id)
        arguments?.putString(ARG_LEGACY_VIDEO_ID, null)
        arguments?.putString(ARG_CAMPAIGN_ID, null)

        // update state
        isLive = true
        videoId = liveChannel.id
        channelId = liveChannel.channelId

        // The teaser result reaches the getTeaserData observer, which loads the live stream
        // without a start position.
        viewModel.requestTeasers(videoId, channelId)
    }

    override fun onRetry() {
        // With a video still held by the player, only the error is hidden and playback restored;
        // otherwise data is reloaded. In both cases focus returns to the controls.
        if (videoView.hasVideo()) {
            errorView.hideErrorLayout()
            videoView.restoreVideo()
        } else {
            loadVideo()
        }
        videoView.focusControls()
    }

    private fun loadVideo() {
        // Live playback always reloads teasers, even with empty ids; on-demand playback needs a
        // non-empty id.
        if (isLive) {
            viewModel.reloadTeasers(videoId, channelId)
        } else if (videoId.length > 0) {
            viewModel.reloadVideoDetail(videoId)
        }
    }

    private fun savePosition() {
        // Requires a live view, because requireView throws once the view is destroyed.
        viewModel.recordWatchPosition(requireView().findViewById<PlayerView>(ViewIds.playerView).currentPosition)
    }

    private fun observeViewModel() {
        // Suggestion results fill the grid; loading and error emissions leave the previous items
        // in place.
        viewModel.getResultLiveData().observe(getLifecycleOwner(), ResultObserver(onLoading = {}, onSuccess = { result: List<DisplayItem> ->
            videoSuggestionsView.setItems(result, false, false)
        }, onError = {}))
        viewModel.getTeaserData().observe(getLifecycleOwner(), MainThreadObserver(idlingResource, { result ->
            errorView.hideErrorLayout()
            videoView.setProgressVisible(result.isLoading)
            if (result.isSuccess) {
                setPage(result.data, requireArguments().getString(ARG_CAMPAIGN_ID))
                videoView.loadVideo(result.data.data.playerVideo)
            }
            if (result.isError) {
                errorView.showError(result.error)
            }
        }, isSuppressed = { false && isHidden }))
        viewModel.getVideoDetailData().observe(getLifecycleOwner(), MainThreadObserver(idlingResource, { result ->
            errorView.hideErrorLayout()
            videoView.setProgressVisible(result.isLoading)
            if (result.isSuccess) {
                setPage(result.data, requireArguments().getString(ARG_CAMPAIGN_ID))
                // Unlike the teaser path, detail playback resumes from the stored playerPosition.
                videoView.loadVideo(result.data.data.playerVideo, result.data.data.playerPosition)
            }
            if (result.isError) {
                // The last argument is true only while the suggestions do not hold focus.
                errorView.showError(result.error, true, !videoSuggestionsView.isFocused())
            }
        }, isSuppressed = { false && isHidden }))
    }

    companion object VideoFragmentFactory {
        private const val ARG_VIDEO_ID = "arg_video_id"
        private const val ARG_LEGACY_VIDEO_ID = "arg_legacy_video_id"
        private const val ARG_CHANNEL_ID = "arg_channel_id"
        private const val ARG_IMAGE = "arg_image"
        private const val ARG_CAMPAIGN_ID = "arg_campaign_id"
        private const val ARG_LIVE = "arg_live"

        /**
         * The legacy flag chooses which key holds the id. ARG_LIVE and ARG_CHANNEL_ID are not set,
         * so onCreate reads false and "".
         */
        fun createVideo(videoId: String, legacy: Boolean = false, image: String? = null, campaignId: String? = null): VideoFragment {
            val fragment = VideoFragment()
            val arguments = Bundle()
            // A legacy id is stored under ARG_LEGACY_VIDEO_ID; onCreate falls back to it.
            if (!legacy) {
                arguments.putString(ARG_VIDEO_ID, videoId)
            } else {
                arguments.putString(ARG_LEGACY_VIDEO_ID, videoId)
            }
            arguments.putString(ARG_IMAGE, image)
            arguments.putString(ARG_CAMPAIGN_ID, campaignId)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Only this factory sets ARG_LIVE, which makes loadVideo request teasers instead of video
         * detail.
         */
        fun createLive(videoId: String, channelId: String, image: String? = null, campaignId: String? = null): VideoFragment {
            val fragment = VideoFragment()
            val arguments = Bundle()
            arguments.putString(ARG_VIDEO_ID, videoId)
            arguments.putString(ARG_CHANNEL_ID, channelId)
            arguments.putString(ARG_IMAGE, image)
            arguments.putString(ARG_CAMPAIGN_ID, campaignId)
            arguments.putBoolean(ARG_LIVE, true)
            fragment.arguments = arguments
            return fragment
        }
    }
}
