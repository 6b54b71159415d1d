/*
 * Groups display items under a title, subtitle and images, with a visibility flag, keyed by id.
 */
package app.content.model

import app.common.DisplayItem
import app.model.ImageMap

class ItemGroupModel(
    val id: String = "",
    val title: String,
    val images: ImageMap,
    val subtitle: String,
    val visible: Boolean = true,
    val items: List<DisplayItem>
) : DisplayItem {
    override fun getKey(): String = id
}
