/*
 * Converts AGFTracking to and from a JSON object with the single key agfMetaDataSDK, and hands the
 * nested value to the AgfMetadataSDK adapter obtained from Moshi. fromJson skips every other key
 * and keeps the last agfMetaDataSDK value it sees. It fails at once on an explicit JSON null, and
 * after endObject if the key never appeared. toJson writes that one key and rejects a null
 * instance.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AGFTrackingJsonAdapter(moshi: Moshi) : JsonAdapter<AGFTracking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agfMetaDataSDK")

  private val agfMetadataSDKAdapter: JsonAdapter<AgfMetadataSDK> =
      moshi.adapter(AgfMetadataSDK::class.java, emptySet(), "agfMetaDataSDK")

  override fun fromJson(reader: JsonReader): AGFTracking {
    reader.beginObject()
    var agfMetaDataSDK: AgfMetadataSDK? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          agfMetaDataSDK = agfMetadataSDKAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agfMetaDataSDK",
              "agfMetaDataSDK", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AGFTracking(
        agfMetaDataSDK = agfMetaDataSDK ?: throw Util.missingProperty("agfMetaDataSDK", "agfMetaDataSDK", reader)
    )
  }

  override fun toJson(writer: JsonWriter, aGFTracking: AGFTracking?) {
    if (aGFTracking == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agfMetaDataSDK")
    agfMetadataSDKAdapter.toJson(writer, aGFTracking.agfMetaDataSDK)
    writer.endObject()
  }

  public override fun toString(): String {
    // Capacity 33 is the exact length of the result: 21 for the prefix, 11 for the class name and
    // 1 for the closing parenthesis.
    return StringBuilder(33).append("GeneratedJsonAdapter(").append("AGFTracking").append(')').toString()
  }
}
