/*
 * Content provider that serves search suggestions to the system search and does not store data.
 * query matches the URI against the suggestion paths and takes the first selection argument as the
 * search text. It then runs the injected SearchInteractor synchronously and maps the series and
 * video results into a MatrixCursor laid out as SUGGESTION_COLUMNS. Each row carries an intent
 * action and a deep link, so picking a suggestion opens that series or video.
 */
package de.briritra.avp.ard.tv.assistant

import android.app.SearchManager
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns
import app.model.Page
import app.model.search.SearchModel
import app.model.search.SeriesModelWrapper
import app.model.search.VodModelWrapper
import app.model.series.SeriesModel
import app.video.model.VideoModel
import e.b.a.d.e.search.SearchInteractor
import dagger.android.DaggerContentProvider
import de.dradefen.mediathek.tv.core.ui.navigation.DeepLinks
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class AssistantContentProvider: DaggerContentProvider() {

    @Inject
    lateinit var search: SearchInteractor

    /**
     * Assigned in onCreate, which the system runs before any query call.
     */
    lateinit var uriMatcher: UriMatcher

    override fun onCreate(): Boolean {
        super.onCreate()
        uriMatcher = buildUriMatcher()
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        // The search text comes from the first selection argument, not from the URI path; if there
        // are no arguments, the method returns null.
        val query = selectionArgs?.firstOrNull()
        if (query != null && uriMatcher.match(uri) == SUGGESTIONS) {
            // The literal "dummy" yields null, as does any URI the matcher does not recognise.
            if (query != "dummy") {
                return querySuggestions(query)
            }
        }
        return null
    }

    private fun buildUriMatcher(): UriMatcher {
        val matcher = UriMatcher(UriMatcher.NO_MATCH)
        // All three patterns map to the same code, so the bare suggest path and its
        // search-prefixed forms, with or without a trailing segment, are handled alike.
        matcher.addURI(PROVIDER_NAME, SearchManager.SUGGEST_URI_PATH_QUERY, SUGGESTIONS)
        matcher.addURI(PROVIDER_NAME, "/search/" + SearchManager.SUGGEST_URI_PATH_QUERY, SUGGESTIONS)
        matcher.addURI(PROVIDER_NAME, "/search/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SUGGESTIONS)
        return matcher
    }

    private fun querySuggestions(query: String): Cursor? {

        // An empty result page that serves as the fallback both when the search errors and when it
        // completes without emitting anything.
        val searchModel = SearchModel(
                SeriesModelWrapper(ArrayList<SeriesModel>(), 0),
                VodModelWrapper(ArrayList<VideoModel>(), 0)
        )
        val page = Page(Page.PageType.SEARCH, searchModel)
        // blockingLast waits for completion and keeps only the final emitted page, blocking the
        // calling thread until the search finishes.
        val result = search
                .searchAll(query, ChannelRegistry.getDefaultChannel().id)
                .onErrorReturnItem(page)
                .blockingLast(page)

        val data = MatrixCursor(SUGGESTION_COLUMNS)

        val searchResults = result.data

        // The cast throws if the page data is not a SearchModel; series rows are added before
        // video rows.
        with(searchResults as SearchModel){
            seriesWrapper.series
                .forEach { shows ->
                    data.addRow(shows.toSearchRow())
                }
            videosWrapper.videos
                .forEach { games ->
                    data.addRow(games.toVideoRow())
                }
        }

        return data

    }

    /**
     * Row returned by search can be from a show
     */
    private fun SeriesModel.toSearchRow(): Array<Any?> {

        // Appends " - " plus the channel name when the channel is known, so a name Show on a
        // channel named One gives "Show - One"; an unknown channel adds nothing.
        val channelText = ChannelRegistry.findChannel(channel)?.let {
            " - ${it.name}"
        } ?: ""

        val title = "$name$channelText"

        return arrayOf(
                id,                                                        // ROW_ID
                title,                                                     // SUGGEST_COLUMN_TEXT_1
                summary,                                                   // SUGGEST_COLUMN_TEXT_2
                -1,                                                        // SUGGEST_COLUMN_PRODUCTION_YEAR
                images.getImageUrl("aspect16x9", 720),
                "",                                                        // SUGGEST_COLUMN_CONTENT_TYPE
                0,                                                         // SUGGEST_COLUMN_IS_LIVE
                0,                                                         // SUGGEST_COLUMN_DURATION
                INTENT_ACTION,                                             // SUGGEST_COLUMN_INTENT_ACTION
                DeepLinks.seriesUrl(id),                             // SUGGEST_COLUMN_INTENT_DATA
                "" // SUGGEST_COLUMN_INTENT_DATA_ID
        )

    }

    /**
     * Row returned by search can be from a video
     */
    private fun VideoModel.toVideoRow(): Array<Any?> {

        // broadcastDate is read as epoch milliseconds, so 1_600_000_000_000 gives 2020 in the
        // device time zone; a value of zero or below gives year 0.
        val year = if (broadcastDate > 0L) {
            Calendar.getInstance().apply { time = Date(broadcastDate) }
                    .get(Calendar.YEAR)
        } else {
            0
        }

        return arrayOf(
                id,                                                         // ROW_ID
                shortTitle,                                                 // SUGGEST_COLUMN_TEXT_1
                summary,                                                    // SUGGEST_COLUMN_TEXT_2
                year,                                                       // SUGGEST_COLUMN_PRODUCTION_YEAR
                images.getImageUrlWithFallback("aspect16x9", "aspect16x7", 720),
                "video/mp4",                                                // SUGGEST_COLUMN_CONTENT_TYPE
                0,                                                          // SUGGEST_COLUMN_IS_LIVE
                duration * 1000L,                                           // SUGGEST_COLUMN_DURATION
                INTENT_ACTION,                                              // SUGGEST_COLUMN_INTENT_ACTION
                DeepLinks.videoUrl(id),                                // SUGGEST_COLUMN_INTENT_DATA
                "" // SUGGEST_COLUMN_INTENT_DATA_ID
        )

    }

    /**
     * Writes have no effect: insert returns the given URI, update and delete report zero rows, and
     * getType returns null.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return uri
    }

    override fun update(
            uri: Uri,
            values: ContentValues?,
            selection: String?,
            selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    companion object {

        private const val PROVIDER_NAME = "de.briritra.avp.ard.tv.assistant"

        /**
         * The match code that uriMatcher returns for every suggestion path.
         */
        private const val SUGGESTIONS = 1

        /**
         * The action written into each row's intent action column; it is public so code outside
         * this provider can use it.
         */
        const val INTENT_ACTION = "ASSISTANT_SEARCH"

        /**
         * The column order must match the arrays built by toSearchRow and toVideoRow, which have
         * eleven entries each.
         */
        private val SUGGESTION_COLUMNS = arrayOf(
                BaseColumns._ID,
                SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_TEXT_2,
                SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR,
                SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE,
                SearchManager.SUGGEST_COLUMN_CONTENT_TYPE,
                SearchManager.SUGGEST_COLUMN_IS_LIVE,
                SearchManager.SUGGEST_COLUMN_DURATION,
                SearchManager.SUGGEST_COLUMN_INTENT_ACTION,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA,
                SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID
        )

    }
}
