/*
 * Holds series and video search results; the counts are list sizes, not totalElements.
 */
package app.model.search

data class SearchModel(
    val seriesWrapper: SeriesModelWrapper,
    val videosWrapper: VodModelWrapper
) {
    fun getSeriesCount(): Int {
        return seriesWrapper.series.size
    }

    fun getVideosCount(): Int {
        return videosWrapper.videos.size
    }
}
