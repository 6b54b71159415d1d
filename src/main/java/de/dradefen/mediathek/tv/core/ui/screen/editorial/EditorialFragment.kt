/*
 * Shows one editorial page of a channel and renders the view model's resources into a list, a
 * progress bar, an error view and a background image. onCreate passes the channel and page ids
 * from the arguments to EditorialViewModel, before onViewCreated subscribes through getData.
 * onViewCreated builds the header, the list and the error view and wires them into
 * EditorialKeyController, which receives every key event passed to handleKeyEvent. onShow and
 * onPageVisibilityChanged use lateinit fields, so they rely on onViewCreated having run.
 */
package de.dradefen.mediathek.tv.core.ui.screen.editorial

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.leanback.widget.BaseGridView
import app.fragment2.getLifecycleOwner
import app.livedata2.MainThreadObserver
import app.model.Channel
import app.model.ImageMap
import app.content.model.SlideModel
import de.dradefen.mediathek.tv.core.app.R
import app.inject.events.ErrorView
import app.inject.events.PageFragment
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry
import app.ui.imaging.ImageLoader

class EditorialFragment : PageFragment(), ErrorView.RetryListener {

    private lateinit var listView: EditorialListView
    private val viewModel: EditorialViewModel by lazy { obtainViewModel(EditorialViewModel::class.java) }
    private lateinit var errorView: ErrorView
    private lateinit var headerView: BackButtonHeader
    private lateinit var stateMachine: EditorialKeyController
    /**
     * An unknown id falls back to the default channel, but a missing argument throws because of
     * the !! assertion.
     */
    val channel: Channel
        get() =
            ChannelRegistry.getChannelById(requireArguments().getString(ARG_CHANNEL)!!)
                ?: ChannelRegistry.getDefaultChannel()

    override fun getLayoutRes(): Int = R.layout.editorial_fragment

    companion object {
        private const val ARG_CHANNEL = "arg_channel"
        private const val ARG_PAGE = "arg_page"

        /**
         * Both ids are required, because channel and onCreate assert that they are present.
         */
        fun newInstance(channelId: String, pageId: String): EditorialFragment {
            val args = Bundle()
            args.putString(ARG_CHANNEL, channelId)
            args.putString(ARG_PAGE, pageId)
            val fragment = EditorialFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onShow() {
        super.onShow()
        // Focus goes to the error view's control while an error is shown; otherwise it goes into
        // the list.
        if (errorView.isErrorLayoutVisible) {
            errorView.requestErrorFocus()
        } else {
            listView.focus()
        }
    }

    override fun handleKeyEvent(keyEvent: KeyEvent): Boolean =
        stateMachine.handleKeyEvent(keyEvent)


    override fun onPageVisibilityChanged(isVisible: Boolean) {
        super.onPageVisibilityChanged(isVisible)
        // unfocus receives true when the page becomes invisible.
        listView.unfocus(!isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setChannelAndPage(requireArguments().getString(ARG_CHANNEL)!!, requireArguments().getString(ARG_PAGE)!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Wrapping the activity in the channel's theme makes the whole layout inflate with that
        // channel's styling.
        val theme = ContextThemeWrapper(requireActivity(), channel.theme)
        val themedInflater = LayoutInflater.from(theme)
        return super.onCreateView(themedInflater, container, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (view != null) {
            // This runs only while the view exists, because listView and errorView are set in
            // onViewCreated.
            listView.restoreFocus(hidden, isVisibleFlag())


            // Retry if previous load attempt has failed and now we're back!
            if (errorView.isErrorLayoutVisible && !hidden) {
                viewModel.reload()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = ErrorView(fragment = this, listener = this)
        // Creating the header sets the back button's listeners at once, so the inflated layout
        // must already contain the button.
        headerView = BackButtonHeader(fragment = this)
        val theme = channel.theme
        listView = EditorialListView(this, videoStatusViewModel, theme, eventTracker)
        val recyclerView: BaseGridView = requireView().findViewById(R.id.editorialRecyclerView)
        listView.attach(recyclerView)
        // The header receives list selection changes and expands or collapses the app bar from
        // them.
        listView.setSelectionListener(headerView)
        // The controller's init requests focus on the back button, so the page's first focus lands
        // there.
        stateMachine = EditorialKeyController(errorView, headerView, listView)
        observeViewModel()
    }

    override fun onRetry() {
        listView.focus(false)
        viewModel.reload()
    }

    private fun observeViewModel() {
        viewModel.getData().observe(getLifecycleOwner(), MainThreadObserver(idlingResource, { response ->
            // Dismiss error state if currently shown.
            errorView.hideErrorLayout()
            // The progress bar follows the loading flag on every emission, including success and
            // error.
            listView.setViewVisible(requireView().findViewById<View>(R.id.editorialProgressBar), response.isLoading)

            if (response.isSuccess) {
                // Page metadata is set only on the first success, while the list is still empty;
                // later results replace only the items.
                if (listView.isEmpty()) {
                    setPage(response.data)
                }
                // The second argument is true only when the list had no items before this call and
                // the page is visible.
                listView.setItems(response.data.data, listView.isEmpty() && isVisibleFlag(), true)
                // When the first item is a slide, its images supply the page background; getOrNull
                // keeps an empty list from throwing.
                if (response.data.data.getOrNull(0) is SlideModel) {
                    loadBackgroundImage((response.data.data[0] as SlideModel).images)
                }
            }

            if (response.isError) {
                errorView.showError(response.error, requestFocus = isVisibleFlag())
            }
        }, isSuppressed = { false && isHidden }))
    }

    private fun loadBackgroundImage(images: ImageMap) {
        val imageView = requireView().findViewById<ImageView>(R.id.editorialBackground)
        // measuredWidth is 0 before the first layout pass, and this width selects the size of the
        // 16:7 image.
        val width = imageView.measuredWidth
        val imageSource = images.getImageUrl("aspect16x7", width)

        ImageLoader.loadUrl(imageView, imageSource)
    }

}
