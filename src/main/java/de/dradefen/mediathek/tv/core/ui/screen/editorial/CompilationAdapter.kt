/*
 * Builds and binds list items for page teasers (PageModel) in a section adapter. Each view is
 * inflated under the given theme and sized from the width and height values. Each holder shows the
 * page's title and image and uses the page id as the image's transition name. A click passes the
 * page, its image view and a 16:9 image URL sized to that view's current width to the
 * OnItemClickListener.
 */
package de.dradefen.mediathek.tv.core.ui.screen.editorial

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import de.dradefen.ardmediathek.core.base.list.DelegateSectionAdapter
import app.content.model.PageModel
import de.dradefen.ardmediathek.styling.widget.ViewStyles
import de.dradefen.ardmediathek.styling.widget.teaser.CompilationView
import de.dradefen.mediathek.tv.core.app.R
import app.ui.imaging.ImageLoader
import de.dradefen.mediathek.tv.core.recyclerview.viewholder.TvItemViewHolder

class CompilationAdapter(private val listener: OnItemClickListener,
                         @StyleRes private val theme: Int = R.style.Theme_TV,
                         @DimenRes private val width: Int = R.dimen.teaser_adapter_width,
                         @SuppressLint("SupportAnnotationUsage") @DimenRes private val height: Int = WRAP_CONTENT) : DelegateSectionAdapter<PageModel>(R.layout.teaser_adapter_page) {

    companion object {
        /**
         * Same as calling the constructor with the given theme and the default width and height
         * values.
         */
        fun create(listener: OnItemClickListener, theme: Int) = CompilationAdapter(listener, theme, R.dimen.teaser_adapter_width, WRAP_CONTENT)
    }

    override fun createView(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
        // Inflating through a theme wrapper makes the layout's theme attributes resolve against
        // the theme given here rather than the parent's theme.
        val themedContext = ContextThemeWrapper(parent.context, theme)
        val inflater = LayoutInflater.from(themedContext)
        val view = inflater.inflate(layoutRes, parent, false)
        ViewStyles.setLayoutSize(view, width, height)
        return view
    }

    /**
     * Returns false for any other type and for null.
     */
    override fun matchesItem(item: Any?): Boolean = item is PageModel

    override fun createSectionHolder(view: View): CompilationViewHolder = CompilationViewHolder(view)

    interface OnItemClickListener {
        fun onItemClick(item: PageModel, view: ImageView, url: String)
    }

    inner class CompilationViewHolder(view: View) : TvItemViewHolder<PageModel>(view) {

        /**
         * The view from createView must be a CompilationView; otherwise this cast throws a
         * ClassCastException when the holder is built.
         */
        private val compilationView = view as CompilationView

        override fun bindItem(item: PageModel) {
            super.bindItem(item)

            ViewCompat.setTransitionName(compilationView.imageView, item.id)
            compilationView.setTitle(item.title)
            // The 16:9 image is preferred and 1:1 is the fallback; if the lookup returns null, no
            // image is loaded.
            item.images.getImageWithFallback("aspect16x9", "aspect1x1")?.let { ImageLoader.loadWithPlaceholder(compilationView.imageView, it) }
        }

        override fun onItemClick(item: PageModel) {
            // The URL is sized by the image view's width at click time; a view that has not been
            // laid out has width 0.
            listener.onItemClick(item, compilationView.imageView, item.images.getImageUrl("aspect16x9", compilationView.imageView.width))
        }

    }

}
