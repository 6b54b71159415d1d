/*
 * Converts WidgetTeaser objects to and from JSON objects with Moshi, giving each property to a
 * per-type adapter fetched once from the Moshi instance at construction. fromJson matches names
 * against a fixed option list, keeps values in locals and skips unknown names. Only after the
 * object closes does it build the teaser, failing if a required property never appeared. toJson
 * writes all seventeen properties in a fixed order, and properties of the same type share one
 * adapter.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WidgetTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetTeaser>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so any reordering
   * or inserted name must be mirrored in the when branches; a name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "images",
      "longTitle", "mediumTitle", "shortTitle", "links", "show", "broadcastedOn", "availableTo",
      "personalized", "duration", "playtime", "publicationService", "subtitled", "targetLink",
      "titleVisible")

  /**
   * Serves the five required string properties: id, type and the three titles.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val mapOfStringTeaserImageAdapter: JsonAdapter<Map<String, TeaserImage>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      TeaserImage::class.java), emptySet(), "images")

  private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
      "links")

  private val nullableTeaserShowAdapter: JsonAdapter<TeaserShow?> = moshi.adapter(TeaserShow::class.java,
      emptySet(), "show")

  /**
   * Shared by broadcastedOn, availableTo and targetLink, which all accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "broadcastedOn")

  /**
   * javaObjectType asks for the boxed Boolean so a JSON null can be read; it serves personalized,
   * subtitled and titleVisible.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "personalized")

  /**
   * Boxed Long for the same reason, shared by duration and playtime.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "duration")

  private val nullablePublisherAdapter: JsonAdapter<Publisher?> = moshi.adapter(Publisher::class.java,
      emptySet(), "publicationService")

  override fun fromJson(reader: JsonReader): WidgetTeaser {
    // Every local starts null so that, after the loop, a null required local means that name never
    // appeared in the object.
    var id: String? = null
    var type: String? = null
    var images: Map<String, TeaserImage>? = null
    var longTitle: String? = null
    var mediumTitle: String? = null
    var shortTitle: String? = null
    var links: Links? = null
    var show: TeaserShow? = null
    var broadcastedOn: String? = null
    var availableTo: String? = null
    var personalized: Boolean? = null
    var duration: Long? = null
    var playtime: Long? = null
    var publicationService: Publisher? = null
    var subtitled: Boolean? = null
    var targetLink: String? = null
    var titleVisible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required property given as JSON null throws unexpectedNull at once, while an absent
        // one is caught only after the loop; for example {"id":null} fails here, but {} fails at
        // the id check below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> images = mapOfStringTeaserImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
        3 -> longTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longTitle", "longTitle", reader)
        4 -> mediumTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediumTitle", "mediumTitle", reader)
        5 -> shortTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortTitle", "shortTitle", reader)
        6 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
        // Optional properties treat JSON null and absence alike as null. If a name repeats, the
        // later value overwrites the earlier one.
        7 -> show = nullableTeaserShowAdapter.fromJson(reader)
        8 -> broadcastedOn = nullableStringAdapter.fromJson(reader)
        9 -> availableTo = nullableStringAdapter.fromJson(reader)
        10 -> personalized = nullableBooleanAdapter.fromJson(reader)
        11 -> duration = nullableLongAdapter.fromJson(reader)
        12 -> playtime = nullableLongAdapter.fromJson(reader)
        13 -> publicationService = nullablePublisherAdapter.fromJson(reader)
        14 -> subtitled = nullableBooleanAdapter.fromJson(reader)
        15 -> targetLink = nullableStringAdapter.fromJson(reader)
        16 -> titleVisible = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed so that the name and its value are consumed and the reader moves
          // on to the next name.
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before any check for absent required properties runs.
    reader.endObject()
    // Absent required properties are checked in declaration order, so with both id and links
    // missing the error names id. targetLink is passed explicitly because the constructor gives it
    // no default.
    return WidgetTeaser(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        images = images ?: throw Util.missingProperty("images", "images", reader),
        longTitle = longTitle ?: throw Util.missingProperty("longTitle", "longTitle", reader),
        mediumTitle = mediumTitle ?: throw Util.missingProperty("mediumTitle", "mediumTitle", reader),
        shortTitle = shortTitle ?: throw Util.missingProperty("shortTitle", "shortTitle", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader),
        show = show,
        broadcastedOn = broadcastedOn,
        availableTo = availableTo,
        personalized = personalized,
        duration = duration,
        playtime = playtime,
        publicationService = publicationService,
        subtitled = subtitled,
        targetLink = targetLink,
        titleVisible = titleVisible
    )
  }

  override fun toJson(writer: JsonWriter, value: WidgetTeaser?) {
    // A null teaser is rejected rather than written as JSON null; callers who want null output
    // must use the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in the same order as the option list; whether names with null
    // values appear in the output is left to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("images")
    mapOfStringTeaserImageAdapter.toJson(writer, value.images)
    writer.name("longTitle")
    stringAdapter.toJson(writer, value.longTitle)
    writer.name("mediumTitle")
    stringAdapter.toJson(writer, value.mediumTitle)
    writer.name("shortTitle")
    stringAdapter.toJson(writer, value.shortTitle)
    writer.name("links")
    linksAdapter.toJson(writer, value.links)
    writer.name("show")
    nullableTeaserShowAdapter.toJson(writer, value.show)
    writer.name("broadcastedOn")
    nullableStringAdapter.toJson(writer, value.broadcastedOn)
    writer.name("availableTo")
    nullableStringAdapter.toJson(writer, value.availableTo)
    writer.name("personalized")
    nullableBooleanAdapter.toJson(writer, value.personalized)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value.duration)
    writer.name("playtime")
    nullableLongAdapter.toJson(writer, value.playtime)
    writer.name("publicationService")
    nullablePublisherAdapter.toJson(writer, value.publicationService)
    writer.name("subtitled")
    nullableBooleanAdapter.toJson(writer, value.subtitled)
    writer.name("targetLink")
    nullableStringAdapter.toJson(writer, value.targetLink)
    writer.name("titleVisible")
    nullableBooleanAdapter.toJson(writer, value.titleVisible)
    writer.endObject()
  }

  /**
   * The capacity 34 equals the result's length: 20 for GeneratedJsonAdapter, 12 for WidgetTeaser
   * and 2 for the parentheses.
   */
  override fun toString(): String = StringBuilder(34)
      .append("GeneratedJsonAdapter(").append("WidgetTeaser").append(')')
      .toString()
}
