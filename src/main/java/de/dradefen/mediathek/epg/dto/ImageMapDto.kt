package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonClass

/**
 * The images of a teaser; only the 16:9 image is read and it is required.
 */
@JsonClass(generateAdapter = true)
data class ImageMapDto(val aspect16x9: ImageDto)
