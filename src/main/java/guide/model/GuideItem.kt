/*
 * Guide entry whose key joins the id and date as text.
 */
package guide.model

import app.common.DisplayItem
import app.model.ImageMap

data class GuideItem(val id: String,
                     val title: String,
                     val category: String,
                     val date: Long,
                     val images: ImageMap,
                     val clips: Int
) : DisplayItem {

    /**
     * No separator is used: id "a1" with date 5 gives "a15".
     */
    override fun getKey(): String {
        return id+date
    }
}
