/*
 * Keeps one series' related-content list and its seasons, each with page metadata under its widget
 * or season id, and fetches the next page when a visible item comes near the end of what is
 * loaded. onItemVisible decides whether more items are needed and sends the request to loadSeason
 * or loadRelatedContent. Those ask the PageLoader for the following page, append the returned
 * items to the cached list, store the new page number and call notifyUpdated. An id stays in
 * loadingIds from the request until the Single succeeds, so no second request for that id starts
 * in between. Related content can only load after updateSeries has supplied its id and first page.
 */
package de.dradefen.mediathek.tv.core.ui.screen.series

import android.annotation.SuppressLint
import app.model.series.SeriesRelatedContentModel
import app.model.series.SeriesSeasonModel
import app.model.series.SeriesEpisodeModel
import app.video.model.VideoModel
import app.livedata2.Resource
import de.dradefen.ardmediathek.api.model.ard.widget.ContentPage
import io.reactivex.Single

/**
 * Manages paginated loading of series related content and seasons.
 *
 * Caches the page state per widget, the related content and all seasons.
 * Delegates actual loading to a [PageLoader].
 */
class PageCache(
        private val loader: PageLoader
) {

    /**
     * Performs the network fetches for this cache and is told when cached lists have grown, so the
     * screen can redraw.
     */
    interface PageLoader {
        fun fetchSeries(id: String, pageNumber: Int, pageSize: Int): Single<Resource<SeriesRelatedContentModel>>
        fun fetchSeason(id: String, pageNumber: Int, pageSize: Int): Single<Resource<SeriesSeasonModel>>
        fun notifyUpdated()
    }

    /**
     * The widget id of the related-content list, set only by updateSeries.
     */
    private var relatedContentId: String? = null
    private var series: SeriesRelatedContentModel? = null
    /**
     * Page metadata (page number, page size, total count) for the related content and for each
     * season, keyed by their ids.
     */
    private val pages = LinkedHashMap<String, ContentPage>()
    private val seasons = LinkedHashMap<String, SeriesSeasonModel>()
    /**
     * Ids with a fetch in flight; used to skip duplicate requests while scrolling.
     */
    private val loadingIds = LinkedHashSet<String>()

    /**
     * Replaces the cached series and its page entry, so any earlier appended pages are dropped.
     */
    fun updateSeries(newSeries: SeriesRelatedContentModel) {
        series = newSeries
        relatedContentId = newSeries.widgetId
        putPage(newSeries.widgetId, ContentPage(newSeries.pageNumber, newSeries.pageSize, newSeries.totalVideos))
    }

    fun getSeries(): SeriesRelatedContentModel? = series
    /**
     * Returns the live map, so changes made by a caller change this cache.
     */
    fun getSeasons(): MutableMap<String, SeriesSeasonModel> = seasons

    fun putPage(id: String, page: de.dradefen.ardmediathek.api.model.ard.widget.ContentPage) {
        pages[id] = page
    }

    fun addSeason(season: SeriesSeasonModel) {
        // Seasons and their pages are keyed by the season id, which is also the widget id their
        // next pages are fetched with.
        seasons[season.seasonId] = season
        putPage(season.seasonId, de.dradefen.ardmediathek.api.model.ard.widget.ContentPage(season.pageNumber, season.pageSize, season.totalEpisodes))
    }

    fun setLoading(id: String, loading: Boolean) {
        if (loading) loadingIds.add(id) else loadingIds.remove(id)
    }

    /**
     * Any id that is not a season id is treated as the related content, including unknown ids.
     */
    private fun getItemsOf(id: String): List<*> {
        return if (seasons.containsKey(id)) seasons[id]!!.episodes
        else series?.videos ?: emptyList()
    }

    /**
     * With pageSize 20, totalElements 50 and 20 items loaded, positions above 20 - 10 = 10 trigger
     * a load. Loading stops once all elements are present, and a total below one page size never
     * loads more. Ids without a page entry never load.
     */
    private fun needsMoreItems(id: String, position: Int): Boolean {
        val page = pages[id] ?: return false
        val items = getItemsOf(id)
        return page.totalElements != items.size &&
                page.totalElements >= page.pageSize &&
                (position > items.size - (page.pageSize / 2))
    }

    fun onItemVisible(id: String, position: Int) {
        if (needsMoreItems(id, position) && !loadingIds.contains(id)) {
            if (seasons.containsKey(id)) {
                loadSeason(id)
            } else {
                loadRelatedContent()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadRelatedContent() {
        // Does nothing until updateSeries has set the id and its page.
        val id = relatedContentId ?: return
        val page = pages[id] ?: return
        setLoading(id, true)
        // Asks for the page after the last one appended.
        loader.fetchSeries(id, page.pageNumber + 1, page.pageSize)
                .doOnSuccess { resource ->
                    if (resource.isSuccess && series != null) {
                        val updated = resource.data
                        val videos = mutableListOf<VideoModel>().apply {
                            addAll(series!!.videos)
                            addAll(updated.videos)
                        }
                        series = series!!.copy(videos = videos, pageNumber = updated.pageNumber)
                        // Only the page number changes; page size and total stay those of the
                        // first page.
                        pages[relatedContentId!!] = pages[relatedContentId!!]!!.copy(pageNumber = updated.pageNumber)
                        loader.notifyUpdated()
                    }
                }
                .subscribe { setLoading(relatedContentId!!, false) }
    }

    @SuppressLint("CheckResult")
    private fun loadSeason(id: String) {
        val page = pages[id] ?: return
        setLoading(id, true)
        loader.fetchSeason(id, page.pageNumber + 1, page.pageSize)
                .doOnSuccess { resource ->
                    val season = seasons[id]
                    if (resource.isSuccess && season != null) {
                        val updated = resource.data
                        val episodes = mutableListOf<SeriesEpisodeModel>().apply {
                            addAll(season.episodes)
                            addAll(updated.episodes)
                        }
                        val updatedSeason = season.copy(episodes = episodes, pageNumber = updated.pageNumber)
                        seasons[season.seasonId] = updatedSeason
                        // A season's page entry is replaced whole, taking size and total from the
                        // response.
                        putPage(id, de.dradefen.ardmediathek.api.model.ard.widget.ContentPage(updated.pageNumber, updated.pageSize, updated.totalEpisodes))
                        loader.notifyUpdated()
                    }
                }
                .subscribe { setLoading(id, false) }
    }
}
