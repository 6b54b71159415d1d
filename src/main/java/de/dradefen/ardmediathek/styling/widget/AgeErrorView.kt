/*
 * Shows an age-rating error screen with a rating badge, a description, a title and an action
 * button, whose texts depend on an integer error type. Callers set the click and focus listeners,
 * then call showError. showError stores the rating, fills the views for type 1, 2 or 4, and then
 * makes the view visible. Rating descriptions come from static helpers, which other code can also
 * use without an instance.
 */
package de.dradefen.ardmediathek.styling.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import databinding.ErrorViewBinding
import styling.BoolRes
import styling.StringRes

@StabilityInferred(parameters = 0)
class AgeErrorView
constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    // Inflating with this as parent attaches the layout directly to the view.
    private val binding: ErrorViewBinding = ErrorViewBinding.inflate(LayoutInflater.from(context), this)
    // Used only as the badge and description text until showError replaces it.
    private var rating = "16"
    // Read once from resources; showError applies it to the badge on each call.
    private var ratingVisible = resources.getBoolean(BoolRes.showAgeRating)

    private fun getRatingLabel(contentRating: String): String {
        return getRatingDescription(contentRating, resources)
    }

    private fun showDefaultErrorState() {
        binding.ageRatingTextView.text = rating
        binding.ratingDescriptionTextView.text = getRatingLabel(rating)
        binding.titleTextView.text = resources.getString(StringRes.ageErrorTitle)
        binding.actionButton.text = resources.getString(StringRes.ageErrorButton)
        binding.actionButton.visibility = VISIBLE
    }

    private fun showBlockedErrorState() {
        binding.ageRatingTextView.text = rating
        binding.ratingDescriptionTextView.text = getRatingLabel(rating)
        binding.titleTextView.text = resources.getString(StringRes.ageBlockedTitle)
        binding.actionButton.text = resources.getString(StringRes.ageBlockedButton)
        binding.actionButton.visibility = VISIBLE
    }

    private fun showHiddenErrorState() {
        // Title text is not set here, so it keeps whatever an earlier state wrote.
        isFocusable = false
        binding.ageRatingTextView.text = rating
        binding.ratingDescriptionTextView.text = getRatingLabel(rating)
        binding.actionButton.visibility = INVISIBLE
    }

    val toolbar: Toolbar
        get() = binding.videoToolbar

    fun setToolbarVisible(visible: Boolean) {
        binding.videoToolbar.isGone = !visible
    }

    fun requestButtonFocus(): Boolean {
        return binding.actionButton.requestFocus()
    }

    fun showError(errorType: Int, videoRating: String) {
        rating = videoRating
        binding.ageRatingTextView.visibility = if (ratingVisible) VISIBLE else INVISIBLE
        // Any other error type leaves earlier texts in place but still shows the view.
        when (errorType) {
            1 -> showDefaultErrorState()
            2 -> showHiddenErrorState()
            4 -> showBlockedErrorState()
        }
        visibility = VISIBLE
    }

    fun setOnButtonClickListener(clickListener: OnClickListener?) {
        binding.actionButton.setOnClickListener(clickListener)
    }

    fun setOnButtonFocusGainedListener(listener: () -> Unit) {
        // Focus loss is ignored; the listener runs only when the button gains focus.
        binding.actionButton.setOnFocusChangeListener { _, b -> onFocusChange(listener, b) }
    }

    private fun onFocusChange(listener: () -> Unit, hasFocus: Boolean) {
        if (hasFocus) listener()
    }

    companion object {
        /**
         * 16 and 18 have their own strings; any other rating, such as 12, is formatted with itself
         * and getRatingAge's fallback, giving the arguments 12 and 20.
         */
        fun getRatingDescription(contentRating: String, resources: Resources): String = when (contentRating) {
            "16" -> resources.getString(StringRes.ageRatingDescription16)
            "18" -> resources.getString(StringRes.ageRatingDescription18)
            else -> resources.getString(StringRes.ageRatingDescriptionFormat, contentRating, getRatingAge(contentRating))
        }

        fun getRatingAge(rating: String): String = when (rating) {
            "16" -> "22"
            "18" -> "23"
            else -> "20"
        }
    }
}
