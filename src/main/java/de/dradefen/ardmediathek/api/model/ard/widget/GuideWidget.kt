package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

/**
 * Required; each entry pairs a String with a Widget.
 */
@JsonClass(generateAdapter = true)
data class GuideWidget(
    val compilations: List<Pair<String, Widget>>
)
