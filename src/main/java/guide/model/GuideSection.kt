/*
 * Guide items grouped under an id and date, keyed by both.
 */
package guide.model

import app.common.DisplayItem

class GuideSection(
    val id: String,
    val date: Long,
    val items: List<GuideItem>
) : DisplayItem {

    override fun getKey(): String {
        return id + date
    }
}
