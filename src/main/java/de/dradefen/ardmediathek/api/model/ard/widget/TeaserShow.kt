package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

/**
 * The show a teaser belongs to; only its title is read and it is required.
 */
@JsonClass(generateAdapter = true)
data class TeaserShow(
        val title: String
)
