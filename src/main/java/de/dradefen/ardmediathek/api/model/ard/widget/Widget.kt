/*
 * Holds one widget's fields. id, teasers, title and type have no default and must always be
 * supplied. Every other property falls back to its declared default, and swipeable defaults to
 * true.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Widget (
    var id: String,
    val pagination: ContentPage? = null,
    var personalized: Boolean = false,
    var LinksObject: Links? = null,
    val images: Map<String, TeaserImage>? = null,
    val description: String? = null,
    var size: String? = null,
    val teasers: List<WidgetTeaser>,
    var title: String,
    var titleVisible: Boolean = false,
    var type: String,
    val compilationType: String? = null,
    val swipeable: Boolean? = true
)
