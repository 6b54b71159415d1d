/*
 * Holds nineteen nullable string fields under their JSON key names. Because none is required, a
 * JSON object lacking any or all of these keys still deserializes, with the absent fields left
 * null.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgfMetadataSDK(
    val assetid: String?,
    val type: String?,
    val program: String?,
    val title: String?,
    val length: String?,
    val livestream: String?,
    val uurl: String?,
    val nol_c2: String?,
    val nol_c5: String?,
    val nol_c7: String?,
    val nol_c8: String?,
    val nol_c9: String?,
    val nol_c10: String?,
    val nol_c12: String?,
    val nol_c15: String?,
    val nol_c16: String?,
    val nol_c18: String?,
    val nol_c19: String?,
    val nol_c20: String?
)
