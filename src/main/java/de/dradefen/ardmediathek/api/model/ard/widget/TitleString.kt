package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

/**
 * An object holding a single required title.
 */
@JsonClass(generateAdapter = true)
data class TitleString(
        val title: String
)
