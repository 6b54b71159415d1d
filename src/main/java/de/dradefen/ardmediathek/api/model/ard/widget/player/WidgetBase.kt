/*
 * Sealed widget base whose private WidgetType maps to the JSON key "type".
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import de.dradefen.ardmediathek.api.model.ard.constants.WidgetType

import com.squareup.moshi.Json

sealed class WidgetBase(
    @Json(name = "type")
    private val type: WidgetType
)
