/*
 * Three required strings: a missing localDefault becomes false, while an explicit JSON null keeps
 * it null.
 */
package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class LocalChannelDto(
    val id: String,
    val name: String,
    val crid: String,
    val localDefault: Boolean? = false,
)
