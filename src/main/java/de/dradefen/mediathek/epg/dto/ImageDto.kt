package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonClass

/**
 * An image; src is required.
 */
@JsonClass(generateAdapter = true)
data class ImageDto(val src: String)
