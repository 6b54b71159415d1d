/*
 * Serializable rating: a ContentRatingType kind, an age, and a blocked flag, all required.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

@Serializable
data class MaturityContentRating(
    val kind: ContentRatingType,
    val age: Int,
    val isBlocked: Boolean,
)
