/*
 * Pairs a type string with a text string; Moshi generates its JSON adapter.
 */
package de.dradefen.ardmediathek.api.model.daserste

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Copytext(
    val type: String,
    val text: String
)
