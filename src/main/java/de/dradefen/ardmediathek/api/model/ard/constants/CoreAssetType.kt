/*
 * Lists the core asset kinds a JSON string can name, binding each constant to its exact JSON name
 * with @Json so that Moshi's enum adapter converts between string and constant.
 */
package de.dradefen.ardmediathek.api.model.ard.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class CoreAssetType {
  @Json(name = "SINGLE")
  SINGLE,

  // SERIES
  @Json(name = "SEASON_SERIES")
  SEASON_SERIES,

  // serie which ends some day
  @Json(name = "FINITE_SERIES")
  FINITE_SERIES,

  // serie, which can continue until the end of the world
  @Json(name = "INFINITE_SERIES")
  INFINITE_SERIES,

  // LIVE
  @Json(name = "EVENT_LIVESTREAM")
  EVENT_LIVESTREAM,

  @Json(name = "PERMANENT_LIVESTREAM")
  PERMANENT_LIVESTREAM,

  @Json(name = "EPISODE")
  EPISODE,

  @Json(name = "SECTION")
  SECTION,

  // EXTRAS
  @Json(name = "EXTRA_TRAILER")
  EXTRA_TRAILER,

  @Json(name = "EXTRA_MAKING_OF")
  EXTRA_MAKING_OF,

  @Json(name = "EXTRA_INTERVIEW")
  EXTRA_INTERVIEW,

  @Json(name = "EXTRA_BEHIND_THE_SCENES")
  EXTRA_BEHIND_THE_SCENES,

  @Json(name = "EXTRA_OUTTAKES")
  EXTRA_OUTTAKES,

  @Json(name = "EXTRA_UNCUT_CONTENT")
  EXTRA_UNCUT_CONTENT,

  @Json(name = "EXTRA_BONUS_CONTENT")
  EXTRA_BONUS_CONTENT,

  UNKNOWN,
  ;
}
