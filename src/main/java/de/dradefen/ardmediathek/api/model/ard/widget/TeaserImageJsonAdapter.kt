/*
 * Converts TeaserImage objects to and from JSON objects that hold a single required src string,
 * and skips any other keys when reading.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeaserImageJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("src")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "src")

  override fun fromJson(reader: JsonReader): TeaserImage {
    var src: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"src":"a.jpg","alt":"x"} gives TeaserImage("a.jpg"), while {"src":null} throws
        // here.
        0 -> src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader sits after this object for whatever reads next.
    reader.endObject()
    // An object with no src key, such as {}, passes through the loop and fails only here.
    return TeaserImage(src ?: throw Util.missingProperty("src", "src", reader))
  }

  override fun toJson(writer: JsonWriter, value: TeaserImage?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src")
    stringAdapter.toJson(writer, value.src)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "TeaserImage" + ")"
  }
}
