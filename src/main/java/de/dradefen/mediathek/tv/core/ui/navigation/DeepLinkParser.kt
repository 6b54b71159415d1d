/*
 * parse looks first for the navigation-id extra, which wins over any data URI. Otherwise it reads
 * a link whose host picks the page and whose first path segment is the id. Link results open above
 * START_PAGE_ID with routing false. The navigation-id result carries a bare Fragment and an empty
 * tag, with routing true.
 */
package de.dradefen.mediathek.tv.core.ui.navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import app.player.controls.VideoFragment
import de.dradefen.mediathek.tv.core.ui.screen.compilation.CompilationFragment
import de.dradefen.mediathek.tv.core.ui.screen.editorial.EditorialFragment
import de.dradefen.mediathek.tv.core.ui.screen.series.SeriesFragment

/**
 * Turns an intent into the page it opens: a drawer section (the "arg_navigation_id" extra that
 * MainNavigator.putNavigationId sets) or a DeepLinks link shown above the start page.
 */
class DeepLinkParser {

    class Result(val fragment: Fragment, val tag: String, private val navigationId: Int?, private val routing: Boolean) {

        fun getNavigationId(): Int? = navigationId

        fun isRouting(): Boolean = routing
    }

    fun parse(intent: Intent): Result? {
        if (intent.hasExtra(ARG_NAVIGATION_ID)) {
            return Result(Fragment(), "", intent.getIntExtra(ARG_NAVIGATION_ID, 0), true)
        }
        // Returns null for an intent with no data, a foreign scheme or no first path segment.
        val uri = intent.data ?: return null
        if (uri.scheme != DeepLinks.SCHEME) {
            return null
        }
        val segments = uri.pathSegments
        val id = segments.firstOrNull() ?: return null
        // For example, a series link with the path /abc opens SeriesFragment for abc; a page link
        // needs a second segment, and without one the result is null.
        return when (uri.host) {
            "video", "show" -> Result(VideoFragment.createVideo(id), "VideoFragment", START_PAGE_ID, false)
            "series" -> Result(SeriesFragment.newInstanceById(id), "series", START_PAGE_ID, false)
            "compilation" -> Result(CompilationFragment.newInstance(id), "compilation", START_PAGE_ID, false)
            "page" -> segments.getOrNull(1)?.let { Result(EditorialFragment.newInstance(id, it), "editorial", START_PAGE_ID, false) }
            else -> null
        }
    }

    private companion object {
        const val ARG_NAVIGATION_ID = "arg_navigation_id"
        const val START_PAGE_ID = 0
    }
}
