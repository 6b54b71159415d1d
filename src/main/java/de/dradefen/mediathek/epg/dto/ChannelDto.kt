/*
 * Channel with id and name; localDefault defaults to false and may be null.
 */
package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelDto(
    val id: String,
    val name: String,
    val localDefault: Boolean? = false
)
