/*
 * Maps the JSON visibility strings ALWAYS, NOT_LOGGED_IN and LOGGED_IN to constants whose apiValue
 * repeats the same name, plus an extra UNKNOWN constant.
 */
package de.dradefen.ardmediathek.api.model.ard.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class UserVisibility(private val apiValue: String) {
  @Json(name = "ALWAYS")
  ALWAYS(apiValue = "ALWAYS"),

  @Json(name = "NOT_LOGGED_IN")
  NOT_LOGGED_IN(apiValue = "NOT_LOGGED_IN"),

  @Json(name = "LOGGED_IN")
  LOGGED_IN(apiValue = "LOGGED_IN"),

  UNKNOWN(apiValue = "UNKNOWN"),
}
