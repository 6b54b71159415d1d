/*
 * Shows the login area of the profile screen: a login or logout button, a summary line, a user
 * icon and an extra line about the signed-in account. bindUser switches between the logged-out and
 * logged-in states. The init block starts logged out, so the view is consistent before any user is
 * bound. Callers attach the click handler themselves and can move focus to the button, and
 * focusListener is told whether focus actually arrived.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile

import tvresources.LoginInfoDimens
import tvbinding.LoginInfoViewBinding
import usermodels.UserModel
import focus.FocusListener
import loginresources.LoginStrings
import uicommon.DrawableResources
import uicommon.loadInto
import uicommon.StringRes
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

@StabilityInferred(parameters = 0)
class ProfileLoginInfoView : ConstraintLayout {

    /**
     * Delegates with defStyleAttr 0, so the view can be inflated from XML, which uses the
     * two-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Property initializers run after the superclass constructor and before the init block below,
     * so init can already use binding.
     */
    private val binding = LoginInfoViewBinding.inflate(LayoutInflater.from(context), this)
    var focusListener: FocusListener? = null

    init {
        // Applies the same vertical padding above and below, with no start or end padding.
        setPaddingRelative(
            0,
            resources.getDimensionPixelSize(LoginInfoDimens.padding),
            0,
            resources.getDimensionPixelSize(LoginInfoDimens.padding)
        )

        showLoggedOutState()
    }

    private fun showLoggedOutState() {
        binding.loginButton.setText(StringRes.loginButtonLabel)
        binding.summary.setText(StringRes.loggedOutSummary)
        binding.profileUserIcon.setImageResource(DrawableResources.defaultUserIcon)

        // The view can be rebound from logged in to logged out, so the account line shown by
        // setLoggedIn must be hidden again here.
        binding.loggedInInfo.isVisible = false
    }

    private fun setLoggedIn(userModel: UserModel) {
        binding.loginButton.setText(StringRes.logoutButtonLabel)
        // The name is set as plain text, unlike the logged-out summary, which comes from a string
        // resource.
        binding.summary.text = userModel.name
        binding.profileUserIcon.loadInto(userModel.avatarUrl)

        // Formats the string resource with the login name as its argument.
        binding.loggedInInfo.text = binding.root.context.getString(LoginStrings.loggedInInfo, userModel.loginName)
        binding.loggedInInfo.isVisible = true
    }

    /**
     * A null user means logged out. Each call fully rewrites the button label, summary, icon and
     * account line.
     */
    fun bindUser(userModel: UserModel?) {
        if (userModel != null) {
            setLoggedIn(userModel)
        } else {
            showLoggedOutState()
        }
    }

    fun requestLoginFocus() {
        binding.loginButton.requestFocus()
        // requestFocus can fail, for example on a hidden view, so the listener gets the button's
        // real focus state rather than an assumed true.
        focusListener?.onFocusChange(binding.loginButton.hasFocus())
    }

    fun clearLoginFocus() {
        binding.loginButton.clearFocus()
    }

    /**
     * Each call replaces any previous click listener on the button.
     */
    fun setOnLoginButtonClickListener(onLoginButtonClicked: (View) -> Unit) {
        binding.loginButton.setOnClickListener { view ->
            onLoginButtonClicked(view)
        }
    }
}
