/*
 * Converts MediaArrayItem to and from JSON with Moshi, handing the Int and list values to adapters
 * obtained from the Moshi instance at construction. fromJson records in a bitmask which of the two
 * keys appeared. When both appeared it calls the primary constructor; otherwise it calls the
 * Kotlin synthetic defaults constructor, found by reflection and cached. toJson always writes both
 * names in a fixed order.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaArrayItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaArrayItem>() {
  /**
   * Positions here must match the when branches in fromJson: 0 is _plugin and 1 is
   * _mediaStreamArray.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_plugin", "_mediaStreamArray")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "_plugin")

  private val nullableListOfMediaStreamArrayItemAdapter:
      JsonAdapter<List<MediaStreamArrayItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MediaStreamArrayItem::class.java), emptySet(), "_mediaStreamArray")

  /**
   * Cached after the first reflective lookup; volatile so that other threads see the stored
   * reference.
   */
  @Volatile
  private var constructorRef: Constructor<MediaArrayItem>? = null

  override fun fromJson(reader: JsonReader): MediaArrayItem {
    var plugin: Int? = null
    var mediaStreamArray: List<MediaStreamArrayItem>? = null
    // Starts with all bits set; bit 0 and bit 1 are cleared when _plugin and _mediaStreamArray are
    // read, even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          plugin = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          mediaStreamArray = nullableListOfMediaStreamArrayItemAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared. If only _plugin appeared, mask0 is 0xfffffffe,
    // bit 1 stays set, and the defaults constructor fills _mediaStreamArray with its default null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MediaArrayItem(
          _plugin = plugin,
          _mediaStreamArray = mediaStreamArray
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructorRef = this.constructorRef ?:
          MediaArrayItem::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructorRef.newInstance(
          plugin,
          mediaStreamArray,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaArrayItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_plugin")
    nullableIntAdapter.toJson(writer, value_._plugin)
    writer.name("_mediaStreamArray")
    nullableListOfMediaStreamArrayItemAdapter.toJson(writer, value_._mediaStreamArray)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MediaArrayItem").append(')') }
}
