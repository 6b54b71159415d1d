/*
 * Holds an optional title, its visibility flag and optional display items.
 */
package app.model.search

import app.common.DisplayItem

data class SearchRecommendationsModel(
    val title: String?,
    val titleVisible: Boolean,
    val items: List<DisplayItem >?
)
