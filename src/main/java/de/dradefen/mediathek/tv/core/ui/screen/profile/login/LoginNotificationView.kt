/*
 * Hosts an inflated login notification layout inside a FrameLayout and lets callers set its user
 * icon from an avatar URL.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile.login

import tvbinding.LoginNotificationViewBinding
import uicommon.loadInto
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class LoginNotificationView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflates without attaching, then adds the root explicitly, so the layout root becomes
        // this frame's only child.
        val binding = LoginNotificationViewBinding.inflate(LayoutInflater.from(context), this, false)
        this.binding = binding
        addView(binding.root)
    }

    /**
     * Has no initializer. It is assigned in the three-argument constructor, which the other
     * constructor delegates to, so every instance sets it.
     */
    private val binding: LoginNotificationViewBinding

    /**
     * Hands the URL to the shared loadInto helper on the icon view, and each call replaces the
     * previous avatar request.
     */
    fun setUserAvatar(avatarUrl: String) {
        with(binding.profileUserIcon){
            loadInto(avatarUrl)
        }
    }

}
