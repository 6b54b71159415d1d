/*
 * Immutable watchlist record: created, modified, id, title and userId strings plus a required list
 * of WatchlistItemResource entries.
 */
package de.dradefen.ardmediathek.api.model.ard.personalization

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatchlistResource(
        val created: String,
        val modified: String,
        val id: String,
        val items: List<WatchlistItemResource>,
        val title: String,
        val userId: String
)
