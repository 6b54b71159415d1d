/*
 * A section of series items, expanded by default, with an optional count.
 */
package app.model.series

import app.common.BaseSectionModel

class SeriesCollection constructor(
    title: String,
    items: List<SeriesModel>,
    isExpanded: Boolean = true,
    val count: Int? = null
) : BaseSectionModel<SeriesModel>(title, isExpanded, items)
