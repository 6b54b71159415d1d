/*
 * Lists media formats; serialization writes and reads each as its MIME type string, not its
 * constant name.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MimeTypes {
    @SerialName("application/dash+xml") DASH,
    @SerialName("video/mpeg") MPEG_TS,
    @SerialName("audio/mpeg") MP3,
    @SerialName("video/mp4") MP4,
    @SerialName("application/vnd.apple.mpegurl") HLS
}
