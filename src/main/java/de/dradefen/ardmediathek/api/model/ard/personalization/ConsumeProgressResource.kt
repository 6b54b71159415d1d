/*
 * Immutable record of four required values, consumeDate, itemCrid, position and userId, that Moshi
 * maps to JSON.
 */
package de.dradefen.ardmediathek.api.model.ard.personalization

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsumeProgressResource(
        val consumeDate: String,
        val itemCrid: String,
        val position: Int,
        val userId: String)
