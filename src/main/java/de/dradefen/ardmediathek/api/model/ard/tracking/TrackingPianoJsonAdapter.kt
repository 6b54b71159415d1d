/*
 * Converts between JSON objects with snake_case tracking keys and TrackingPiano instances for
 * Moshi. fromJson reads the object once: it matches each key against the options table by
 * position, stores the value in a local, and builds the TrackingPiano from those locals after the
 * object closes. toJson writes the same 25 keys back in a fixed order. Every property is nullable,
 * so a missing key and a JSON null both leave the property null, and no key is required. The two
 * delegate adapters are fetched once from the Moshi instance at construction and reused for every
 * property of their type.
 */
package de.dradefen.ardmediathek.api.model.ard.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TrackingPianoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrackingPiano>() {
  /**
   * The position in this list is the number selectName returns, so the branches in fromJson depend
   * on this order. Inserting or moving a name without renumbering the branches would store values
   * into the wrong properties. widget_typ and widget_type are separate entries and fill separate
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("site", "page_id", "page_title",
      "page_chapter1", "page_chapter2", "page_institution", "page_institution_id",
      "page_publisher", "page_publisher_id", "page_show", "page_show_id", "page_content_title",
      "page_content_id", "teaser_recommended", "widget_id", "widget_title", "widget_typ",
      "widget_type", "widget_section", "teaser_title", "teaser_id", "teaser_content_type",
      "teaser_institution", "teaser_institution_id", "teaser_region")

  /**
   * One String adapter instance serves all 24 String properties, and reading a JSON null through
   * it yields null rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "site")

  /**
   * This adapter uses the boxed Boolean type, so teaser_recommended may be null or absent and then
   * stays null in the result.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "teaserRecommended")

  /**
   * The reader must be at the start of an object, or beginObject throws. Keys may come in any
   * order, and if a key appears twice the later value wins. For {"site":"a","x":1,"site":"b"},
   * index 0 sets site to "a", the unknown x gets -1 and is skipped, then index 0 again sets site
   * to "b".
   */
  override fun fromJson(reader: JsonReader): TrackingPiano? {
    reader.beginObject()
    var site: String? = null
    var pageId: String? = null
    var pageTitle: String? = null
    var pageChapter1: String? = null
    var pageChapter2: String? = null
    var pageInstitution: String? = null
    var pageInstitutionId: String? = null
    var pagePublisher: String? = null
    var pagePublisherId: String? = null
    var pageShow: String? = null
    var pageShowId: String? = null
    var pageContentTitle: String? = null
    var pageContentId: String? = null
    var teaserRecommended: Boolean? = null
    var widgetId: String? = null
    var widgetTitle: String? = null
    var widgetTyp: String? = null
    var widgetType: String? = null
    var widgetSection: String? = null
    var teaserTitle: String? = null
    var teaserId: String? = null
    var teaserContentType: String? = null
    var teaserInstitution: String? = null
    var teaserInstitutionId: String? = null
    var teaserRegion: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> site = nullableStringAdapter.fromJson(reader)
        1 -> pageId = nullableStringAdapter.fromJson(reader)
        2 -> pageTitle = nullableStringAdapter.fromJson(reader)
        3 -> pageChapter1 = nullableStringAdapter.fromJson(reader)
        4 -> pageChapter2 = nullableStringAdapter.fromJson(reader)
        5 -> pageInstitution = nullableStringAdapter.fromJson(reader)
        6 -> pageInstitutionId = nullableStringAdapter.fromJson(reader)
        7 -> pagePublisher = nullableStringAdapter.fromJson(reader)
        8 -> pagePublisherId = nullableStringAdapter.fromJson(reader)
        9 -> pageShow = nullableStringAdapter.fromJson(reader)
        10 -> pageShowId = nullableStringAdapter.fromJson(reader)
        11 -> pageContentTitle = nullableStringAdapter.fromJson(reader)
        12 -> pageContentId = nullableStringAdapter.fromJson(reader)
        13 -> teaserRecommended = nullableBooleanAdapter.fromJson(reader)
        14 -> widgetId = nullableStringAdapter.fromJson(reader)
        15 -> widgetTitle = nullableStringAdapter.fromJson(reader)
        16 -> widgetTyp = nullableStringAdapter.fromJson(reader)
        17 -> widgetType = nullableStringAdapter.fromJson(reader)
        18 -> widgetSection = nullableStringAdapter.fromJson(reader)
        19 -> teaserTitle = nullableStringAdapter.fromJson(reader)
        20 -> teaserId = nullableStringAdapter.fromJson(reader)
        21 -> teaserContentType = nullableStringAdapter.fromJson(reader)
        22 -> teaserInstitution = nullableStringAdapter.fromJson(reader)
        23 -> teaserInstitutionId = nullableStringAdapter.fromJson(reader)
        24 -> teaserRegion = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including a nested object or array, so the reader
          // lands on the next key.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace once hasNext turns false, which leaves the reader positioned
    // after this object for the caller.
    reader.endObject()
    // The constructor is called with named arguments, so the result does not depend on the order
    // in which the keys appeared in the JSON.
    return TrackingPiano(
        site = site,
        pageId = pageId,
        pageTitle = pageTitle,
        pageChapter1 = pageChapter1,
        pageChapter2 = pageChapter2,
        pageInstitution = pageInstitution,
        pageInstitutionId = pageInstitutionId,
        pagePublisher = pagePublisher,
        pagePublisherId = pagePublisherId,
        pageShow = pageShow,
        pageShowId = pageShowId,
        pageContentTitle = pageContentTitle,
        pageContentId = pageContentId,
        teaserRecommended = teaserRecommended,
        widgetId = widgetId,
        widgetTitle = widgetTitle,
        widgetTyp = widgetTyp,
        widgetType = widgetType,
        widgetSection = widgetSection,
        teaserTitle = teaserTitle,
        teaserId = teaserId,
        teaserContentType = teaserContentType,
        teaserInstitution = teaserInstitution,
        teaserInstitutionId = teaserInstitutionId,
        teaserRegion = teaserRegion
    )
  }

  /**
   * Writes all 25 keys in the order of the options table. A null property goes through the
   * writer's null handling, so whether it appears as null or is left out follows the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: TrackingPiano?) {
    if (value == null) {
      // Only the properties may be null, not the object itself. A caller that can hold a null
      // TrackingPiano has to go through nullSafe(), which writes the JSON null before this method
      // is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("site")
    nullableStringAdapter.toJson(writer, value.site)
    writer.name("page_id")
    nullableStringAdapter.toJson(writer, value.pageId)
    writer.name("page_title")
    nullableStringAdapter.toJson(writer, value.pageTitle)
    writer.name("page_chapter1")
    nullableStringAdapter.toJson(writer, value.pageChapter1)
    writer.name("page_chapter2")
    nullableStringAdapter.toJson(writer, value.pageChapter2)
    writer.name("page_institution")
    nullableStringAdapter.toJson(writer, value.pageInstitution)
    writer.name("page_institution_id")
    nullableStringAdapter.toJson(writer, value.pageInstitutionId)
    writer.name("page_publisher")
    nullableStringAdapter.toJson(writer, value.pagePublisher)
    writer.name("page_publisher_id")
    nullableStringAdapter.toJson(writer, value.pagePublisherId)
    writer.name("page_show")
    nullableStringAdapter.toJson(writer, value.pageShow)
    writer.name("page_show_id")
    nullableStringAdapter.toJson(writer, value.pageShowId)
    writer.name("page_content_title")
    nullableStringAdapter.toJson(writer, value.pageContentTitle)
    writer.name("page_content_id")
    nullableStringAdapter.toJson(writer, value.pageContentId)
    writer.name("teaser_recommended")
    nullableBooleanAdapter.toJson(writer, value.teaserRecommended)
    writer.name("widget_id")
    nullableStringAdapter.toJson(writer, value.widgetId)
    writer.name("widget_title")
    nullableStringAdapter.toJson(writer, value.widgetTitle)
    writer.name("widget_typ")
    nullableStringAdapter.toJson(writer, value.widgetTyp)
    writer.name("widget_type")
    nullableStringAdapter.toJson(writer, value.widgetType)
    writer.name("widget_section")
    nullableStringAdapter.toJson(writer, value.widgetSection)
    writer.name("teaser_title")
    nullableStringAdapter.toJson(writer, value.teaserTitle)
    writer.name("teaser_id")
    nullableStringAdapter.toJson(writer, value.teaserId)
    writer.name("teaser_content_type")
    nullableStringAdapter.toJson(writer, value.teaserContentType)
    writer.name("teaser_institution")
    nullableStringAdapter.toJson(writer, value.teaserInstitution)
    writer.name("teaser_institution_id")
    nullableStringAdapter.toJson(writer, value.teaserInstitutionId)
    writer.name("teaser_region")
    nullableStringAdapter.toJson(writer, value.teaserRegion)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length of the result: 21 characters for the prefix, 13 for
   * TrackingPiano and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("TrackingPiano").append(')')
  }
}
