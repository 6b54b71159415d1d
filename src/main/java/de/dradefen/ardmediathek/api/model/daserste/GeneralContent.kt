/*
 * Bundles Copytext blocks with seven required string fields; Moshi generates its JSON adapter.
 */
package de.dradefen.ardmediathek.api.model.daserste

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeneralContent(
    val copytext: List<Copytext>,
    val externalId: String,
    val headline: String,
    val id: String,
    val teaserHeadlineLong: String,
    val teaserTextLong: String,
    val type: String,
    val weburl: String
)
