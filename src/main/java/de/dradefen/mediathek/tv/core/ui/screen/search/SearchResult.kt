/*
 * Holds one search response, made of an optional series collection, an optional video playlist and
 * a video count.
 */
package de.dradefen.mediathek.tv.core.ui.screen.search

import app.common.DisplayItem
import app.model.series.SeriesCollection
import app.video.model.PlaylistModel

data class SearchResult(
    val series: SeriesCollection?,
    val videos: PlaylistModel?,
    val videoTotalElement: Int
) {
    /**
     * Series comes before videos, and parts that are null are skipped, so the list has zero to two
     * items.
     */
    fun asList(): List<DisplayItem> {
        val out = ArrayList<DisplayItem>()
        if (series != null) out.add(series)
        if (videos != null) out.add(videos)
        return out
    }
}
