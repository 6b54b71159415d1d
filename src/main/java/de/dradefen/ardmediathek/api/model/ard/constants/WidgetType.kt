/*
 * Lists widget layouts by their JSON names, readable through Moshi's @Json mapping or through
 * fromApiValue, which looks up a map keyed by apiValue and falls back to UNKNOWN.
 */
package de.dradefen.ardmediathek.api.model.ard.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class WidgetType(public val apiValue: String) {
  @Json(name ="gridlist")
  GRIDLIST("gridlist"),

  @Json(name ="stage")
  STAGE("stage"),

  /**
   * Here and for top_navigation the constant name differs from the JSON string: extended_gridlist
   * becomes PREMIUM_TEASERBAND and top_navigation becomes CONTENT_FILTER.
   */
  @Json(name ="extended_gridlist")
  PREMIUM_TEASERBAND("extended_gridlist"),

  @Json(name ="region_gridlist")
  REGION_GRIDLIST("region_gridlist"),

  @Json(name ="navigation")
  NAVIGATION("navigation"),

  @Json(name ="top_navigation")
  CONTENT_FILTER("top_navigation"),

  @Json(name ="banner")
  BANNER("banner"),

  @Json(name ="player_live")
  PLAYER_LIVE("player_live"),

  @Json(name ="player_ondemand")
  PLAYER_ONDEMAND("player_ondemand"),

  UNKNOWN("unknown");

  public companion object {
    /**
     * For example, fromApiValue("stage") finds STAGE, and "unknown" reaches UNKNOWN through the
     * map itself rather than the fallback.
     */
    public val apiValueMap: Map<String, WidgetType> =
        WidgetType.values().associateBy { it.apiValue }

    /**
     * Returns the [WidgetType] that belongs to the given [string].
     * or [UNKNOWN] if type is not clearly distinguishable.
     */
    public fun fromApiValue(string: String): WidgetType = apiValueMap[string] ?: UNKNOWN
  }
}
