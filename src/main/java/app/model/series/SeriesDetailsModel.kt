package app.model.series

import app.common.DisplayItem

/**
 *  SeriesDetailsModel is used to represent additional info about series,
 *  such as its seasons. As an option, the model can hold information about
 *  another content related to this series.
 */
data class SeriesDetailsModel(
        val series: SeriesModel,
        val seasons: List<SeriesSeasonModel>,
        val relatedContent: SeriesRelatedContentModel?
): DisplayItem {
    /**
     * Uses the wrapped series' id, so details share their series' key.
     */
    override fun getKey(): String {
        return series.id
    }
}
