/*
 * Reads and writes ATITracking as a JSON object whose only recognised key is clipUrl, using
 * Moshi's String adapter for the value. Unknown keys are skipped. An explicit JSON null for
 * clipUrl fails immediately, and a missing key fails after endObject; both errors name the key.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ATITrackingJsonAdapter(moshi: Moshi) : JsonAdapter<ATITracking>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clipUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clipUrl")

  override fun fromJson(reader: JsonReader): ATITracking {
    reader.beginObject()
    var clipUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clipUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clipUrl", "clipUrl", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ATITracking(clipUrl = clipUrl ?: throw Util.missingProperty("clipUrl", "clipUrl", reader))
  }

  override fun toJson(writer: JsonWriter, aTITracking: ATITracking?) {
    // A null instance is refused instead of written as JSON null, so callers that may hold null
    // need the nullSafe() wrapper.
    if (aTITracking == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clipUrl")
    stringAdapter.toJson(writer, aTITracking.clipUrl)
    writer.endObject()
  }

  public override fun toString(): String {
    // 33 matches the result's length, so the builder never has to grow.
    return StringBuilder(33).append("GeneratedJsonAdapter(").append("ATITracking").append(')').toString()
  }
}
