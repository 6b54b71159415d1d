/*
 * Holds one page of a season's episodes as an expanded section titled by the season and keyed by
 * its id.
 */
package app.model.series

import app.common.BaseSectionModel

data class SeriesSeasonModel(
    val seasonId: String,
    val seasonTitle: String,
    val episodes: List<SeriesEpisodeModel>,
    val pageNumber: Int,
    val pageSize: Int,
    val totalEpisodes: Int
) : BaseSectionModel<SeriesEpisodeModel>(seasonTitle,true, episodes) {

    /**
     * Keys by seasonId, not by title.
     */
    override fun getKey(): String = seasonId
}
