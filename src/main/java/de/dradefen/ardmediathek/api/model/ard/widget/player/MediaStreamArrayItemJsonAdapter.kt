/*
 * Converts MediaStreamArrayItem to and from a JSON object whose only known key is "_stream", a
 * nullable list of strings. fromJson matches keys against the options table and records in a bit
 * mask whether "_stream" appeared. It then builds the item directly or through the cached defaults
 * constructor. toJson always writes the key back.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import kotlin.collections.emptySet
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MediaStreamArrayItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MediaStreamArrayItem>() {
  /**
   * Capacity 42 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 20 for
   * "MediaStreamArrayItem" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("MediaStreamArrayItem")
      append(')')
    }
  private val options: JsonReader.Options = JsonReader.Options.of("_stream")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "_stream")

  /**
   * Reflective constructor cached after the first lookup; concurrent first calls may each look it
   * up and store equivalent results.
   */
  @Volatile
  private var constructorRef: Constructor<MediaStreamArrayItem>? = null

  override fun fromJson(reader: JsonReader): MediaStreamArrayItem {
    var _stream: List<String>? = null

    // A set bit 0x1 means _stream was absent. Reading it clears that bit, turning -1 into -2,
    // which is the only value that allows the direct constructor call.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed, name and value, so extra fields are ignored; if "_stream"
          // repeats, the last value wins.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _stream = nullableListOfStringAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1.inv())
        }
      }
    }
    reader.endObject()
    return if (_mask0 == -2) {
      MediaStreamArrayItem(
        _stream = _stream
      )
    } else {
      // Properties left at their defaults go through the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: MediaStreamArrayItem::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
        _stream,
        _mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MediaStreamArrayItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_stream")
    nullableListOfStringAdapter.toJson(writer, value._stream)
    writer.endObject()
  }
}
