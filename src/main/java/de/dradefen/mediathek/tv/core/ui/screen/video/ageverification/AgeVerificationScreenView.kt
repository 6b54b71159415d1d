/*
 * Shows the age verification screen: a QR code and the readable URL of the verification page, plus
 * the content's rating and its description. The URL is the base URL for the current Environment
 * joined with a path string resource. A click anywhere on the view is forwarded to the confirm
 * button, which callers reach through button to attach their own handler. showAgeRating fills in
 * the rating, makes the screen visible and requests focus.
 */
package de.dradefen.mediathek.tv.core.ui.screen.video.ageverification

import ageverificationbinding.AgeVerificationScreenBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import de.dradefen.ardmediathek.styling.widget.AgeErrorView
import environment.Environment
import extensions.ContextExtensions
import styleresources.StringRes
import tvui.QrCodes
import urls.BaseUrls

class AgeVerificationScreenView : FrameLayout {
    /**
     * attachToParent is false here, so the constructor adds binding.root itself.
     */
    private val binding = AgeVerificationScreenBinding.inflate(LayoutInflater.from(context), this, false)

    val button: MaterialButton
        get() = binding.confirmButton

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(binding.root)

        // The same string is both encoded in the QR code and shown as text, so the two always
        // match.
        val mediaData = run {
            val env = Environment.current()
            BaseUrls.forEnvironment(env) + resources.getString(StringRes.ageVerificationPath)
        }
        QrCodes.show(
            binding.qrCodeImageView,
            mediaData,
            ContextExtensions.screenFraction(context, 0.75)
        )
        // The URL is shown without its scheme
        binding.urlText.text = mediaData.removePrefix("https://")

        // Both a tap on the whole view and a tap on the button end in the button's own click
        // listener.
        setOnClickListener {
            binding.confirmButton.performClick()
        }
    }

    fun showAgeRating(contentRating: String) {
        visibility = View.VISIBLE
        binding.ageRatingText.text = contentRating
        binding.ageDescriptionText.text = AgeErrorView.getRatingDescription(contentRating, resources)

        // Focus is requested only after the view is made visible, because Android does not give
        // focus to a view that is GONE.
        requestFocus()
    }
}
