/*
 * Describes a publisher with four required strings, none of which may be null.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Publisher(
        val name: String,
        val partner: String,
        val publisherType: String,
        val id: String
)
