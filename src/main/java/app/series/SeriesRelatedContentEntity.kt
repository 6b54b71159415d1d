/*
 * One page of a series' related videos, with its page number, page size and total count.
 */
package app.series

import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity

data class SeriesRelatedContentEntity(
    val id: String,
    val pageNumber: Int,
    val pageSize: Int,
    val totalVideos: Int,
    val videos: List<TeaserEntity>
)
