/*
 * Holds page tracking data, with environmentId and aggregationLevelId as required Ints and every
 * other field, including the nested ATICustomVars, nullable.
 */
package de.dradefen.ardmediathek.api.model.ard.tracking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tracking(
  val szmType: String?,
  val environmentId: Int,
  val aggregationLevelId: Int,
  val chapter2: String?,
  val chapter3: String?,
  val pageTitle: String?,
  val searchText: String?,
  val atiCustomVars: ATICustomVars?
)
