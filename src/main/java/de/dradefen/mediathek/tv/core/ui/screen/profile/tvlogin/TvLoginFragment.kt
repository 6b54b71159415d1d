/*
 * Runs a TV login screen that shows a login code, and a QR code when the app config enables it,
 * then polls the login view model until login succeeds, the token expires or an error appears.
 * onCreate starts loading the data-protection text and calls logout. onViewCreated hides the login
 * info and registers the observers. Token events fill in the code and start scheduleTokenPoll. A
 * successful login event notifies the host activity. Every pending poll runs through one
 * main-looper handler, so an error message, onDestroyView or a hidden view stops polling. A
 * data-protection overlay takes over back and D-pad handling while it is visible.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile.tvlogin

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import app.fragment2.getLifecycleOwner
import app.livedata2.MainThreadObserver
import app.usecase.session.LegalTextUseCase
import app.tv.keyevent.isDpadCenter as isDpadSelect
import app.tv.keyevent.isDpadDown
import app.tv.keyevent.isDpadUp
import app.tv.keyevent.isKeyUp
import common.media.tv.app.core.ui.R
import app.inject.events.ErrorView
import app.inject.events.HeaderAdapter
import app.inject.events.PageFragment
import app.inject.events.TextAdapter
import app.ui.imaging.ImageLoader
import app.ui2.getViewDimensionPixelOffset
import de.dradefen.ardmediathek.core.base.list.DelegateDiffAdapter
import de.dradefen.ardmediathek.domain.uimodels.tvlogin.TvLoginModel
import de.dradefen.ardmediathek.styling.widget.ARDTextView
import de.dradefen.ardmediathek.styling.widget.button.ARDImageButton
import de.dradefen.ardmediathek.styling.widget.progress.ARDProgressIndicator
import de.dradefen.mediathek.tv.core.ui.models.AppConfig
import de.dradefen.mediathek.tv.core.ui.screen.settings.SettingsViewModel
import javax.inject.Inject

class TvLoginFragment : PageFragment(), ErrorView.RetryListener {

    @Inject lateinit var appConfig: AppConfig
    /**
     * Carries only the poll callbacks, so removeCallbacksAndMessages(null) cancels every pending
     * poll at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var viewModel: TvLoginViewModel
    private lateinit var errorView: ErrorView

    /**
     * Set when a D-pad press scrolls the privacy text, so handleKeyEvent also consumes the
     * following key-up and then clears the flag.
     */
    private var scrolledToSection = false
    private val dataProtectionAdapter = DelegateDiffAdapter()

    companion object

    private fun KeyEvent.isDpadVertical() = isDpadUp() || isDpadDown()

    private fun onLoginSuccess() {
        notifyHostActivity()
    }

    // Polls the login state every interval seconds until the token expires or an error is shown.
    private fun scheduleTokenPoll(qr: TvLoginModel) {
        // An interval below 1 schedules nothing; for example, interval 5 posts the login call 5000
        // ms later.
        if (!viewModel.isTokenExpired() && qr.interval >= 1) {
            handler.postDelayed(
                {
                    // A callback that fires after the view is gone does nothing and does not
                    // reschedule, which ends the chain.
                    if (view != null) {
                        viewModel.login(qr.tokenUrl)
                        // The next poll is posted only while the token is still valid and no error
                        // layout is showing.
                        if (!viewModel.isTokenExpired() && !errorView.isErrorLayoutVisible) {
                            scheduleTokenPoll(qr)
                        }
                    }
                },
                qr.interval * 1000L
            )
        }
    }

    private fun observeErrorAndLogin() {
        viewModel.errorMessage
            .observe(viewLifecycleOwner) { msg ->
                if (msg != null) {
                    errorView.showMessage(msg)
                    setLoginInfoVisible(false)
                    // Drops any pending poll, so polling stops while the error is displayed until
                    // onRetry.
                    handler.removeCallbacksAndMessages(null)
                } else {
                    errorView.hideErrorLayout()
                }
            }

        viewModel.loginEvents
            .observe(
                getLifecycleOwner(),
                MainThreadObserver(idlingResource, { event ->
                    if (event.isSuccess) {
                        onLoginSuccess()
                    }
                }, isSuppressed = { false && isHidden })
            )
    }

    private fun observeTokenAndItems() {
        viewModel.tokenEvents
            .observe(
                getLifecycleOwner(),
                MainThreadObserver(idlingResource, { event ->
                    view!!.findViewById<ARDProgressIndicator>(R.id.loginProgressBar).isVisible =
                        event.isLoading

                    if (event.isSuccess) {
                        setLoginInfoVisible(true)
                        val qr = event.data
                        view!!.findViewById<ARDTextView>(R.id.codeTextView).text = qr.code

                        // The QR image is loaded only when the config enables it;
                        // setLoginInfoVisible keeps the view invisible otherwise.
                        if (appConfig.isQrCodeEnabled) {
                            ImageLoader.loadUrl(
                                view!!.findViewById(R.id.qrCodeImageView),
                                qr.qrCodeUrl
                            )
                        }

                        // Starts polling with this token's URL and interval.
                        scheduleTokenPoll(qr)
                    }
                }, isSuppressed = { false && isHidden })
            )

        settingsViewModel
            .items
            .observe(getLifecycleOwner(), MainThreadObserver(idlingResource, { event ->
                if (event.isSuccess) {
                    // Replaces the overlay list with the loaded legal text items.
                    dataProtectionAdapter.setItems(event.data)
                }
            }, isSuppressed = { false && isHidden }))
    }

    private fun setLoginInfoVisible(visible: Boolean) {
        // Clearing the image on hide means an old QR code is not seen again before a new one
        // loads.
        if(!visible) {
            view!!.findViewById<ImageView>(R.id.qrCodeImageView).setImageDrawable(null)
        }

        view!!.findViewById<LinearLayout>(R.id.loginInfoLayout).isVisible = visible
        // isInvisible keeps the image's layout space even when QR codes are disabled, so the
        // layout does not shift.
        view!!.findViewById<ImageView>(R.id.qrCodeImageView).isInvisible = !visible || !appConfig.isQrCodeEnabled
        view!!.findViewById<ARDTextView>(R.id.codeTextView).isVisible = visible
        // The text instructions are only shown when no QR code is displayed
        view!!.findViewById<ARDTextView>(R.id.qrCodeInstructions).isVisible = visible && !appConfig.isQrCodeEnabled
    }

    override fun getLayoutRes(): Int = R.layout.login_fragment

    /**
     * While the privacy overlay is open, back closes it and returns focus to its button instead of
     * leaving the screen.
     */
    override fun isBackPressHandled(): Boolean {
        if (view!!.findViewById<ConstraintLayout>(R.id.dataProtection).isVisible) {
            view!!.findViewById<ConstraintLayout>(R.id.dataProtection).isVisible = false
            view!!.findViewById<MaterialButton>(R.id.dataProtectionButton).requestFocus()
            return true
        }
        return super.isBackPressHandled()
    }

    override fun onShow() {
        super.onShow()
        // Focus goes to the error view when it is showing, otherwise to the back button.
        if (errorView.isErrorLayoutVisible) {
            errorView.requestErrorFocus()
        } else {
            view!!.findViewById<ARDImageButton>(R.id.loginBackButton).requestFocus()
        }
    }

    override fun handleKeyEvent(event: KeyEvent): Boolean {
        if (errorView.isErrorLayoutVisible) {
            // From the error view, an up or down press moves focus to the back button.
            if (errorView.hasErrorFocus() && event.isDpadVertical() && !event.isDpadSelect()) {
                return view!!.findViewById<ARDImageButton>(R.id.loginBackButton).requestFocus()
            } else if (
                view!!.findViewById<ARDImageButton>(R.id.loginBackButton).hasFocus() && event.isDpadDown() &&
                !event.isDpadSelect()
            ) {
                errorView.requestErrorFocus()
                return true
            }
        } else if (view!!.findViewById<ConstraintLayout>(R.id.dataProtection).isVisible) {
            // Scrolls the privacy text by a fifth of its height; the key-up after a scroll is consumed.
            when {
                event.isKeyUp && scrolledToSection -> {
                    scrolledToSection = false
                    return true
                }
                // isDpadVertical already covers down, so any up or down press scrolls by one fifth
                // of the list height; for example, a 600 px list moves 120 px down or up.
                event.isDpadVertical() || event.isDpadDown() -> {
                    if (event.isDpadDown()) {
                        view!!.findViewById<RecyclerView>(R.id.dataProtectionRecyclerView).smoothScrollBy(
                            0,
                            view!!.findViewById<RecyclerView>(R.id.dataProtectionRecyclerView).height / 5
                        )
                    } else {
                        view!!.findViewById<RecyclerView>(R.id.dataProtectionRecyclerView).smoothScrollBy(
                            0,
                            -view!!.findViewById<RecyclerView>(R.id.dataProtectionRecyclerView).height / 5
                        )
                    }
                    scrolledToSection = true
                    return true
                }
            }
        } else {
            // With no error and no overlay, keys fall through to default handling.
            return false
        }
        // Keys that no branch matched while the error or the overlay is showing are not consumed.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Legal text starts loading before the view exists; its items are observed from
        // onViewCreated.
        settingsViewModel = obtainViewModel(SettingsViewModel::class.java)
        settingsViewModel.loadItems(LegalTextUseCase.LegalTextType.DATA_PROTECTION)

        viewModel = obtainViewModel(TvLoginViewModel::class.java)
        // Logout runs on each creation; onRetry makes the same call to start over after an error.
        viewModel.logout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending polls, so no callback outlives the view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the observers are registered, because the error observer and the poll
        // callback both read it.
        errorView = ErrorView(this, this)

        view!!.findViewById<ARDImageButton>(R.id.loginBackButton).requestFocus()
        view!!.findViewById<ARDImageButton>(R.id.loginBackButton).setOnClickListener {
            activity?.onBackPressed()
        }

        view!!.findViewById<MaterialButton>(R.id.dataProtectionButton).setOnClickListener {
            view!!.findViewById<ConstraintLayout>(R.id.dataProtection).isVisible = true
            view!!.findViewById<RecyclerView>(R.id.dataProtectionRecyclerView).requestFocus()
        }

        // Login info stays hidden until a successful token event shows it.
        setLoginInfoVisible(false)

        observeTokenAndItems()
        observeErrorAndLogin()

        setupDataProtection(view)
    }

    private fun setupDataProtection(view: View) {
        // The overlay list mixes header rows and text rows.
        dataProtectionAdapter.addDelegate(HeaderAdapter(R.layout.settings_header_adapter))
        dataProtectionAdapter.addDelegate(TextAdapter())
        // Starts with an empty list until the settings items arrive.
        dataProtectionAdapter.setItems(ArrayList(), false)

        view!!.findViewById<RecyclerView>(R.id.dataProtectionRecyclerView).let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(view.context)
            // Adds large padding above and below the privacy list.
            it.addItemDecoration(
                io.cabriole.decorator.LinearMarginDecoration(
                    top = view.findViewById<RecyclerView>(R.id.dataProtectionRecyclerView)
                        .getViewDimensionPixelOffset(R.dimen.material_large_padding),
                    bottom = view.findViewById<RecyclerView>(R.id.dataProtectionRecyclerView)
                        .getViewDimensionPixelOffset(R.dimen.material_large_padding)
                )
            )
            it.adapter = dataProtectionAdapter
        }
    }

    override fun onRetry() {
        // Shows the login info again, undoing the hide that the error observer performed.
        setLoginInfoVisible(true)
        viewModel.logout()
    }
}
