package de.dradefen.mediathek.tv.core.ui.screen.profile

import android.graphics.Bitmap
import android.view.View
import de.dradefen.mediathek.tv.core.ui.utils.LetterTileCreator
import kotlinx.android.synthetic.main.profile_fragment.*
import app.model.user.UserModel
import media.app.tv.client.android.core.R
import app.inject.events.PageFragment
import de.dradefen.mediathek.tv.core.focus.ActionCallback

/**
 * Binds the profile header (greeting, e-mail, letter-tile icon and one action button) to the
 * current user. It routes the button to login or logout on the listener. The views are looked up
 * from the host fragment on every access. The button's focus changes go to listener, which
 * ProfileStateMachine sets. bindUser stores the user it shows and the click handler reads that
 * stored user, so the button's action matches the last binding.
 */
class ProfileInfoView(
    private val hostFragment: PageFragment,
    private val profileFragment: ProfileInfoListener
) {
    /**
     * Set from outside after construction; focus changes that happen before it is set are dropped.
     */
    var listener: ActionCallback? = null
    private var currentUser: UserModel? = null

    private val actionButton
        get() = hostFragment.profileActionButton

    private val userIcon
        get() = hostFragment.profileUserIcon

    private val emailTextView
        get() = hostFragment.loginEmailTextView

    private val loggedInAsTextView
        get() = hostFragment.loggedInAsTextView

    init {
        actionButton.setOnClickListener {
            when (currentUser) {
                null -> profileFragment.onLoginRequested()
                else -> profileFragment.onLogoutRequested()
            }
        }
        actionButton.setOnFocusChangeListener { _, hasFocus ->
            listener?.onFocusChanged(hasFocus)
        }

        // Starts in the logged-out state until the fragment binds a user.
        bindUser(null)
    }

    // shows a letter tile derived from the e-mail address as user icon
    private fun loadUserIcon(email: String): Boolean {
        val pixels =
            hostFragment.resources.getDimensionPixelSize(R.dimen.profile_icon_size)

        val creator = LetterTileCreator(hostFragment.requireContext())

        // If no initial can be extracted, it returns false and leaves the current icon drawable
        // unchanged.
        val initial = creator.extractInitials(email) ?: return false

        val initialBitmap: Bitmap = creator.drawLetterBitmap(
            initial,
            pixels,
            pixels
        )
        userIcon.setImageDrawable(creator.createRoundedDrawable(initialBitmap))

        return true
    }

    fun bindUser(user: UserModel?) {
        if (user != null) {
            loggedInAsTextView.setText(R.string.profile_welcome)
            actionButton.setText(R.string.logout)
            emailTextView.text = user.email
            // A null e-mail is passed as an empty string.
            loadUserIcon(user.email ?: "")
            userIcon.visibility = View.VISIBLE
        }
        else {
            actionButton.setText(R.string.login)
            loggedInAsTextView.setText(R.string.profile_logged_out)
            emailTextView.setText(R.string.profile_logged_out_subtitle)
            userIcon.visibility = View.GONE
        }

        currentUser = user
    }

    fun focusActionButton() {
        actionButton.requestFocus()
    }

    fun reset() {

    }

    /**
     * Implemented by ProfileFragment, which opens the login or logout screen.
     */
    interface ProfileInfoListener {

        fun onLoginRequested()

        fun onLogoutRequested()

    }

}
