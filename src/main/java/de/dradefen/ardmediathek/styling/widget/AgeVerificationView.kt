/*
 * Age verification overlay that inflates its layout, shows a QR code linking to the website
 * address from the string resources, and forwards taps anywhere on the view to its confirm button.
 * showContentRating makes the view visible, fills in the rating's title and description, and takes
 * focus. getButton exposes the confirm button so callers can attach its action.
 */
package de.dradefen.ardmediathek.styling.widget

import qrcode.QrCodeEncoder
import barcode.QrCodeException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import strings.ResourceStrings
import databinding.AgeVerificationBinding

class AgeVerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: AgeVerificationBinding = AgeVerificationBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    init {
        addView(binding.root)

        val qrBitmap = createQrBitmap("https://${resources.getString(ResourceStrings.websiteUrl)}")
        binding.qrCodeImage.setImageBitmap(qrBitmap)

        setOnClickListener(::forwardClick)
    }

    private fun forwardClick(v: View) {
        binding.confirmButton.performClick()
    }

    private fun createQrBitmap(qrCodeUrl: String?): Bitmap? {
        val width: Int
        val height: Int
        var smallerDimension: Int

        // obtain display smaller dimension
        // to be used as width and height of the generated QR code image
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val size = Point()
        display.getSize(size)
        width = size.x
        height = size.y
        smallerDimension = if (width < height) width else height
        // The QR image is square at three quarters of the display's smaller side. For example, a
        // 1920 by 1080 display gives 1080 * 3 / 4 = 810 pixels.
        smallerDimension = smallerDimension * 3 / 4
        val qrCodeEncoder = QrCodeEncoder(qrCodeUrl, null, "TEXT_TYPE", smallerDimension)
        return try {
            qrCodeEncoder.encode()
        } catch (e: QrCodeException) {
            null
        }

    }


    fun showContentRating(contentRating: String) {
        visibility = View.VISIBLE

        binding.ratingTitle.text = contentRating
        binding.ratingDescription.text = resources.getString(ResourceStrings.ageRatingFormat, contentRating, AgeErrorView.getRatingAge(contentRating))

        requestFocus()
    }

    fun getButton(): MaterialButton = binding.confirmButton
}
