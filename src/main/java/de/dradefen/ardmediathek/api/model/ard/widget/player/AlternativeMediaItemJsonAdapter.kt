/*
 * Converts AlternativeMediaItem to and from a JSON object with the keys _type and _mediaArray,
 * reading each through a Moshi list adapter built for List<String> or List<MediaArrayItem>. Both
 * keys are optional: an absent or null key leaves its field null, unknown keys are skipped, and
 * toJson writes both names.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AlternativeMediaItemJsonAdapter(moshi: Moshi) : JsonAdapter<AlternativeMediaItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_type", "_mediaArray")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "_type")

  private val nullableListOfMediaArrayItemAdapter: JsonAdapter<List<MediaArrayItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaArrayItem::class.java),
          emptySet(), "_mediaArray")

  override fun fromJson(reader: JsonReader): AlternativeMediaItem {
    reader.beginObject()
    // The local is called types while the key and property are _type; they are tied only by index
    // 0 in options and the constructor's named argument.
    var types: List<String>? = null
    var mediaArray: List<MediaArrayItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          types = nullableListOfStringAdapter.fromJson(reader)
        }
        1 -> {
          mediaArray = nullableListOfMediaArrayItemAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlternativeMediaItem(
        _type = types,
        _mediaArray = mediaArray
    )
  }

  override fun toJson(writer: JsonWriter, alternativeMediaItem: AlternativeMediaItem?) {
    if (alternativeMediaItem == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_type")
    nullableListOfStringAdapter.toJson(writer, alternativeMediaItem._type)
    writer.name("_mediaArray")
    nullableListOfMediaArrayItemAdapter.toJson(writer, alternativeMediaItem._mediaArray)
    writer.endObject()
  }

  public override fun toString(): String {
    // 42 equals the output length: 21 for the prefix, 20 for the class name and 1 for the closing
    // parenthesis.
    return StringBuilder(42).append("GeneratedJsonAdapter(").append("AlternativeMediaItem").append(')').toString()
  }
}
