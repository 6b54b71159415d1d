/*
 * Link with an optional target, serialized by a Moshi-generated adapter.
 */
package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkDto(val target: LinkTargetDto?)
