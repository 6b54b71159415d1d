package de.dradefen.mediathek.tv.core.ui.screen.series

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.BaseGridView
import app.livedata.FunctionObserver
import app.fragment2.getLifecycleOwner
import app.livedata2.Resource
import app.livedata2.ResultObserver
import app.model.Page
import app.model.series.SeriesDetailsModel
import app.model.series.SeriesModel
import app.common.DisplayItem
import app.video.model.VideoModel
import app.resource.ids.LayoutIds
import app.resource.ids.ViewIds
import app.inject.events.ErrorView
import app.inject.events.PageFragment
import com.google.android.material.tabs.TabLayout
import de.dradefen.mediathek.tv.core.ui.navigation.ContentClickHandler

/**
 * Show page with high-level information and a list of the basic episodes.
 */
class SeriesFragment : PageFragment(),
  ErrorView.RetryListener,
  SeriesHeaderView.Listener,
  SeriesListView.ItemClickListener,
  SeriesSeasonTabView.SeasonSelectedListener {
  private lateinit var errorView: ErrorView
  private lateinit var headerView: SeriesHeaderView
  private lateinit var listView: SeriesListView
  private lateinit var navigationHandler: ContentClickHandler
  private lateinit var stateMachine: SeriesKeyController
  private lateinit var seasonTabView: SeriesSeasonTabView
  private lateinit var viewModel: SeriesViewModel
  /**
   * Filled from the arguments in onCreate; stays empty when the arguments hold neither
   * "arg_show_id" nor "arg_legacy_show_id".
   */
  private var showId: String = ""

  /**
   * Set up UI components, setup state machine, set focus to show header or episodes list.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Marks the screen busy for test idling until the series observer reports success or error.
    idlingResource.setIdle(false)
    errorView = ErrorView(this, this)
    headerView = SeriesHeaderView(this, this)
    navigationHandler = ContentClickHandler(this)
    listView = SeriesListView(
        this,
        videoStatusViewModel,
        this
    )
    listView.attach(view.findViewById<BaseGridView>(ViewIds.seriesRecyclerView))
    seasonTabView = SeriesSeasonTabView(this, this)
    seasonTabView.setTabLayout(view.findViewById<TabLayout>(ViewIds.seriesTabLayout))
    // Built only after the list, header and season tabs exist, because the controller takes all
    // three.
    stateMachine = SeriesKeyController(listView, headerView, seasonTabView)

    // A fresh screen starts on the back button; after recreation, focus goes to the episode list
    // instead.
    if (savedInstanceState == null) {
      headerView.focusBackButton()
    } else {
      listView.focus()
    }
    // These observers are tied to the view lifecycle, so each recreated view registers its own and
    // the old ones stop.
    observeViewModel() //bound to onView-lifecycle
    observeFavorite()
  }

  /**
   * Set up view model with the show id and season title from the arguments.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    idlingResource.setIdle(false)
    // The view model is set up here, before onViewCreated registers observers, so they attach to
    // an already initialised model.
    viewModel = obtainViewModel(SeriesViewModel::class.java)
    showId = requireArguments().getString("arg_show_id")
      ?: requireArguments().getString("arg_legacy_show_id").orEmpty()
    val thumbnail = requireArguments().getString("arg_image")
    viewModel.initialize(showId, requireArguments().getString("arg_season_title"))
  }

  override fun onShow() {
    super.onShow()
    stateMachine.restoreFocus()
  }

  override fun handleKeyEvent(event: KeyEvent): Boolean {
    return stateMachine.onKeyEvent(event)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun getLayoutRes(): Int = LayoutIds.series_fragment

  /**
   * Play the episode selected by the user.
   *
   * Called when the play button is clicked.
   */
  override fun onPlayClicked() {
    // Nothing happens while no episode is selected.
    when (val video: VideoModel? = viewModel.selectedEpisode) {
      null -> return
      else -> navigationHandler.openVideoById(video.id)
    }
  }

  /**
   * Unfocuses the episode list while the page is not visible.
   */
  override fun onPageVisibilityChanged(isVisible: Boolean) {
    super.onPageVisibilityChanged(isVisible)
    // When the page becomes hidden this passes true to unfocus; when it shows again it passes
    // false.
    listView.unfocus(!isVisible)
  }

  override fun onItemClicked(item: DisplayItem, position: Int) {
    // The key of a season row is its season id, that of the related row its widget id; the page
    // cache holds each row's pages under that key.
    viewModel.loadSeason(item.getKey(), position)
  }

  override fun onSeasonSelected(seasonName: String) {
    viewModel.selectItem(seasonName)
  }

  /**
   * Request data related to the series.
   */
  override fun onRetry() {
    viewModel.fetchSeries()
  }

  /**
   * Bind the series details to the header and the season tabs, then focus the play button.
   */
  private fun bindDetails(details: Page<SeriesDetailsModel>) {
    setPage(details)
    val series = details.data
    headerView.bindDetails(series)
    // The season title from the arguments picks the initial tab and may be null.
    seasonTabView.showTabs(series, requireArguments().getString("arg_season_title"))
  // Once details are bound, focus moves to play and replaces the back-button focus set on a fresh
  // screen.
  headerView.focusPlayButton()
  }

  override fun onFavoriteClicked() {
    // The favorite observer marks the screen idle again once the new state arrives.
    fragmentIdlingResource.setIdle(false)
    viewModel.toggleFavorite()
  }

  override fun onPlaylistClicked() {
    // The playlist-state observer marks the screen idle again once the new state arrives.
    fragmentIdlingResource.setIdle(false)
    viewModel.toggleDownload()
  }

  /**
   * Observe any changes to the view model.
   */
  private fun observeViewModel() {
    // Every emission hides the error first, so a retry clears an earlier error before the new
    // state is shown.
    viewModel.observeSeries().observe(getLifecycleOwner(), ResultObserver({ resource: Resource<out Page<SeriesDetailsModel>> ->
      errorView.hideErrorLayout()
      if (resource.isLoading) {
        idlingResource.setIdle(false)
      }
      // The progress bar is visible exactly while the resource is loading.
      listView.setViewVisible(
          requireView().findViewById<View>(ViewIds.seriesProgressBar),
          resource.isLoading
      )
      if (resource.isSuccess) {
        bindDetails(resource.data)
        // The screen is marked idle only after the details are bound, so tests see a filled
        // header.
        idlingResource.setIdle(true)
      }
      if (resource.isError) {
        errorView.showError(resource.error)
        idlingResource.setIdle(true)
      }
    }))
    viewModel.observeItems().observe(viewLifecycleOwner, FunctionObserver { items: List<DisplayItem> ->
      listView.setItems(items, false)
    })
    viewModel.observeFavorite().observe(viewLifecycleOwner, FunctionObserver { isFavorite ->
      headerView.setFavorite(isFavorite)
      fragmentIdlingResource.setIdle(true)
    })
  }

  private fun observeFavorite() {
    viewModel.observePlaylistState().observe(viewLifecycleOwner, FunctionObserver { isInPlaylist ->
      headerView.setPlaylistState(isInPlaylist)
      fragmentIdlingResource.setIdle(true)
    })
  }

  companion object {
    fun newInstanceById(
      showId: String,
      seasonTitle: String? = null,
      isLegacy: Boolean = false
    ): SeriesFragment {
      val arguments = Bundle()
      // A legacy id goes under its own key; onCreate falls back to it when "arg_show_id" is absent.
      if (isLegacy) {
        arguments.putString("arg_legacy_show_id", showId)
      } else {
        arguments.putString("arg_show_id", showId)
      }
      // A null season title is stored as null and read back as null.
      arguments.putString("arg_season_title", seasonTitle)
      val fragment = SeriesFragment()
      fragment.arguments = arguments
      return fragment
    }

    fun newInstance(
      show: SeriesModel,
      image: String?
    ): SeriesFragment {
      val arguments = Bundle()
      arguments.putString("arg_image", image)
      // The whole show is stored along with its id, so SeriesModel must be Parcelable.
      arguments.putParcelable("arg_show", show)
      arguments.putString("arg_show_id", show.id)
      val fragment = SeriesFragment()
      fragment.arguments = arguments
      return fragment
    }
  }
}
