package app.video.model

import app.common.BaseSectionModel

/**
 * Section of [VideoModel] items, expanded by default.
 */
class ContentListModel(
    title: String,
    items: List<VideoModel>,
    expanded: Boolean = true
) : BaseSectionModel<VideoModel>(title, expanded, items)
