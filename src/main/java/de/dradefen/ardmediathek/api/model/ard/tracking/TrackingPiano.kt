package de.dradefen.ardmediathek.api.model.ard.tracking

import com.squareup.moshi.JsonClass

/**
 * Piano Analytics properties of a page or teaser. Every field is optional.
 */
@JsonClass(generateAdapter = true)
data class TrackingPiano(
  val site: String?,
  val pageId: String?,
  val pageTitle: String?,
  val pageChapter1: String?,
  val pageChapter2: String?,
  val pageInstitution: String?,
  val pageInstitutionId: String?,
  val pagePublisher: String?,
  val pagePublisherId: String?,
  val pageShow: String?,
  val pageShowId: String?,
  val pageContentTitle: String?,
  val pageContentId: String?,
  val teaserRecommended: Boolean?,
  val widgetId: String?,
  val widgetTitle: String?,
  val widgetTyp: String?,
  val widgetType: String?,
  val widgetSection: String?,
  val teaserTitle: String?,
  val teaserId: String?,
  val teaserContentType: String?,
  val teaserInstitution: String?,
  val teaserInstitutionId: String?,
  val teaserRegion: String?
)
