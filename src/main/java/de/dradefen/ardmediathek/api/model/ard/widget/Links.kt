/*
 * Groups three optional link references, each null when missing from the input.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
        val self: LinkReference?,
        val target: LinkReference?,
        val homepage: LinkReference?
)
