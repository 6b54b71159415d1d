/*
 * Converts MediaCollection to and from JSON with Moshi, reading the nested embedded object through
 * the MediaCollectionEmbedded adapter and href as a nullable string. fromJson tracks in a bitmask
 * which of the two keys were present. When both were, it calls the primary constructor; otherwise
 * it calls the reflective defaults constructor, so missing properties take their declared
 * defaults.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaCollectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaCollection>() {
  private val options: JsonReader.Options = JsonReader.Options.of("embedded", "href")

  private val nullableMediaCollectionEmbeddedAdapter:
      JsonAdapter<MediaCollectionEmbedded?> = moshi.adapter(MediaCollectionEmbedded::class.java,
      emptySet(), "embedded")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "href")

  @Volatile
  private var constructorRef: Constructor<MediaCollection>? = null

  override fun fromJson(reader: JsonReader): MediaCollection {
    var embedded: MediaCollectionEmbedded? = null
    var href: String? = null
    // Bit 0 tracks embedded and bit 1 tracks href; a bit that is still set means that key was
    // absent.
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
          embedded = nullableMediaCollectionEmbeddedAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          href = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // Example: input with only href clears bit 1 alone, leaving 0xfffffffe, so this check fails
    // and embedded takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MediaCollection(
          embedded = embedded,
          href = href
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructorRef = this.constructorRef ?:
          MediaCollection::class.java.getDeclaredConstructor(MediaCollectionEmbedded::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Arguments follow the looked-up signature: both property values, the mask telling which
      // defaults to apply, and null for the marker parameter.
      return localConstructorRef.newInstance(
          embedded,
          href,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaCollection?) {
    if (value_ == null) {
      // A null instance is rejected here; callers that need null output must use the nullSafe
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("embedded")
    nullableMediaCollectionEmbeddedAdapter.toJson(writer, value_.embedded)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MediaCollection").append(')') }
}
