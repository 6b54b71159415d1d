/*
 * Shows guide pages in a ViewPager2 with an attached page indicator and handles D-pad navigation
 * across the two buttons on each page. bindGuides supplies the pages and must run before key
 * handling, because pages are found by a tag equal to their position. The registered page callback
 * keeps selectedPage in step with the pager, and handleKeyEvent uses selectedPage to decide which
 * page to move to. The callback stays registered until unregisterPageListener is called.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile

import tvresources.GuideButtonIds
import tvbinding.UserGuideViewBinding
import keyevents.isKeyDownEvent
import keyevents.isLeftKey
import keyevents.isRightKey
import guides.GuideAdapterListener
import focus.FocusListener
import guideadapter.GuideAdapter
import de.dradefen.ardmediathek.styling.widget.progress.ARDPageIndicator
import de.dradefen.ardmediathek.tracking.events.TeaserEvents
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton

@StabilityInferred(parameters = 0)
class ProfileUserGuideView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    ARDPageIndicator.PositionProvider {
    private val binding = UserGuideViewBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var adapter: GuideAdapter
    /**
     * A single instance is kept so that the same object can later be unregistered.
     */
    private val pageChangeCallback = PageChangeCallback()
    private var eventTracker: TeaserEvents? = null
    /**
     * Mirrors the last position reported through onPageSelected, and serves as the base for left
     * and right page moves.
     */
    private var selectedPage = 0
    var focusListener: FocusListener? = null

    init {
        binding.guideViewpager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Forward moves focus the page's second button and backward moves focus its first. A page view
     * that has not been created yet yields null, and nothing happens.
     */
    private fun focusPageButton(page: Int, isForwardFocus: Boolean = true) {
        val item = binding.guideViewpager.findViewWithTag<ConstraintLayout>(page)
        val buttonToFocus = if (isForwardFocus) {
            item?.findViewById<MaterialButton>(GuideButtonIds.secondButton)
        } else {
            item?.findViewById<MaterialButton>(GuideButtonIds.firstButton)
        }

        // Skips the request if the button already holds focus.
        if (buttonToFocus != null && !buttonToFocus.hasFocus()) {
            buttonToFocus.requestFocus()
        }
    }

    fun focusCurrentPageButton() {
        val item = binding.guideViewpager.findViewWithTag<ConstraintLayout>(currentPosition)
        val buttonToFocus = item?.findViewById<MaterialButton>(GuideButtonIds.firstButton)

        buttonToFocus?.requestFocus()
    }

    /**
     * Serves ARDPageIndicator as its position source and reads straight from the pager.
     */
    override fun getCurrentPosition(): Int {
        return binding.guideViewpager.currentItem
    }

    /**
     * Focus is requested right after the scroll starts. This relies on the target page already
     * existing, which the offscreen limit set in bindGuides provides.
     */
    fun goToPage(page: Int, isForwardFocus: Boolean = true) {
        // Set view pager item with animation
        binding.guideViewpager.setCurrentItem(page, true)
        focusPageButton(page, isForwardFocus)
    }

    // Left/right keys move focus between the two buttons of a page and on to the neighbouring pages
    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        // Non-down events return false, so key-up events pass through unhandled.
        if (!isKeyDownEvent(keyEvent)) {
            return false
        }

        val currentPageViewHolder = binding.guideViewpager.findViewWithTag<ConstraintLayout>(currentPosition)
        val firstButton = currentPageViewHolder.findViewById<MaterialButton>(GuideButtonIds.firstButton)
        val secondButton = currentPageViewHolder.findViewById<MaterialButton>(GuideButtonIds.secondButton)

        when {
            isRightKey(keyEvent) && firstButton.hasFocus() -> {
                secondButton.requestFocus()
            }
            isRightKey(keyEvent) && secondButton.hasFocus() -> {
                // Page index 3 is the last one this key can reach: from page 2 it moves to 3, and
                // from page 3 the key is still consumed without moving.
                if (selectedPage < 3) {
                    goToPage(page = selectedPage + 1)
                }
            }
            isLeftKey(keyEvent) && firstButton.hasFocus() -> {
                // On the first page the key is left unhandled, so focus can leave the guide to the
                // left.
                if (selectedPage <= 0) {
                    return false
                }
                goToPage(page = selectedPage - 1, isForwardFocus = false)
            }
            isLeftKey(keyEvent) && secondButton.hasFocus() -> {
                firstButton.requestFocus()
            }
        }

        // Every other key-down event is reported as handled, including up, down, and keys pressed
        // while neither button has focus.
        return true
    }

    fun bindGuides(eventTracker: TeaserEvents, guideList: List<Any>, adapterListener: GuideAdapterListener) {
        this.eventTracker = eventTracker
        adapter = GuideAdapter(guideList, adapterListener)
        // Keeps every page created, so findViewWithTag can find neighbouring pages. An empty list
        // gives 0, which ViewPager2 rejects as an offscreen limit.
        binding.guideViewpager.offscreenPageLimit = guideList.size
        binding.guideViewpager.adapter = adapter
        // Passes this as the position provider, so the indicator reads getCurrentPosition.
        binding.pageIndicator.attachToViewPager(binding.guideViewpager, this)
    }

    fun unregisterPageListener() {
        binding.guideViewpager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    fun clearPageFocus() {
        binding.guideViewpager.clearFocus()
    }

    /**
     * An inner class, so it can write the outer selectedPage.
     */
    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            selectedPage = position
        }
    }
}
