/*
 * Shows a TV screen for browsing by letter: a row of letters, an optional row of channels and a
 * vertical item list, all fed by AlphabetViewModel. The factory methods put the starting channel
 * id, letter and channel-row flag into the arguments. onCreate copies the channel and letter into
 * the view model and starts loading before any view exists. onViewCreated then builds the helper
 * views and the AlphabetKeyNavigator, and subscribes to the view model only after that, because
 * every observer writes into those views. Key events, show and hide are passed on to the
 * navigator.
 */
package de.dradefen.mediathek.tv.core.ui.screen.alphabet

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import de.dradefen.ardmediathek.styling.widget.button.ARDImageButton
import de.dradefen.mediathek.tv.core.recyclerview.TvHorizontalRecyclerView
import de.dradefen.mediathek.tv.core.recyclerview.TvVerticalRecyclerView
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry
import app.fragment2.getLifecycleOwner
import app.common.DisplayItem
import app.livedata2.MainThreadObserver
import app.model.Channel
import app.model.Page
import app.common.HeaderModel
import shared.app.tv.base.core.ui.R
import app.inject.events.ErrorView
import app.inject.events.PageFragment
import app.livedata.FunctionObserver

class AlphabetFragment : PageFragment(), AlphabetLetterView.LetterSelectListener,
    AlphabetChannelView.ChannelSelectListener, ErrorView.RetryListener {

  private lateinit var errorView: ErrorView
  private lateinit var backButton: ARDImageButton
  private lateinit var letterView: AlphabetLetterView
  private lateinit var channelView: AlphabetChannelView
  private lateinit var listView: AlphabetListView
  private lateinit var viewModel: AlphabetViewModel
  private lateinit var stateMachine: AlphabetKeyNavigator

  override fun getLayoutRes(): Int = R.layout.alphabet_fragment

  /**
   * Must run after the lateinit views are assigned in onViewCreated, because each observer below
   * uses them.
   */
  private fun observeViewModel() {
    // One loading resource drives the whole page state: the error layout is hidden first, the
    // progress bar follows isLoading, a success hands its data to setPage, and an error shows the
    // error layout.
    viewModel.progress.observe(getLifecycleOwner(), MainThreadObserver(idlingResource,
        onLoading = { resource ->
          errorView.hideErrorLayout()
          listView.setViewVisible(requireView().findViewById(R.id.alphabetProgressBar),
              resource.isLoading)
          if (resource.isSuccess) setPage(resource.data)
          if (resource.isError) errorView.showError(resource.error,
              true, isVisibleFlag())
        },
        isSuppressed = { false && isHidden })
    )

    // Focus is reset before each new letter list. A selected_letter argument selects that letter,
    // otherwise the row scrolls to its start. A null list clears the row.
    viewModel.letters.observe(viewLifecycleOwner,
        Observer { data: List<HeaderModel>? ->
          letterView.resetFocus()
          if (data != null) {
            letterView.setItems(data, false)
            val letter = arguments?.getString("selected_letter")
            if (letter != null) letterView.selectLetter(letter)
            else letterView.scrollToStartOnLayout()
          } else letterView.setItems(ArrayList(), false, false)
        })

    // The channel row is fed only when the fragment was created with show_channel_selector set;
    // otherwise this code never gives channelView any items.
    if (arguments?.getBoolean("show_channel_selector") == true)
      viewModel.allItems.observe(viewLifecycleOwner, FunctionObserver<List<DisplayItem>>(
          { data -> channelView.setItems(data, false) }))

    viewModel.filteredItems.observe(viewLifecycleOwner, FunctionObserver<List<DisplayItem>?>(
        { data ->
          listView.resetFocus()
          // A null filtered list is shown as an empty one, so the list is cleared rather than left
          // stale.
          listView.setItems(data.orEmpty(), false, false)
        }))
  }

  /**
   * A missing argument or an id that ChannelRegistry does not know sets no filter.
   */
  private fun applySelectedChannel() {
    arguments?.getString("selected_channel")?.let {
      ChannelRegistry.getChannelById(it)?.run { viewModel.setFilter(this) }
    }
  }

  /**
   * Writes the letter straight into the view model before loadData, without going through
   * selectLetter.
   */
  private fun applySelectedLetter() {
    arguments?.getString("selected_letter")?.let {
      viewModel.selectedLetter = it
    }
  }

  /**
   * Focus returns to the view the navigator last recorded; its restoreFocus has no case for the
   * back button, so that state focuses nothing.
   */
  override fun onShow() {
    super.onShow()
    stateMachine.restoreFocus()
  }

  /**
   * The navigator returns false for back, menu and key-up events, leaving them unconsumed.
   */
  override fun handleKeyEvent(event: KeyEvent) = stateMachine.handleKeyEvent(event)

  override fun onChannelSelected(channel: Channel) {
    channelView.updateSelection(channel)
    viewModel.setFilter(channel)
  }

  /**
   * The navigator's resume clears the focus state of the letter, channel or list view it last
   * tracked.
   */
  override fun onHide() {
    super.onHide()
    stateMachine.resume()
  }

  override fun onLetterSelected(letter: String) {
    viewModel.selectLetter(letter)
  }

  /**
   * No view exists yet, so the channel and letter go to the view model first and loadData starts
   * with them. The results reach the views only once observeViewModel subscribes.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel = obtainViewModel(AlphabetViewModel::class.java)
    applySelectedChannel()
    applySelectedLetter()
    viewModel.loadData()
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // The view check matters because listView is only assigned in onViewCreated.
    view?.let { listView.restoreFocus(hidden, isVisibleFlag()) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    errorView = ErrorView(this, this)
    letterView = AlphabetLetterView(this, this)
    (requireView().findViewById(R.id.alphabetLettersRecyclerView) as
        TvHorizontalRecyclerView).apply { letterView.setupRecyclerView(this) }
    channelView = AlphabetChannelView(this, this)
    channelView.attach(requireView().findViewById(R.id.alphabetChannelsRecyclerView))
    backButton = requireView().findViewById(R.id.backButton)
    listView = AlphabetListView(this)
    (requireView().findViewById(R.id.alphabetRecyclerView) as
        TvVerticalRecyclerView).apply { listView.setupRecyclerView(this) }
    backButton.setOnClickListener {
      activity?.onBackPressed()
    }
    // The navigator's constructor installs focus listeners on all of these views, so it has to be
    // built after each one exists.
    stateMachine = AlphabetKeyNavigator(errorView, listView, letterView, channelView, backButton)
    observeViewModel()
  }

  override fun onRetry() {
    // Focus moves to the list before the data is reloaded.
    listView.focus()
    viewModel.loadData()
  }

  companion object {
    /**
     * selectedChannelId may be null; applySelectedChannel then finds no id and sets no filter.
     */
    fun newInstanceForChannel(selectedChannelId: String?, showChannelSelector: Boolean = false): AlphabetFragment {
      val f = AlphabetFragment()

      val args = Bundle()
      args.putString("selected_channel", selectedChannelId)
      args.putBoolean("show_channel_selector", showChannelSelector)
      f.arguments = args

      return f
    }

    /**
     * selectedLetter follows a defaulted parameter, so a call that passes only the letter must
     * name it.
     */
    fun newInstanceForLetter(showChannelSelector: Boolean = false, selectedLetter: String): AlphabetFragment {
      val f = AlphabetFragment()

      val args = Bundle()
      args.putBoolean("show_channel_selector", showChannelSelector)
      args.putString("selected_letter", selectedLetter)
      f.arguments = args

      return f
    }
  }
}
