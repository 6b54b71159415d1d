/*
 * Maps AgfMetadataSDK to and from a flat JSON object of nineteen string-or-null entries, all
 * through one shared nullable String adapter. fromJson starts every field as null and matches each
 * key against the options table by index. It then assigns the matching local, so keys may come in
 * any order and absent ones stay null. Since nothing is required, this adapter, unlike the
 * tracking adapters, never throws for a missing or null entry. toJson emits all nineteen names in
 * the table's order.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AgfMetadataSDKJsonAdapter(moshi: Moshi) : JsonAdapter<AgfMetadataSDK>() {
  /**
   * Each name's position here is the index selectName returns, so the when branches below depend
   * on this order. For example, nol_c2 is at index 7 and lands in nolC2. A new key must be
   * appended here and given a branch with the matching number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assetid", "type", "program",
      "title", "length", "livestream", "uurl", "nol_c2", "nol_c5", "nol_c7", "nol_c8", "nol_c9", "nol_c10", "nol_c12",
      "nol_c15", "nol_c16", "nol_c18", "nol_c19", "nol_c20")

  /**
   * One adapter serves all nineteen fields; the "assetid" argument is only the field label passed
   * to Moshi.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "assetid")

  override fun fromJson(reader: JsonReader): AgfMetadataSDK {
    reader.beginObject()
    var assetid: String? = null
    var type: String? = null
    var program: String? = null
    var title: String? = null
    var length: String? = null
    var livestream: String? = null
    var uurl: String? = null
    var nolC2: String? = null
    var nolC5: String? = null
    var nolC7: String? = null
    var nolC8: String? = null
    var nolC9: String? = null
    var nolC10: String? = null
    var nolC12: String? = null
    var nolC15: String? = null
    var nolC16: String? = null
    var nolC18: String? = null
    var nolC19: String? = null
    var nolC20: String? = null
    // A key repeated in the input overwrites its earlier value, so the last occurrence wins. An
    // explicit JSON null and a missing key both end as null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          assetid = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          program = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          length = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          livestream = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          uurl = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          nolC2 = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          nolC5 = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          nolC7 = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          nolC8 = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          nolC9 = nullableStringAdapter.fromJson(reader)
        }
        12 -> {
          nolC10 = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          nolC12 = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          nolC15 = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          nolC16 = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          nolC18 = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          nolC19 = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
          nolC20 = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards a whole nested object or array, so unexpected structured
          // values under unknown keys are tolerated.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before construction and leaves the reader after this
    // object for the enclosing adapter.
    reader.endObject()
    return AgfMetadataSDK(
        assetid = assetid,
        type = type,
        program = program,
        title = title,
        length = length,
        livestream = livestream,
        uurl = uurl,
        nol_c2 = nolC2,
        nol_c5 = nolC5,
        nol_c7 = nolC7,
        nol_c8 = nolC8,
        nol_c9 = nolC9,
        nol_c10 = nolC10,
        nol_c12 = nolC12,
        nol_c15 = nolC15,
        nol_c16 = nolC16,
        nol_c18 = nolC18,
        nol_c19 = nolC19,
        nol_c20 = nolC20
    )
  }

  override fun toJson(writer: JsonWriter, agfMetadataSDK: AgfMetadataSDK?) {
    // Null input is rejected here instead of becoming JSON null; a parent that may hold no
    // metadata needs the nullSafe() wrapper.
    if (agfMetadataSDK == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name is followed by its value. For a null field, the writer keeps or drops the pair
    // according to its serializeNulls setting, so the output may have fewer than nineteen keys.
    writer.name("assetid")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.assetid)
    writer.name("type")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.type)
    writer.name("program")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.program)
    writer.name("title")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.title)
    writer.name("length")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.length)
    writer.name("livestream")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.livestream)
    writer.name("uurl")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.uurl)
    writer.name("nol_c2")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c2)
    writer.name("nol_c5")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c5)
    writer.name("nol_c7")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c7)
    writer.name("nol_c8")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c8)
    writer.name("nol_c9")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c9)
    writer.name("nol_c10")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c10)
    writer.name("nol_c12")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c12)
    writer.name("nol_c15")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c15)
    writer.name("nol_c16")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c16)
    writer.name("nol_c18")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c18)
    writer.name("nol_c19")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c19)
    writer.name("nol_c20")
    nullableStringAdapter.toJson(writer, agfMetadataSDK.nol_c20)
    writer.endObject()
  }

  public override fun toString(): String {
    // 36 is the exact output length: 21 for the prefix, 14 for the class name and 1 for the
    // closing parenthesis.
    return StringBuilder(36).append("GeneratedJsonAdapter(").append("AgfMetadataSDK").append(')').toString()
  }
}
