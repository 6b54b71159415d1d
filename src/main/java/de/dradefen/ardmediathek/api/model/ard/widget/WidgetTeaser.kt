/*
 * Holds one widget teaser as Moshi maps it from JSON. The seven non-null properties must be
 * present in the input, while every nullable one, including targetLink, which has no default, may
 * be absent or null.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetTeaser(
    val id: String,
    val type: String,
    val images: Map<String, TeaserImage>,
    val longTitle: String,
    val mediumTitle: String,
    val shortTitle: String,
    val links: Links,
    val show: TeaserShow? = null,
    val broadcastedOn: String? = null,
    val availableTo: String? = null,
    val personalized: Boolean? = null,
    val duration: Long? = null,
    val playtime: Long? = null,
    val publicationService: Publisher? = null,
    val subtitled: Boolean? = null,
    val targetLink: String?,
    val titleVisible: Boolean? = null,
)
