/*
 * Section of videos, expanded by default, that also carries a list mode and an optional item cap.
 */
package app.video.model

import app.common.BaseSectionModel

class PlaylistModel(
    title: String,
    items: List<VideoModel>,
    expanded: Boolean = true,
    val listMode: ListMode = ListMode.NORMAL,
    val maxItems: Int? = null
) : BaseSectionModel<VideoModel>(title, expanded, items) {

    /**
     * Four modes, and NORMAL is the default.
     */
    enum class ListMode {
        NORMAL,
        PLAYLIST,
        RECENT,
        DOWNLOADS
    }
}
