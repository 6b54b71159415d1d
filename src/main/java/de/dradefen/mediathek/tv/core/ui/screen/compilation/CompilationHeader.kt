/*
 * Drives the compilation screen's header: title, image, dimming overlay and back button. Views are
 * fetched from the fragment on every access, so an instance must be created only after the
 * fragment's view exists. App bar and overlay start transparent and are faded in by bindContent or
 * showTitle. Focus changes on the back button go to listener, and a click on it triggers the
 * activity's back press.
 */
package de.dradefen.mediathek.tv.core.ui.screen.compilation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.content.model.CompilationDetailModel
import app.content.model.CompilationModel
import app.ui.imaging.ImageLoader
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import app.inject.events.PageFragment
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.compilation_fragment.*

class CompilationHeader(
    private val fragment: PageFragment,
    var listener: ActionCallback? = null
) {
    private val appBar: AppBarLayout
        get() = fragment.compilationAppBar
    private val imageView: ImageView
        get() = fragment.compilationImageView
    private val titleView: TextView
        get() = fragment.compilationTitleView
    private val overlay: View
        get() = fragment.compilationOverlay
    private val backButton: View
        get() = fragment.compilationBackButton


    init {
        appBar.alpha = 0f
        overlay.alpha = 0f
        backButton.setOnFocusChangeListener { _ , hasFocus ->
            listener?.onFocusChanged(hasFocus)
        }

        backButton.setOnClickListener {
            fragment.activity?.onBackPressed()
        }
    }

    fun showTitle(compilation: CompilationDetailModel) {
        // Fades in after 300 ms over 750 ms; with the id-only fragment this is the only fade of
        // the app bar.
        appBar.animate()
            .alpha(1f)
            .setStartDelay(300)
            .setDuration(750)

        titleView.text = compilation.title
    }

    fun bindContent(compilation: CompilationModel, image: String?) {
        titleView.text = compilation.name
        overlay.animate()
            .alpha(0.7f)
            .setStartDelay(300)
            .setDuration(750)
        appBar.animate()
            .alpha(1f)
            .setStartDelay(300)
            .setDuration(750)
        // Matches the tile's transition name set in CompilationAdapter, so the shared element
        // pairs up.
        imageView.transitionName = compilation.id

        // With a URL, the 16x9 image serves as its thumbnail, and loadUrl is used when getImage
        // returns null; without a URL only the 16x9 image is loaded.
        if (image != null) {
            compilation.images.getImage("aspect16x9")?.let { ImageLoader.loadImageWithThumbnailUrl(imageView, image, it) }
                ?: ImageLoader.loadUrl(imageView, image)
        } else {
            compilation.images.getImage("aspect16x9")?.let { ImageLoader.loadImage(imageView, it) }
        }
    }

    fun setExpanded(expand: Boolean) {
        appBar.setExpanded(expand)
    }

    fun requestBackFocus() {
        backButton.requestFocus()
    }
}
