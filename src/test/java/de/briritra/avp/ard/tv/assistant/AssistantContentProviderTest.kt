/*
 * Queries the assistant's search-suggestions provider for "hafenwache" through the content
 * resolver and reads each row's id, intent action and intent data. The first row must be the show
 * with its series deep link; the other rows must be the three videos, in any order.
 */
package de.briritra.avp.ard.tv.assistant

import android.app.SearchManager
import android.content.Context
import android.net.Uri
import android.provider.BaseColumns
import androidx.test.core.app.ApplicationProvider
import de.dradefen.mediathek.tv.core.ui.navigation.DeepLinks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AssistantContentProviderTest {

    @Test
    fun searchSuggestionsListTheMatchingShowsAndVideos() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The path SUGGEST_URI_PATH_QUERY is the one the system appends when it asks a provider
        // for suggestions.
        val uri = Uri.parse("content://de.briritra.avp.ard.tv.assistant/" + SearchManager.SUGGEST_URI_PATH_QUERY)
        // The system queries providers off the main thread; the provider blocks on the server.
        val rows = Executors.newSingleThreadExecutor().submit<List<List<String>>> {
            // The search term is passed in selectionArgs. !! fails the test on a null cursor, and
            // use closes the cursor after reading. generateSequence ends at the first false from
            // moveToNext, and toList runs inside use, while the cursor is still open.
            context.contentResolver.query(uri, null, " ?", arrayOf("hafenwache"), null)!!.use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                    listOf(it.getString(it.getColumnIndexOrThrow(BaseColumns._ID)),
                        it.getString(it.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_ACTION)),
                        it.getString(it.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA)))
                }.toList()
            }
        }.get()

        val show = listOf("s-hafenwache", AssistantContentProvider.INTENT_ACTION, DeepLinks.seriesUrl("s-hafenwache"))
        assertEquals(show, rows.first())
        // The video rows are sorted because the provider's order among them is not part of the
        // contract.
        assertEquals(listOf("v-hafenwache-101", "v-hafenwache-102", "v-hafenwache-103"), rows.drop(1).map { it[0] }.sorted())
    }
}
