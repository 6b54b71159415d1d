/*
 * Reads and writes PlayerConfig as a JSON object with the keys "embedded" and "href". The nested
 * object goes through whatever adapter Moshi supplies for PlayerConfigEmbedded, and href goes
 * through a string adapter. fromJson records in a mask which keys appeared and uses the direct
 * constructor only when both did. toJson writes both keys.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import kotlin.collections.emptySet
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlayerConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerConfig>() {
  /**
   * 34 is 21 characters for the prefix, 12 for "PlayerConfig" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(")
      append("PlayerConfig")
      append(')')
    }
  private val options: JsonReader.Options = JsonReader.Options.of("embedded", "href")

  /**
   * The whole value under "embedded" is parsed by this delegate, so errors inside the nested
   * object surface from this call.
   */
  private val nullablePlayerConfigEmbeddedAdapter: JsonAdapter<PlayerConfigEmbedded?> =
      moshi.adapter(PlayerConfigEmbedded::class.java, emptySet(), "embedded")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "href")

  @Volatile
  private var constructorRef: Constructor<PlayerConfig>? = null

  override fun fromJson(reader: JsonReader): PlayerConfig {
    var embedded: PlayerConfigEmbedded? = null
    var href: String? = null

    // Bit 0x1 is embedded and 0x2 is href; seeing both gives -4. An empty object leaves -1, so
    // both null defaults apply through the defaults constructor.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          embedded = nullablePlayerConfigEmbeddedAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1.inv())
        }
        1 -> {
          href = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x2.inv())
        }
      }
    }
    reader.endObject()
    return if (_mask0 == -4) {
      PlayerConfig(
        embedded = embedded,
        href = href
      )
    } else {
      // Properties left at their defaults go through the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: PlayerConfig::class.java.getDeclaredConstructor(
              PlayerConfigEmbedded::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the two properties, the mask, then null for the
      // marker parameter.
      localConstructor.newInstance(
        embedded,
        href,
        _mask0,
        null
      )
    }
  }

  /**
   * Throws on a null value; both keys are always written, with null handling left to the writer.
   */
  override fun toJson(writer: JsonWriter, value: PlayerConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("embedded")
    nullablePlayerConfigEmbeddedAdapter.toJson(writer, value.embedded)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value.href)
    writer.endObject()
  }
}
