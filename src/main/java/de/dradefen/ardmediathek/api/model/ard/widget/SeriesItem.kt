/*
 * Holds one series entry from JSON; binaryFeatures defaults to an empty list and
 * maturityContentRating to null when omitted.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesItem(
    val coreAssetType: String,
    val title: String,
    val synopsis: String,
    val duration: Long,
    val links: Links,
    val binaryFeatures: List<String>? = emptyList(),
    val maturityContentRating: String? = null
)
