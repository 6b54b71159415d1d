/*
 * Holds a region's id, name and partner for Moshi JSON, and shares one placeholder instance whose
 * id and partner are empty.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Region(
    val id: String,
    val name: String,
    val partner: String
) {
    companion object {
        private val EMPTY = Region("", "Keine Angabe", "")

        @JvmStatic
        fun empty(): Region {
            return EMPTY
        }
    }
}
