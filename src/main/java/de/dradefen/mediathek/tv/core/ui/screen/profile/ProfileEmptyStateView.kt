/*
 * Shows an image, a title and a description for an empty teaser list, with the texts chosen by the
 * list's profile type. The view hides itself while the list has items. updateForTeaserList picks
 * one of four private presets, and each preset passes its three resource ids through showState
 * into the inflated views. Every call overwrites all three views and then sets visibility, so the
 * same view can be rebound to a different list at any time.
 */
package de.dradefen.mediathek.tv.core.ui.screen.profile

import tvresources.EmptyStateImages
import tvbinding.EmptyStateViewBinding
import teasers.TeaserList
import profilelists.ProfileTeaserList
import profilelists.ProfileTeaserList.TeaserListType
import recommendations.RecommendationStrings
import uicommon.StringRes
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

@StabilityInferred(parameters = 0)
class ProfileEmptyStateView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Passing this as parent places the inflated views inside this layout, so no separate addView
     * is needed.
     */
    private val binding = EmptyStateViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Gives callers read access to the inflated views, for example to adjust them from outside
     * this class.
     */
    val viewBinding: EmptyStateViewBinding get() = binding

    private fun showDefaultState() = showState(
        image = EmptyStateImages.default,
        title = StringRes.defaultTitle,
        description = StringRes.defaultDescription
    )

    private fun showRecentState() = showState(
        image = EmptyStateImages.secondary,
        title = StringRes.recentTitle,
        description = StringRes.recentDescription
    )

    private fun showPlaylistState() = showState(
        image = EmptyStateImages.playlist,
        title = StringRes.playlistTitle,
        description = StringRes.playlistDescription
    )

    private fun showRecommendationsState() = showState(
        image = EmptyStateImages.secondary,
        title = RecommendationStrings.recommendationsTitle,
        description = RecommendationStrings.recommendationsDescription
    )

    /**
     * All three arguments are resource ids: setImageResource and setText(Int) resolve them through
     * the view's resources.
     */
    private fun showState(image: Int, title: Int, description: Int) {
        binding.image.setImageResource(image)
        binding.title.setText(title)
        binding.description.setText(description)
    }

    /**
     * A list that is not a ProfileTeaserList, or one whose type matches none of the three
     * branches, gets the default texts. For example, a ProfileTeaserList of type RECENT gets the
     * secondary image with the recent strings, and RECOMMENDATIONS reuses that same image.
     */
    fun updateForTeaserList(teaserList: TeaserList) {
        when {
            teaserList is ProfileTeaserList && teaserList.listType == TeaserListType.PLAYLIST -> {
                showPlaylistState()
            }
            teaserList is ProfileTeaserList && teaserList.listType == TeaserListType.RECENT -> {
                showRecentState()
            }
            teaserList is ProfileTeaserList && teaserList.listType == TeaserListType.RECOMMENDATIONS -> {
                showRecommendationsState()
            }
            else -> {
                showDefaultState()
            }
        }

        // The empty state is only shown while the list has no items
        this.isVisible = teaserList.items.isEmpty()
    }
}
