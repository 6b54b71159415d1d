/*
 * Builds an on-screen keyboard as rows of key views from a flat list of keys, and hands D-pad
 * navigation to a grid focus manager fed with a per-cell list of view ids. When a speech manager
 * is given, one icon key becomes a voice key. Its enabled state comes from a LiveData observed
 * while the view is attached, and each new value updates the key and the focus manager.
 * setKeyboardLayout must run before any key event, focus request or hint call, since these read
 * lateinit fields it sets.
 */
package de.dradefen.mediathek.tv.core.ui.keyboard

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import dimensions.DimensionResources
import drawables.DrawableResources
import extensions.getDimensionPixels
import keyboardfocus.GridKeyboardFocusManager
import keyboardfocus.KeyboardFocusManager
import speech.SpeechToTextManager

class Keyboard : TableLayout {

    data class TextKey(
        val primaryLabel: String,
        val secondaryLabel: String? = null,
        val customUppercaseLabel: String? = null,
        override val span: Int = 1,
        val repetitionEnabled: Boolean = true,
        val transformLabelOnCaps: Boolean = true
    ) : Key

    data class IconKey(
        @DrawableRes val primaryIcon: Int,
        @DrawableRes val secondaryIcon: Int? = null,
        override val span: Int = 1,
        val repetitionEnabled: Boolean = true,
        val textValue: String? = null
    ) : Key

    sealed interface Key {
        val span: Int
    }

    /**
     * Maps each grid cell to a key view id. Its size is the sum of all key spans, not the number
     * of keys.
     */
    private lateinit var positionToViewId: List<Int>

    // View dependencies
    private var speechToTextManager: SpeechToTextManager? = null
    private lateinit var focusManager: KeyboardFocusManager

    // Voice key properties
    private var voiceKey: VoiceKeyView? = null
    private var voiceRecognitionObserver: ((Boolean) -> Unit)? = null
    private var voiceRecognitionLiveDataObserver: Observer<Boolean>? = null
    /**
     * Changed only by toggleVoiceRecognition; it is not synced with the LiveData value.
     */
    var isVoiceRecognitionEnabled = false
        private set

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isStretchAllColumns = true
        setBackgroundResource(DrawableResources.keyboardBackground)
        // Lets the keys take focus before the table itself.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    /**
     * Has one entry per cell, so a key spanning two columns appears twice here.
     */
    private fun getKeyViews(): List<View> = positionToViewId.map { findViewById(it) }

    /**
     * distinct drops the repeats that spanning keys add.
     */
    private fun getLetterKeys() = getKeyViews().distinct().filterIsInstance<TextKeyView>()

    private fun createIconKeyView(
        key: IconKey, keyClickListener: KeyClickListener, index: Int
    ): IconKeyView {
        return IconKeyView(context).apply {
            bind(iconKey = key) {
                keyClickListener.onKeyClick(index, it)
            }
        }
    }

    private fun createKeyView(
        key: Key,
        index: Int,
        voiceKeyIndex: Int,
        speechToTextManager: SpeechToTextManager?,
        keyClickListener: KeyClickListener,
    ): View {
        return when {
            // The key becomes a VoiceKeyView only if it sits at voiceKeyIndex, is an icon key and
            // a speech manager exists. It gets no keyClickListener and is recorded in voiceKey for
            // setKeyboardLayout.
            key is IconKey && index == voiceKeyIndex && speechToTextManager != null ->
                VoiceKeyView(context, key, speechToTextManager).also { voiceKey = it }

            key is IconKey -> createIconKeyView(key, keyClickListener, index)
            else -> createTextKeyView(key as TextKey, keyClickListener, index)
        }
    }

    private fun createTextKeyView(
        key: TextKey, keyClickListener: KeyClickListener, index: Int
    ): TextKeyView {
        return TextKeyView(context).apply {
            bind(textKey = key) {
                keyClickListener.onKeyClick(index, it)
            }
        }
    }

