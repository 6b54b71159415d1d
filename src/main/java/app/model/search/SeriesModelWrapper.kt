package app.model.search

import app.model.series.SeriesModel

/**
 *  A simple container for SeriesModel instances.
 */
data class SeriesModelWrapper(
    val series: List<SeriesModel>,
    val totalElements: Int
)
