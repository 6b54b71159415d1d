/*
 * Serves as a login text field that switches between an email mode and a password mode, and shows
 * an error state through both its text color and its background. The background present at
 * construction is saved, so that resetError and both mode switches can restore it after showError
 * has replaced it with the error drawable. Every state change ends in updateTextColor, which
 * checks for empty text before the error flag. An empty field therefore keeps the hint color even
 * while hasError is true.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile.login.sidebar

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import de.dradefen.ardmediathek.styling.widget.ARDTextView
import extensions.ContextExtensions
import styleresources.AppColors
import styleresources.DrawableResources
import tvresources.TvStrings

class LoginInputView : ARDTextView {
    private var hasError = false
    /**
     * Property initializers run after the super constructor has applied the XML attributes and
     * before showEmailInput runs, so this holds the layout's own background.
     */
    private val normalBackground: Drawable? = background

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        showEmailInput()
    }

    // Empty input uses the hint color, otherwise the error or regular text color
    private fun updateTextColor(isEmpty: Boolean) {
        val colorRes = if (isEmpty) {
            AppColors.hintText
        } else if (hasError) {
            AppColors.errorText
        } else {
            AppColors.inputText
        }
        setTextColor(ContextExtensions.getColorCompat(context, colorRes))
    }

    /**
     * Both the getter and the setter trim, so leading and trailing whitespace never survives a
     * round trip. For the color, value.isBlank() gives the same answer as checking the trimmed
     * text for emptiness.
     */
    var input: String
        get() = text.trim().toString()
        set(value) {
            text = value.trim().toString()
            updateTextColor(value.isBlank())
        }

    /**
     * This goes through the getter and then the setter, so the combined string is trimmed as a
     * whole: appending " " to "ab" gives "ab " and is stored as "ab".
     */
    fun appendInput(input: String) {
        this.input += input
    }

    fun resetError() {
        hasError = false
        background = normalBackground
        updateTextColor(text.isBlank())
    }

    /**
     * The text color is updated before the background is swapped, and an empty field keeps the
     * hint color despite the error flag.
     */
    fun showError() {
        hasError = true
        updateTextColor(text.isBlank())
        background = AppCompatResources.getDrawable(context, DrawableResources.inputErrorBackground)
    }

    /**
     * Switching mode replaces the text with enteredText, clears the error flag and restores the
     * saved background. This leaves a clean field for the new step.
     */
    fun showEmailInput(enteredText: String = "") {
        setHint(context.getString(TvStrings.loginEmailHint))
        setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        setText(enteredText)
        hasError = false
        background = normalBackground
        updateTextColor(enteredText.isEmpty())
    }

    fun showPasswordInput(enteredText: String = "") {
        setHint(context.getString(TvStrings.loginPasswordHint))
        setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        setText(enteredText)
        hasError = false
        background = normalBackground
        updateTextColor(enteredText.isEmpty())
    }
}
