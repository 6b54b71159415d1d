/*
 * Holds one live broadcast: ids, display texts, image URL, and start and end times in
 * milliseconds.
 */
package app.livevideo

data class LiveVideoEntity(
    val videoId: String?,
    val channelId: String?,
    val channelName: String?,
    val title: String?,
    val subtitle: String?,
    val startTimeInMillis: Long,
    val endTimeInMillis: Long,
    val imageUrl: String?,
    val description: String?,
)
