package app.series

import de.dradefen.ardmediathek.data.database.series.SeriesEntity

/**
 * Every part is nullable, so a series may come without seasons, homepage or related content.
 */
data class SeriesDetailEntity(
    /**
     * series details
     */
    val series: SeriesEntity,
    /**
     * homepage url of the series
     */
    val seriesHomepageUrl: String?,
    /**
     * seasons within a series
     */
    val seasons: List<SeriesSeasonEntity>,
    /**
     * related content
     */
    val relatedContent: SeriesRelatedContentEntity
)
