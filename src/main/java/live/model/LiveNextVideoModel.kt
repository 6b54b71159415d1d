/*
 * Upcoming video entry with start and end times and one image URL; keyed by videoId alone, so
 * entries sharing it share a key.
 */
package live.model

import app.common.DisplayItem
import java.util.Date

data class LiveNextVideoModel(val videoId: String,
                              val channelId: String,
                              val channelName: String,
                              val title: String,
                              val startTime: Date,
                              val endTime: Date,
                              val imageUrl: String
) : DisplayItem {
    override fun getKey() = videoId
}