    fun setKeyboardLayout(
        keyboardLayout: List<Key>,
        columnCount: Int,
        initiallyFocusedKeyEndPosition: Int,
        keyClickListener: KeyClickListener,
        voiceKeyIndex: Int,
        speechToTextManager: SpeechToTextManager?
    ) {
        // Unsubscribes the old observer from the previous manager before it is replaced, so a
        // rebuilt layout does not leave the old voice key observed forever.
        voiceRecognitionLiveDataObserver?.let {
            this.speechToTextManager?.voiceRecognitionEnabled()?.removeObserver(it)
        }
        voiceRecognitionLiveDataObserver = null
        // Reset so that only a voice key created during this build is kept; it stays null if no
        // key qualifies.
        voiceKey = null
        this.speechToTextManager = speechToTextManager

        removeAllViews()

        val positionToViewId = mutableListOf<Int>()

        var tableRow = TableRow(context)
        addView(tableRow)

        var columnIndex = 0
        keyboardLayout.forEachIndexed { index, key ->
            if (columnIndex == columnCount) {
                tableRow = TableRow(context)
                addView(tableRow)
                columnIndex = 0
            }

            val keyView = createKeyView(key, index, voiceKeyIndex, speechToTextManager, keyClickListener)
                .apply {
                    // Every key gets the same height. Width 0, together with stretched columns,
                    // lets the row split its width by span.
                    val keyHeight = context.getDimensionPixels(DimensionResources.keyboardKeyHeight)
                    layoutParams = TableRow.LayoutParams(
                        0, keyHeight
                    ).apply { span = key.span }
                }

            // Writes the id once per spanned column, so a span-2 key at cells 4 and 5 fills both
            // cells.
            positionToViewId.addAll(List(key.span) { keyView.id })
            tableRow.addView(keyView)
            columnIndex += key.span
        }

        this.positionToViewId = positionToViewId

        // This is a cell index into positionToViewId, not a key index. It must be below the total
        // span, or the lookup throws.
        val initiallyFocusedViewId = positionToViewId[initiallyFocusedKeyEndPosition]
        focusManager = GridKeyboardFocusManager(
            this,
            numberOfColumns = columnCount,
            positionToViewId = positionToViewId,
            initiallyFocusedViewId = initiallyFocusedViewId
        )

        val voiceKey = voiceKey
        if (voiceKey != null) {
            val voiceRecognitionObserver = VoiceRecognitionToggleFunction(
                voiceKey = voiceKey,
                keyboard = this
            )

            if (speechToTextManager != null) {
                // observeForever has no lifecycle, so removal is manual, both on rebuild above and
                // in onDetachedFromWindow.
                val observer = Observer(voiceRecognitionObserver)
                speechToTextManager.voiceRecognitionEnabled().observeForever(observer)
                voiceRecognitionLiveDataObserver = observer
            }

            this.voiceRecognitionObserver = voiceRecognitionObserver
        }
    }

    fun handleFocusKeyEvent(event: KeyEvent): Boolean {
        return focusManager.handleKeyEvent(event)
    }

    /**
     * Re-subscribes the observer that onDetachedFromWindow removed, so a reattached keyboard
     * follows the voice state again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        voiceRecognitionLiveDataObserver?.let {
            speechToTextManager?.voiceRecognitionEnabled()?.observeForever(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        voiceRecognitionLiveDataObserver?.let {
            speechToTextManager?.voiceRecognitionEnabled()?.removeObserver(it)
        }
    }

    fun hideLetterKeyHints() {
        getLetterKeys().forEach { it.hideHint() }
    }

    fun showLetterKeyHints() {
        getLetterKeys().forEach { it.showHint() }
    }

    /**
     * Flips only the letter keys and the local flag. The voice key and the speech manager are not
     * touched; they follow the LiveData.
     */
    fun toggleVoiceRecognition() {
        getLetterKeys().forEach { it.toggleState() }
        isVoiceRecognitionEnabled = !isVoiceRecognitionEnabled
    }

    /**
     * Ignores direction and rect; the focus manager picks the key, so it throws if no layout has
     * been set yet.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return focusManager.requestKeyFocus()
    }

    fun interface KeyClickListener {
        fun onKeyClick(position: Int, view: View)
    }

    /**
     * Wrapped in an Observer, it receives each voiceRecognitionEnabled value and passes it to the
     * voice key.
     */
    private class VoiceRecognitionToggleFunction(
        private val voiceKey: VoiceKeyView,
        private val keyboard: Keyboard
    ) : (Boolean) -> Unit {
        override fun invoke(isVoiceRecognitionEnabled: Boolean) {
            voiceKey.setVoiceRecognitionEnabled(isVoiceRecognitionEnabled)
            // Also tells the focus manager the voice key's id and whether the keyboard holds focus
            // right now.
            keyboard.focusManager.onVoiceRecognitionChanged(
                isVoiceRecognitionEnabled,
                voiceKey.id,
                keyboard.hasFocus()

            )
        }
    }
}
