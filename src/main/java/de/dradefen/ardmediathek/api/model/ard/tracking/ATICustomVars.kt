/*
 * Holds optional tracking values, each of them nullable so that any may be absent from the JSON;
 * Moshi generates its adapter.
 */
package de.dradefen.ardmediathek.api.model.ard.tracking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ATICustomVars(
  val clipTitle: String?,
  val mediaType: String?,
  val lra: String?,
  val channel: String?,
  val show: String?,
  val contentTypes: String?,
  val mediaDistributionType: Int?,
  val contentId: Int?,
  val metadataId: String?,
  val clipLength: Int?
)
