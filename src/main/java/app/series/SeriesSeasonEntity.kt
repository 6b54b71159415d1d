package app.series

import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity

/**
 * For example, with totalEpisodes 30 and pageSize 10 there are three pages, and episodes holds one
 * of them.
 */
data class SeriesSeasonEntity(
    /**
     * season id
     */
    val id: String,
    /**
     * season title
     */
    val title: String,
    /**
     * current page number
     */
    val pageNumber: Int,
    /**
     * number of videos per page
     */
    val pageSize: Int,
    /**
     * total number of episodes for this season
     */
    val totalEpisodes: Int,
    /**
     * videos from this season
     */
    val episodes: List<TeaserEntity>
)
