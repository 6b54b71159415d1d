/*
 * Drives the header of the series page: it looks up its views in the fragment's layout, forwards
 * clicks on play, favorite and playlist to a Listener, and forwards focus changes to optional
 * FocusListener callbacks that can be assigned after construction. Each view property runs
 * findViewById on fragment.requireView() at every access, so nothing is cached, and every call,
 * the init block included, needs the fragment's view to exist; SeriesFragment builds this class in
 * onViewCreated. bindDetails fills the image, title and channel name and fades in the header
 * views, while setFavorite and setPlaylistState switch button icons as view model state arrives.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.model.series.SeriesDetailsModel
import de.dradefen.mediathek.tv.core.focus.ActionCallback as FocusListener
import app.resource.ids.DrawableResources
import app.resource.ids.ResourceStrings
import app.resource.ids.ViewIds
import app.ui.imaging.ImageLoader
import app.inject.events.PageFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry

class SeriesHeaderView(
        private val fragment: PageFragment,
        private val listener: Listener,
        var backFocusListener: FocusListener? = null,
        var playFocusListener: FocusListener? = null,
        var playlistFocusListener: FocusListener? = null,
        var favoriteFocusListener: FocusListener? = null
) {
  init {
    // The focus callbacks are read when the event fires, so callbacks assigned after construction
    // still take effect; a null callback ignores the event.
    backButton.setOnFocusChangeListener { _, hasFocus ->
      backFocusListener?.onFocusChanged(hasFocus)
    }
    backButton.setOnClickListener {
      // Back is handed to the activity; nothing happens while the fragment has no activity.
      fragment.activity?.onBackPressed()
    }
    favoriteButton.setOnFocusChangeListener { _, hasFocus ->
      favoriteFocusListener?.onFocusChanged(hasFocus)
    }
    favoriteButton.setOnClickListener {
      listener.onFavoriteClicked()
    }
    addPlaylistButton.setOnFocusChangeListener { _, hasFocus ->
      playlistFocusListener?.onFocusChanged(hasFocus)
    }
    addPlaylistButton.setOnClickListener {
      listener.onPlaylistClicked()
    }
    playButton.setOnFocusChangeListener { _, hasFocus ->
      playFocusListener?.onFocusChanged(hasFocus)
    }
    playButton.setOnClickListener {
      listener.onPlayClicked()
    }
  }

  /**
   * These getters have no backing field, which is why the init block above can call them before
   * their declarations.
   */
  private val appBar: AppBarLayout
    get() = fragment.requireView().findViewById(ViewIds.seriesAppBar)

  private val backButton: View
    get() = fragment.requireView().findViewById(ViewIds.seriesBackButton)

  private val subtitleView: TextView
    get() = fragment.requireView().findViewById(ViewIds.seriesSubtitleTextView)

  private val titleView: TextView
    get() = fragment.requireView().findViewById(ViewIds.seriesTitleTextView)

  private val favoriteButton: ImageButton
    get() = fragment.requireView().findViewById(ViewIds.seriesFavoriteButton)

  private val imageView: ImageView
    get() = fragment.requireView().findViewById(ViewIds.seriesImageView)

  private val overlayView: View
    get() = fragment.requireView().findViewById(ViewIds.seriesOverlay)

  private val playButton: MaterialButton
    get() = fragment.requireView().findViewById(ViewIds.seriesPlayButton)

  private val addPlaylistButton: MaterialButton
    get() = fragment.requireView().findViewById(ViewIds.seriesAddPlaylistButton)

  private fun hasEpisodes(details: SeriesDetailsModel): Boolean {
    // A null relatedContent or a null items list counts as no episodes.
    return details.relatedContent?.items?.isNotEmpty() == true
  }

  private fun getFocusableViews(hasEpisodes: Boolean): ArrayList<View> {
    // Play and playlist join the list only when there are episodes, so otherwise bindDetails
    // leaves their visibility as it is.
    return arrayListOf(overlayView, titleView, subtitleView, favoriteButton).apply {
      if (hasEpisodes) {
        add(playButton)
        add(addPlaylistButton)
      }
    }
  }

  fun setFavorite(isFavorite: Boolean) {
    favoriteButton.apply {
      if (isFavorite) {
        setImageResource(DrawableResources.ic_favorite_on)
        // The tag mirrors the drawable id, so the shown state can be read back from the view
        // itself.
        tag = DrawableResources.ic_favorite_on
      } else {
        setImageResource(DrawableResources.ic_favorite_off)
        tag = DrawableResources.ic_favorite_off
      }
    }
  }

  fun setPlaylistState(isInPlaylist: Boolean) {
    addPlaylistButton.apply {
      if (isInPlaylist) {
        tag = DrawableResources.ic_series_favorite_clear
        setIconResource(DrawableResources.ic_series_favorite_clear)
        setText(ResourceStrings.series_action_remove_playlist)
      } else {
        tag = DrawableResources.ic_series_favorite_add
        setIconResource(DrawableResources.ic_series_favorite_add)
        setText(ResourceStrings.series_action_add_playlist)
      }
    }
  }

  fun bindDetails(details: SeriesDetailsModel) {
    val series = details.series
    // Prefers the 16x7 image and falls back to 16x9; with neither, no image is loaded.
    series.images.getImageWithFallback("aspect16x7", "aspect16x9")?.let { ImageLoader.loadImage(imageView, it) }
    titleView.text = series.name

    // An unknown channel yields null, which leaves the subtitle empty.
    subtitleView.text = ChannelRegistry.findChannel(series.channel)?.name
    for (view in getFocusableViews(hasEpisodes(details))) {
      view.visibility = View.VISIBLE
      //fade in from fully transparent
      view.alpha = 0f
      // Each bind restarts the fade from fully transparent, lasting 500 ms.
      view.animate().alpha(1f).setDuration(500)
    }
  }

  fun setExpanded(expand: Boolean) {
    appBar.setExpanded(expand)
  }

  fun focusBackButton() {
    backButton.requestFocus()
  }

  fun focusFavoriteButton() {
    favoriteButton.requestFocus()
  }

  fun focusPlayButton() {
    playButton.requestFocus()
  }

  fun focusPlaylistButton() {
    addPlaylistButton.requestFocus()
  }

  fun isPlayVisible(): Boolean {
    // Reads the current visibility; bindDetails sets it to visible only for a series with
    // episodes.
    return playButton.visibility == View.VISIBLE
  }

  fun isPlaylistVisible(): Boolean {
    return addPlaylistButton.visibility == View.VISIBLE
  }

  /**
   * Implemented by SeriesFragment, which plays the selected episode and toggles favorite or
   * playlist state through its view model.
   */
  interface Listener {
    fun onPlayClicked()
    fun onFavoriteClicked()
    fun onPlaylistClicked()
  }
}
