/*
 * Reads and writes ATICustomVars as a flat JSON object whose keys match the property names. Every
 * field is nullable, so parsing fills ten locals that stay null when a key is missing, and it
 * skips unknown keys. No field is required and no defaults are involved, so the object is built
 * directly with named arguments. Writing emits all ten keys in a fixed order.
 */
package de.dradefen.ardmediathek.api.model.ard.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ATICustomVarsJsonAdapter(moshi: Moshi) : JsonAdapter<ATICustomVars>() {
  /**
   * The index order here must match the case numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clipTitle", "mediaType", "lra",
      "channel", "show", "contentTypes", "mediaDistributionType", "contentId", "metadataId",
      "clipLength")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clipTitle")

  /**
   * One nullable Int adapter serves mediaDistributionType, contentId and clipLength, while one
   * String adapter serves all seven string fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mediaDistributionType")

  override fun fromJson(reader: JsonReader): ATICustomVars {
    var clipTitle: String? = null
    var mediaType: String? = null
    var lra: String? = null
    var channel: String? = null
    var show: String? = null
    var contentTypes: String? = null
    var mediaDistributionType: Int? = null
    var contentId: Int? = null
    var metadataId: String? = null
    var clipLength: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins. A JSON null
      // stores null, just as a missing key would.
      when (reader.selectName(options)) {
        0 -> clipTitle = nullableStringAdapter.fromJson(reader)
        1 -> mediaType = nullableStringAdapter.fromJson(reader)
        2 -> lra = nullableStringAdapter.fromJson(reader)
        3 -> channel = nullableStringAdapter.fromJson(reader)
        4 -> show = nullableStringAdapter.fromJson(reader)
        5 -> contentTypes = nullableStringAdapter.fromJson(reader)
        6 -> mediaDistributionType = nullableIntAdapter.fromJson(reader)
        7 -> contentId = nullableIntAdapter.fromJson(reader)
        8 -> metadataId = nullableStringAdapter.fromJson(reader)
        9 -> clipLength = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Because no field is required or defaulted, an empty object {} yields an instance with all
    // ten properties null.
    return ATICustomVars(
        clipTitle = clipTitle,
        mediaType = mediaType,
        lra = lra,
        channel = channel,
        show = show,
        contentTypes = contentTypes,
        mediaDistributionType = mediaDistributionType,
        contentId = contentId,
        metadataId = metadataId,
        clipLength = clipLength
    )
  }

  override fun toJson(writer: JsonWriter, value_: ATICustomVars?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and nullable values are passed straight to
    // the nested adapters.
    writer.beginObject()
    writer.name("clipTitle")
    nullableStringAdapter.toJson(writer, value_.clipTitle)
    writer.name("mediaType")
    nullableStringAdapter.toJson(writer, value_.mediaType)
    writer.name("lra")
    nullableStringAdapter.toJson(writer, value_.lra)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.name("show")
    nullableStringAdapter.toJson(writer, value_.show)
    writer.name("contentTypes")
    nullableStringAdapter.toJson(writer, value_.contentTypes)
    writer.name("mediaDistributionType")
    nullableIntAdapter.toJson(writer, value_.mediaDistributionType)
    writer.name("contentId")
    nullableIntAdapter.toJson(writer, value_.contentId)
    writer.name("metadataId")
    nullableStringAdapter.toJson(writer, value_.metadataId)
    writer.name("clipLength")
    nullableIntAdapter.toJson(writer, value_.clipLength)
    writer.endObject()
  }

  /**
   * A capacity of 35 is exact: 21 characters for "GeneratedJsonAdapter(", 13 for "ATICustomVars"
   * and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ATICustomVars").append(')')
  }
}
