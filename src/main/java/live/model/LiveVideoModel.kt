/*
 * Video entry used as nowPlaying in LiveDetailModel. It carries a subtitle and description on top
 * of the upcoming-entry fields. Its key is videoId alone, so channel and times never change it.
 */
package live.model

import app.common.DisplayItem
import java.util.Date

data class LiveVideoModel(val videoId: String,
                          val channelId: String,
                          val channelName: String,
                          val title: String,
                          val subtitle: String,
                          val startTime: Date,
                          val endTime: Date,
                          val imageUrl: String,
                          val description: String
) : DisplayItem {
    override fun getKey(): String {
        return videoId
    }

}
