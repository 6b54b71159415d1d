/*
 * Holds four optional link strings, each null when absent from the JSON.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkReference(
        val id: String?,
        val urlId: String?,
        val href: String?,
        val partner: String?
)
