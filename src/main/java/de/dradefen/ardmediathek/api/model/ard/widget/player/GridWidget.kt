/*
 * Describes a grid list widget that Moshi decodes from JSON through GridWidgetJsonAdapter and that
 * WidgetBase tags with WidgetType.GRIDLIST.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import de.dradefen.ardmediathek.api.model.ard.constants.WidgetType

import de.dradefen.ardmediathek.api.model.ard.widget.ContentPage
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserImage
import de.dradefen.ardmediathek.api.model.ard.widget.WidgetTeaser

import com.squareup.moshi.JsonClass

/**
 * Only id, teasers and title lack default values, so JSON missing any of them fails to decode.
 * swipeable defaults to true but may still hold null.
 */
@JsonClass(generateAdapter = true)
data class GridWidget(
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
    val compilationType: String? = null,
    val swipeable: Boolean? = true,
) : WidgetBase(WidgetType.GRIDLIST)
