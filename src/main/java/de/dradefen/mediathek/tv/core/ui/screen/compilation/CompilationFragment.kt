/*
 * Shows one compilation as a header over a paged grid, wiring a view model, CompilationHeader,
 * CompilationListView, ErrorView and a CompilationKeyHandler that receives key events. Arguments
 * always carry the compilation id; when built from a model they also carry the model and an
 * optional image URL. With an image, the header is bound at once, a 300 ms shared element
 * transition is set, and observation waits for onReturnTransitionEnded. Otherwise observation
 * starts in onViewCreated.
 */
package de.dradefen.mediathek.tv.core.ui.screen.compilation

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.KeyEvent
import android.view.View
import androidx.annotation.LayoutRes
import app.fragment2.getLifecycleOwner
import app.livedata2.MainThreadObserver
import app.content.model.CompilationDetailModel
import app.content.model.CompilationModel
import app.media.tv.android.core.callback.PagingListener
import app.media.tv.android.core.ui.R
import app.inject.events.ErrorView
import app.inject.events.PageFragment
import app.livedata.FunctionObserver
import kotlinx.android.synthetic.main.compilation_fragment.*

class CompilationFragment : PageFragment(), PagingListener, ErrorView.RetryListener {
    private lateinit var viewModel: CompilationViewModel
    private lateinit var listView: CompilationListView
    private lateinit var headerView: CompilationHeader
    private lateinit var errorView: ErrorView
    private lateinit var stateMachine: CompilationKeyHandler

    private var image: String? = null
    private var compilation: CompilationModel? = null
    private var compilationId: String = ""

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.compilation_fragment

    // Detail data only retitles the header; paging data drives both progress bars, the item list
    // and the error view.
    private fun observeViewModel() {
        viewModel.compilation.observe(viewLifecycleOwner, FunctionObserver<CompilationDetailModel> { compilation ->
            headerView.showTitle(compilation)
        })
        val pauseWhileHidden = false
        viewModel.paging.observe(
            getLifecycleOwner(),
            MainThreadObserver(
                idlingResource,
                { resource ->
                    errorView.hideErrorLayout()
                    val progressBar = compilationProgressBar
                    // While loading, an empty list shows the central progress bar and a filled
                    // list shows the bottom one; a second page shows only the bottom bar.
                    if (resource.isLoading) {
                        listView.showMoreProgress(!listView.isEmpty())
                        listView.setViewVisible(progressBar, listView.isEmpty())
                    } else {
                        listView.showMoreProgress(false)
                        listView.setViewVisible(progressBar, false)
                    }
                    if (resource.isSuccess) {
                        setPage(resource.data)
                        // The second argument is true when the list was still empty before this
                        // page arrived.
                        listView.setItems(resource.data.data, listView.isEmpty())
                    }
                    // Errors are shown only while nothing is listed, so a failing later page
                    // leaves the loaded items on screen.
                    if (resource.isError && listView.isEmpty()) {
                        errorView.showError(resource.error)
                    }
                }
            ) { pauseWhileHidden && isHidden }
        )
    }

    override fun onReturnTransitionEnded() {
        super.onReturnTransitionEnded()

        // onViewCreated skips observation when an image was passed and no state was saved, so in
        // that case it starts here.
        observeViewModel()
    }

    override fun onShow() {
        super.onShow()

        listView.focus()
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        return stateMachine.onKeyEvent(event)
    }

    override fun onPageVisibilityChanged(isVisible: Boolean) {
        super.onPageVisibilityChanged(isVisible)

        listView.unfocus(!isVisible)
    }

    override fun getSharedElements(): Map<String, View> {
        // Only a fragment opened with an image takes part; the key is the header image's
        // transition name, which bindContent sets to the compilation id.
        if (image == null) {
            return emptyMap()
        }
        return mapOf(compilationImageView.transitionName to compilationImageView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = obtainViewModel(CompilationViewModel::class.java)

        // Both newInstance variants put the id; arguments without it make this assertion throw.
        compilationId = requireArguments().getString(ARG_COMPILATION_ID)!!
        // Loading starts here, before the view exists and before any observer is attached.
        viewModel.refresh(compilationId)

        image = requireArguments().getString(ARG_IMAGE)
        compilation = requireArguments().getParcelable(ARG_COMPILATION)

        if (image != null) {
            val transition = TransitionInflater.from(requireContext())
                .inflateTransition(R.transition.video_shared_transition)
            val duration = 300L
            transition.duration = duration
            sharedElementEnterTransition = transition
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header and list are built here, not in onCreate, because they read the fragment's
        // synthetic views, which exist only once the view is created.
        errorView = ErrorView(this, this)
        headerView = CompilationHeader(this)

        listView = CompilationListView(
            host = this,
            header = headerView,
            pagingListener = this,
            focusState =  videoStatusViewModel
        )

        // handleKeyEvent passes every key event to this handler, which is given the list, the
        // header and the error view.
        stateMachine = CompilationKeyHandler(
            listView = listView,
            rowController = headerView,
            secondaryController = errorView
        )

        listView.attach(compilationVideosRecyclerView)

        // Only the newInstance overload that takes a model sets this; with the id-only overload
        // the header stays empty until showTitle.
        compilation?.let { headerView.bindContent(it, image) }

        listView.focus()

        // without a shared element transition the data is observed right away
        if (savedInstanceState != null || image == null) {
            observeViewModel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadMore(position: Int, count: Int) {
        // Position and count are ignored; the view model loads the next page for the same id.
        viewModel.loadNextPage(compilationId)
    }

    override fun onRetry() {
        listView.focus()
        viewModel.refresh(compilationId)
    }

    companion object {
        private const val ARG_IMAGE = "arg_image"
        private const val ARG_COMPILATION_ID = "arg_compilation_id"
        private const val ARG_COMPILATION = "arg_compilation"

        fun newInstance(
            compilation: CompilationModel,
            image: String?
        ): CompilationFragment {
            val bundle = Bundle()
            bundle.putString(ARG_IMAGE, image)
            bundle.putParcelable(ARG_COMPILATION, compilation)
            bundle.putString(ARG_COMPILATION_ID, compilation.id)
            val fragment = CompilationFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Without an image, no enter transition is set and onViewCreated observes at once.
         */
        fun newInstance(compilationId: String): CompilationFragment {
            val bundle = Bundle()
            bundle.putString(ARG_COMPILATION_ID, compilationId)
            val fragment = CompilationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
