/*
 * Holds a compilation's title, images and nested display items, keyed in lists by compilationId.
 */
package app.content.model

import app.common.DisplayItem
import app.model.ImageMap

data class CompilationDetailModel(
    val compilationId: String,
    val title: String,
    val images: ImageMap,
    val items: List<DisplayItem>
) : DisplayItem {
    override fun getKey(): String = compilationId
}
