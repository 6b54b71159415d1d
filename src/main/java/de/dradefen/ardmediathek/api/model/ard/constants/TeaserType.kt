/*
 * Names the teaser kinds the JSON can carry and converts them in two ways: through Moshi via the
 * @Json names, or by hand through fromApiValue, which looks strings up in a map built once from
 * each constant's apiValue.
 */
package de.dradefen.ardmediathek.api.model.ard.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class TeaserType(public val apiValue: String) {
  @Json(name = "poster")
  POSTER(apiValue = "poster"),

  @Json(name = "ondemand")
  ONDEMAND(apiValue = "ondemand"),

  @Json(name = "show")
  SHOW(apiValue = "show"),

  @Json(name = "live")
  LIVE(apiValue = "live"),

  /**
   * The JSON name event maps to LIVE_EVENT and external to EXTERNAL_LINK, so constant names do not
   * always match the strings.
   */
  @Json(name = "event")
  LIVE_EVENT(apiValue = "event"),

  @Json(name = "compilation")
  COMPILATION(apiValue = "compilation"),

  @Json(name = "page")
  PAGE(apiValue = "page"),

  @Json(name = "editorialPage")
  EDITORIAL_PAGE(apiValue = "editorialPage"),

  @Json(name = "external")
  EXTERNAL_LINK(apiValue = "external"),

  @Json(name = "banner")
  BANNER(apiValue = "banner"),

  UNKNOWN(apiValue = "unknown");

  public companion object {
    /**
     * Keyed by apiValue with case-sensitive lookup: fromApiValue("compilation") returns
     * COMPILATION, while "Compilation" misses the map and yields UNKNOWN.
     */
    public val apiValueMap: Map<String, TeaserType> =
        TeaserType.values().associateBy { it.apiValue }

    /**
     * Returns the [TeaserType] that belongs to the given [string].
     * or [UNKNOWN] if type is not clearly distinguishable.
     */
    public fun fromApiValue(string: String): TeaserType = apiValueMap[string] ?: UNKNOWN
  }
}
