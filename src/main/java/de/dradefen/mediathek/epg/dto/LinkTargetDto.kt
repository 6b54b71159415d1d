/*
 * Four required strings: LinkTargetDtoJsonAdapter rejects JSON that leaves any of them out or sets
 * one to null.
 */
package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class LinkTargetDto(
    val partner: String,
    val title: String,
    val type: String,
    val urlId: String
)
