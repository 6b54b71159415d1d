/*
 * Shows, fills and focuses an error panel inside the view of the given PageFragment. Each view is
 * looked up again through requireView() on every access, so this object must be created and used
 * only while the fragment has a view; the init block already uses the retry button. showError
 * chooses the icon and text from the AppError code and reports the failure to Crashlytics, while
 * showMessage takes ready-made text from a UiError. Both move focus to the retry button when it
 * ends up visible and notify the optional focus callback.
 */
package app.inject.events

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.error.AppError
import de.dradefen.mediathek.tv.core.focus.ActionCallback
import app.resource.ids.DrawableResources
import app.resource.ids.ResourceStrings
import app.resource.ids.ViewIds
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorView(
    private val fragment: PageFragment,
    private var listener: RetryListener? = null,
    private var focusCallback: ActionCallback? = null
) {

    /**
     * Used only for errors with code 3; setIconRes replaces it and must run before showError to
     * take effect.
     */
    @DrawableRes
    private var iconRes: Int = DrawableResources.ic_error_general

    /**
     * Used only for code 3 when the error has no detail text; setIconRes's sibling setTitleRes
     * replaces it.
     */
    @StringRes
    private var titleRes: Int = ResourceStrings.empty_list


    private val errorRetryButton: Button
        get() = fragment.requireView().findViewById(ViewIds.errorRetryButton)

    /**
     * The retry visibility is set first from showRetry so the code check below can override it;
     * e.g. code 4 with showRetry true gets ic_error_time, the generic title and no retry button.
     */
    fun showError(error: AppError, showRetry: Boolean = true, requestFocus: Boolean = true) {
        errorRetryButton.visibility = if (showRetry) View.VISIBLE else View.GONE

        errorLayout.visibility = View.VISIBLE
        errorImageView.setImageResource(getErrorIcon(error))
        if (!error.detail.isNullOrEmpty()) {
            errorTextView.text = error.detail
        } else {
            errorTextView.setText(getErrorTitle(error))
        }
        if (error.code == 2 || error.code == 4) {
            // Force hide retry button
            errorRetryButton.visibility = View.GONE
        }
        // When a cause is present it is reported instead of the error, so Crashlytics receives the
        // underlying exception.
        if (error.cause != null) {
            FirebaseCrashlytics.getInstance().recordException(error.cause!!)
        } else {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
        // Focus moves only if the button is still visible after the code override.
        if (errorRetryButton.visibility == View.VISIBLE && requestFocus) {
            errorRetryButton.requestFocus()
            focusCallback?.onFocusChanged(true)
        }
    }

    fun showMessage(uiError: UiError, requestFocus: Boolean = true) {
        // A null retryText hides the button; otherwise the button shows that text, replacing the
        // label set in init.
        errorRetryButton.visibility = if (uiError.retryText == null) View.GONE else View.VISIBLE
        errorRetryButton.text = uiError.retryText
        errorLayout.visibility = View.VISIBLE
        errorTextView.text = uiError.title

        // An AppError takes precedence over uiError.icon; unlike showError, this method reports
        // only a non-null cause and never the error itself.
        val error = uiError.appError
        if (error != null) {
            if (error.cause != null) {
                FirebaseCrashlytics.getInstance().recordException(error.cause!!)
            }
            errorImageView.setImageResource(getErrorIcon(error))
        } else if (uiError.icon != null) {
            errorImageView.setImageResource(uiError.icon!!)
        } else {
            // With neither an error nor an icon, the image is hidden.
            errorImageView.visibility = View.GONE
        }
        if (errorRetryButton.visibility == View.VISIBLE && requestFocus) {
            errorRetryButton.requestFocus()
            focusCallback?.onFocusChanged(true)
        }
    }

    @DrawableRes
    private fun getErrorIcon(error: AppError): Int {
        // Codes 0, 2 and 4 have fixed icons, 3 uses the configurable iconRes, and any other code
        // gets the general icon.
        return when (error.code) {
            2 -> DrawableResources.ic_error_locked
            0 -> DrawableResources.ic_error_internet
            4 -> DrawableResources.ic_error_time
            3 -> iconRes
            else -> DrawableResources.ic_error_general
        }
    }

    private val errorImageView: ImageView
        get() = fragment.requireView().findViewById(ViewIds.errorImageView)


    @StringRes
    private fun getErrorTitle(error: AppError): Int {
        // Unlike getErrorIcon, this has no case for code 4, so that code falls through to the
        // generic title.
        return when (error.code) {
            2 -> ResourceStrings.error_title_regionlock
            0 -> ResourceStrings.error_title_internet
            3 -> titleRes
            else -> ResourceStrings.error_title_generic
        }
    }

    private val errorTextView: TextView
        get() = fragment.requireView().findViewById(ViewIds.errorTextView)


    val errorLayout: View
        get() = fragment.requireView().findViewById(ViewIds.errorConstraintLayout)

    fun hideErrorLayout() {
        if (errorLayout.visibility == View.VISIBLE) {
            errorLayout.visibility = View.GONE
        }
    }

    val isErrorLayoutVisible: Boolean
        get() = errorLayout.visibility == View.VISIBLE

    fun clearErrorFocus() {
        errorRetryButton.clearFocus()
        focusCallback?.onFocusChanged(false)
    }

    fun hasErrorFocus(): Boolean {
        return errorRetryButton.hasFocus() || errorLayout.hasFocus()
    }

    /**
     * Falls back to the layout itself when the retry button is hidden; the callback is told focus
     * was gained in either case.
     */
    fun requestErrorFocus() {
        if (errorRetryButton.visibility == View.VISIBLE) {
            errorRetryButton.requestFocus()
        } else {
            errorLayout.requestFocus()
        }
        if (focusCallback != null) {
            focusCallback!!.onFocusChanged(true)
        }
    }

    fun setIconRes(@DrawableRes iconRes: Int) {
        this.iconRes = iconRes
    }

    fun setTitleRes(@StringRes titleRes: Int) {
        this.titleRes = titleRes
    }

    fun setFocusCallback(focusCallback: ActionCallback?) {
        this.focusCallback = focusCallback
    }

    val jListener: RetryListener?
        get() = listener


    interface RetryListener {
        fun onRetry()
    }

    /**
     * Each click reads the listener through jListener, and a click does nothing when no listener
     * was passed in.
     */
    init {
        errorRetryButton.setText(ResourceStrings.error_retry)
        errorRetryButton.setOnClickListener {
            jListener?.onRetry()
        }
    }
}
