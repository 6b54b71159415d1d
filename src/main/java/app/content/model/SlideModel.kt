package app.content.model

import app.common.DisplayItem
import app.model.ImageMap

// visible is accepted but not kept.
class SlideModel(
    val id: String = "",
    val title: String,
    val images: ImageMap,
    val subtitle: String,
    visible: Boolean = true
) : DisplayItem {
    /**
     * The key is the id alone, so changing the title or subtitle keeps the same key.
     */
    override fun getKey(): String = id
}
