/*
 * Shows the current search term, or a hint text when the term is blank, and reports each change to
 * an optional listener. An empty string stands for "no term", because the hint is written into the
 * text itself. The constructor calls updateSearchTerm before any listener can be registered, so
 * that first call only sets the hint text and its color. setSpeechRecognitionActive separately
 * swaps the end icon and starts a pulsing alpha animation on it.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search.content

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import de.dradefen.ardmediathek.styling.widget.ARDTextView
import extensions.ContextExtensions
import extensions.ViewExtensions
import styleresources.AppColors
import tvresources.TvDrawables
import tvresources.TvStrings

class SearchTermView : ARDTextView {
    private var listener: SearchTermChangeListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        updateSearchTerm(true)
    }

    /**
     * When isEmpty is true the displayed text becomes the hint, so the view's text must not be
     * read back as the term. The listener always gets "" in that case.
     */
    private fun updateSearchTerm(isEmpty: Boolean) {
        if (isEmpty) {
            text = context.getString(TvStrings.searchHint)
            listener?.onSearchTermChanged("")
        } else {
            listener?.onSearchTermChanged(text.toString())
        }

        val colorRes = if (isEmpty) {
            AppColors.hintText
        } else {
            AppColors.primaryText
        }
        setTextColor(ContextExtensions.getColorCompat(context, colorRes))
    }

    /**
     * Blankness is checked on the untrimmed argument. For example, "  " is stored as "", the hint
     * is shown and "" is reported.
     */
    fun setSearchTerm(text: String) {
        this.text = text.trim().toString()
        updateSearchTerm(text.isBlank())
    }

    fun setSearchTermChangeListener(listener: SearchTermChangeListener) {
        this.listener = listener
    }

    fun setSpeechRecognitionActive(active: Boolean) {
        // Passing 0 for the end slot removes the speech icon when inactive. The start slot always
        // keeps the search icon.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            TvDrawables.searchIcon,
            0,
            if (active) TvDrawables.speechIcon else 0,
            0
        )
        // Lets the speech icon pulse endlessly
        compoundDrawables[2]?.let {
            DrawableCompat.wrap(it)?.let { drawable ->
                DrawableCompat.setTint(drawable.mutate(), ViewExtensions.getColorCompat(this, AppColors.accent))
                // With a single value, ofInt animates from the drawable's current alpha down to
                // 0xFF / 5 = 51, about a fifth of full opacity. It then restarts indefinitely
                // every 1500 ms.
                ObjectAnimator.ofInt(drawable, "alpha", 0xFF / 5).apply {
                    duration = 1500
                    repeatCount = ValueAnimator.INFINITE
                }.also {
                    it.start()
                }
            }
        }
    }

    interface SearchTermChangeListener {
        fun onSearchTermChanged(searchTerm: String)
    }
}
