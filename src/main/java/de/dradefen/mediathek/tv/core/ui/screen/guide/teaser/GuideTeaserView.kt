/*
 * Renders one guide teaser card: a FrameLayout that inflates its layout into itself at
 * construction and offers setters that write the title, broadcast time, 16:9 image and playlist
 * state into the bound child views. showInPlaylist and showNotInPlaylist change the playlist
 * option's label and activated state together, so the two stay in step.
 */
package de.dradefen.mediathek.tv.core.ui.screen.guide.teaser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.GuideTeaserBinding
import imageloading.ShapeableImageLoader
import model.TeaserImages
import res.Strings
import textformat.BroadcastTimeBinder

/**
 * View used as Guide Teaser
 */
class GuideTeaserView : FrameLayout {

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * FrameLayout; the initializer runs after the super constructor, so context is already set.
     */
    private val binding = GuideTeaserBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun setPlaylistIcon(inPlaylist: Boolean) {
        binding.playlistOption.isActivated = inPlaylist
    }

    fun showInPlaylist() {
        binding.playlistOption.text = Strings.playlistOptionActive
        setPlaylistIcon(inPlaylist = true)
    }

    fun showNotInPlaylist() {
        binding.playlistOption.text = Strings.playlistOptionInactive
        setPlaylistIcon(inPlaylist = false)
    }

    fun setPlaylistOptionVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden option takes no layout space.
        binding.playlistOption.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBroadcastingTime(lastTimestampOrDuration: Long) {
        BroadcastTimeBinder.bind(binding.guideTeaserBroadcastingTime, lastTimestampOrDuration)
    }

    fun setTeaserImage(teaserImages: TeaserImages) {
        // Only the 16:9 image variant is requested.
        ShapeableImageLoader.load(binding.guideTeaserImage, teaserImages.urlFor("aspect16x9"))
    }

    fun setTitle(title: String) {
        binding.guideTeaserTitle.text = title
    }
}
