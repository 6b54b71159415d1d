/*
 * Event entry keyed by id alone, tying a title and images to a channel id.
 */
package live.model

import app.common.DisplayItem
import app.model.ImageMap

/**
 * Model class for live events.
 *
 */
data class LiveEvent(val id: String,
                     val title: String,
                     val channelId: String,
                     val images: ImageMap
) : DisplayItem {

    override fun getKey(): String {
        return id
    }

}
