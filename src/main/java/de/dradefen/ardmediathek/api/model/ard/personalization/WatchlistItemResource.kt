/*
 * Immutable record of one watchlist entry: an added string and an item crid.
 */
package de.dradefen.ardmediathek.api.model.ard.personalization

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatchlistItemResource(
        val added: String,
        val itemCrid: String
)
