/*
 * Holds a channel's name and three identifiers, read from the JSON keys name, dvbid, mediathek_id
 * and mediathek_name.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveProgramChannel(
        @Json(name = "name") val name: String?,
        @Json(name = "dvbid") val dvbId: String?,
        @Json(name = "mediathek_id") val mediathekId: String?,
        @Json(name = "mediathek_name") val mediathekName: String?
)
