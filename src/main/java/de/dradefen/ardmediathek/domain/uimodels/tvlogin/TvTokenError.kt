/*
 * Single-field error payload from the TV token endpoint, read through Moshi.
 */
package de.dradefen.ardmediathek.domain.uimodels.tvlogin

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TvTokenError(val error: String) {
    companion object
}
