/*
 * Drives the search header: the search layout, back button, speech orb, editor and app bar are
 * looked up through the page fragment each time they are needed, and this object registers itself
 * as the layout's search bar and permission listener at construction. Queries from the layout are
 * forwarded to the results callback. Voice input either starts recognition after a 500 ms delay
 * or, when recognition is unavailable or the audio permission is refused, hides the orb, widens
 * the bar items and focuses the editor. The idle resource is set to false when recognition starts
 * and back to true on query changes, permission requests and delayed resets. Focus moves are
 * reported through three optional ActionCallback fields, which SearchKeyController fills through
 * the setters.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import android.content.pm.PackageManager
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.leanback.widget.SearchEditText
import androidx.leanback.widget.SearchOrbView
import com.google.android.material.appbar.AppBarLayout
import de.dradefen.mediathek.tv.core.ui.models.AppConfig
import app.idle.IdleToggleResource
import app.ui2.getThemeColor
import app.ui2.getViewDimensionPixelOffset
import shared.media.tv.android.app.core.R
import app.inject.events.PageFragment
import de.dradefen.mediathek.tv.core.focus.ActionCallback

/**
 * The init block already looks up the search layout and back button, so the fragment's views must
 * be in place before this is constructed.
 */
class SearchBarController(
    private val viewFinder: PageFragment,
    private val resultsCallback: SearchQueryListener,
    private val searchCallback: IdleToggleResource,
    private val appConfig: AppConfig
) : SearchLayout.SearchBarListener, SearchLayout.PermissionListener {
    /**
     * forceKeyboard is passed through unchanged from submitQuery, and is always true when the
     * query comes from onKeyboardDismiss.
     */
    interface SearchQueryListener {
        fun onQuerySubmitted(query: String, forceKeyboard: Boolean)
    }

    /**
     * Set only when a start finds recognition available, and cleared by stopSpeechRecognition; the
     * delayed start checks it, so a stop within the 500 ms cancels listening.
     */
    private var speechRecognizer: SpeechRecognizer? = null

    /**
     * Each focus callback is optional; while one is null, its focus report does nothing.
     */
    private var backFocusListener: ActionCallback? = null
    private var speechOrbFocusListener: ActionCallback? = null
    private var editFocusListener: ActionCallback? = null

    /**
     * Not cached, so every call sees the fragment's current view.
     */
    private fun getSearchLayout(): SearchLayout {
        return viewFinder.requireViewById(R.id.searchLayout)
    }

    private fun getBackButton(): View {
        return viewFinder.requireViewById(R.id.searchBackButton)
    }

    private fun getSpeechOrb(): View {
        return viewFinder.requireViewById(R.id.lb_search_bar_speech_orb)
    }

    private fun getSearchEditor(): SearchEditText {
        return viewFinder.requireViewById(R.id.lb_search_text_editor)
    }

    private fun getAppBar(): AppBarLayout {
        return viewFinder.requireViewById(R.id.searchAppBar)
    }

    /**
     * Registers this object as both listeners of the layout and uses the theme's accent colour for
     * the orb while it is listening.
     */
    init {
        val searchLayout = getSearchLayout()
        searchLayout.setSearchBarListener(this)
        searchLayout.setPermissionListener(this)
        searchLayout.setSearchAffordanceColorsInListening(
            SearchOrbView.Colors(searchLayout.getThemeColor(R.attr.colorAccent))
        )

        // Focus changes read the listener through getBackFocusListener() when they happen, so a
        // listener set after construction is still used; a click acts as the activity's back press
        // and does nothing if the fragment has no activity.
        getBackButton().let { backButton ->
            backButton.setOnFocusChangeListener { _, hasFocus ->
                getBackFocusListener()?.onFocusChanged(hasFocus)
            }

            backButton.setOnClickListener {
                viewFinder.activity?.onBackPressed()
            }
        }
    }

    fun setAppBarExpanded(expanded: Boolean) {
        getAppBar().setExpanded(expanded)
    }

    /**
     * Without recognition support the orb is hidden and the editor focused. Otherwise a new
     * recognizer is attached, the orb is focused and reported, and listening starts 500 ms later
     * if it is still wanted.
     */
    fun startSpeechRecognition() {
        val searchLayout = getSearchLayout()

        if (!SpeechRecognizer.isRecognitionAvailable(searchLayout.context)) {
            adjustItemsLayout()
            focusEditor()
        } else {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(searchLayout.context)
            searchLayout.setSpeechRecognizer(speechRecognizer)
            getSpeechOrb().requestFocus()

            speechOrbFocusListener?.onFocusChanged(true)

            // If stopSpeechRecognition cleared the recognizer or focus left the layout during the
            // delay, only the idle flag is set to true.
            searchLayout.postDelayed({
                // Starts listening only if the recognizer is still set and the layout kept the focus
                if (speechRecognizer != null && searchLayout.hasFocus()) {
                    searchCallback.setIdle(false)
                    searchLayout.startRecognition()
                    retryListening()
                } else {
                    searchCallback.setIdle(true)
                }
            }, 500)
        }
    }

    /**
     * Detaches the recognizer from the layout before stopping and destroying it; an
     * IllegalArgumentException from destroy is swallowed so the field is still cleared. With no
     * recognizer set, only the layout calls run.
     */
    fun stopSpeechRecognition() {
        getSearchLayout().stopRecognition()
        getSearchLayout().setSpeechRecognizer(null)
        speechRecognizer?.stopListening()

        try {
            speechRecognizer?.destroy()
        } catch (e: IllegalArgumentException) {
            // ignored
        }

        speechRecognizer = null
    }

    /**
     * A null query is dropped and the callback is not called.
     */
    fun submitQuery(query: String?, forceKeyboard: Boolean) {
        query?.let { resultsCallback.onQuerySubmitted(it, forceKeyboard) }
    }

    fun focusEditor() {
        getSearchEditor().requestFocus()
        editFocusListener?.onFocusChanged(true)
    }

    /**
     * Does nothing when the orb is hidden, as after adjustItemsLayout, so focus stays where it
     * was.
     */
    fun focusSpeechOrbIfVisible() {
        if (getSpeechOrb().isVisible) {
            getSpeechOrb().requestFocus()
            speechOrbFocusListener?.onFocusChanged(true)
        }
    }

    fun focusBackButton() {
        getBackButton().requestFocus()
    }

    fun isSpeechOrbVisible(): Boolean {
        return getSpeechOrb().isVisible
    }

    /**
     * Request code 100 is the one onRequestPermissionsResult checks for; the idle resource is set
     * to true right after the request.
     */
    override fun requestAudioPermission() {
        viewFinder.requestPermissions(
            arrayOf(android.Manifest.permission.RECORD_AUDIO), 100
        )

        searchCallback.setIdle(true)
    }

    /**
     * Recognition restarts only when the code is 100, the first permission is RECORD_AUDIO and was
     * granted, and the fragment is not being removed. Any other result, denial included, falls
     * back to the editor-only layout unless the activity is finishing or absent.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 100 && permissions.isNotEmpty() &&
            permissions[0] == android.Manifest.permission.RECORD_AUDIO &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED &&
            !viewFinder.isRemoving) {
            searchCallback.setIdle(false)

            val searchLayout = getSearchLayout()
            searchLayout.startRecognition()
            retryListening()
        } else if (viewFinder.activity?.isFinishing == false) {
            adjustItemsLayout()
            focusEditor()
        }
    }

    /**
     * submit is passed on as forceKeyboard.
     */
    override fun onSearchQuerySubmit(newQuery: String?, submit: Boolean?) {
        submitQuery(newQuery, submit!!)
    }

    override fun onKeyboardDismiss(query: String?) {
        query?.let { resultsCallback.onQuerySubmitted(query, true) }
    }

    override fun onSearchQueryChange(query: String?) {
        searchCallback.setIdle(true)
    }

    /**
     * When the app config allows it, idle is set back to true 500 ms after listening starts;
     * otherwise it stays false until another call changes it.
     */
    private fun retryListening() {
        if (appConfig.isIdleResetEnabled()) {
            getSearchLayout().postDelayed({
                searchCallback.setIdle(true)
            }, 500)
        }
    }

    /**
     * Hides the orb and stretches the bar items to full width between the horizontal safe-area
     * margins, so the editor takes the orb's place. Skipped if the items container is not found.
     */
    private fun adjustItemsLayout() {
        getSpeechOrb().isVisible = false

        viewFinder.findView<View>(R.id.lb_search_bar_items)?.let { itemsContainer ->
            val lp = itemsContainer.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = itemsContainer.getViewDimensionPixelOffset(R.dimen.safe_area_horizontal_margin)
            lp.marginEnd = itemsContainer.getViewDimensionPixelOffset(R.dimen.safe_area_horizontal_margin)
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemsContainer.layoutParams = lp
        }
    }

    fun getBackFocusListener(): ActionCallback? {
        return backFocusListener
    }

    fun setBackFocusListener(backFocusListener: ActionCallback?) {
        this.backFocusListener = backFocusListener
    }

    fun setSpeechOrbFocusListener(speechOrbFocusListener: ActionCallback?) {
        this.speechOrbFocusListener = speechOrbFocusListener
    }

    fun setEditFocusListener(editFocusListener: ActionCallback?) {
        this.editFocusListener = editFocusListener
    }
}
