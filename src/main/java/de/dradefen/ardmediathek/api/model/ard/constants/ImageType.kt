/*
 * Maps JSON aspect-ratio names such as aspect16x9 to the constants that CompilationPage uses as
 * keys of its images map; each constant repeats that name as apiValue, and the companion indexes
 * the constants by it.
 */
package de.dradefen.ardmediathek.api.model.ard.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class ImageType(private val apiValue: String) {
  @Json(name = "aspect1x1")
  ASPECT_RATIO_1x1(apiValue = "aspect1x1"),

  @Json(name = "aspect3x4")
  ASPECT_RATIO_3x4(apiValue = "aspect3x4"),

  @Json(name = "aspect16x7")
  ASPECT_RATIO_16x7(apiValue = "aspect16x7"),

  @Json(name = "aspect16x9")
  ASPECT_RATIO_16x9(apiValue = "aspect16x9"),

  @Json(name = "aspect24x9")
  ASPECT_RATIO_24x9(apiValue = "aspect24x9"),

  UNKNOWN(apiValue = "unknown");

  public companion object {
    private val apiValueMap: Map<String, ImageType> = ImageType.values().associateBy { it.apiValue }
  }
}
