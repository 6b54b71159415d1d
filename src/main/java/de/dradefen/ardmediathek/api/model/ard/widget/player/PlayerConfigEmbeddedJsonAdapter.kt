/*
 * Reads and writes PlayerConfigEmbedded as a JSON object with five keys. One string adapter serves
 * the three string keys, a boolean adapter serves the subtitle flag and a list adapter serves the
 * pixel configurations; all are fetched from Moshi at construction. fromJson fills locals and
 * clears a mask bit for each defaulted property it sees. It then builds the object directly or
 * through the cached defaults constructor. toJson writes all five keys in declaration order.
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

public class PlayerConfigEmbeddedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerConfigEmbedded>() {
  /**
   * 42 is 21 characters for the prefix, 20 for "PlayerConfigEmbedded" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("PlayerConfigEmbedded")
      append(')')
    }
  /**
   * selectName returns a key's position in this list, and positions 0 to 4 are the branches of
   * fromJson's when, so the two orders must stay in step.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("_baseUrl", "_baseAssetUrl", "_autoplay", "_showSubtitelAtStart", "_pixelConfig")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "_baseUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "_showSubtitelAtStart")

  private val nullableListOfPixelConfigAdapter: JsonAdapter<List<PixelConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PixelConfig::class.java), emptySet(), "_pixelConfig")

  /**
   * Cached reflective constructor, filled on the first parse that leaves a default unused.
   */
  @Volatile
  private var constructorRef: Constructor<PlayerConfigEmbedded>? = null

  override fun fromJson(reader: JsonReader): PlayerConfigEmbedded {
    var _baseUrl: String? = null
    var _baseAssetUrl: String? = null
    var _autoplay: String? = null
    // Starts as false, not null, because newInstance unboxes this into a primitive parameter,
    // which would fail on null. The mask, not this value, decides whether the default applies.
    var _showSubtitelAtStart: Boolean? = false
    var _pixelConfig: List<PixelConfig>? = null

    // Bits 0x1, 0x2, 0x4 and 0x8 track the four defaulted properties. Seeing all four gives -1 and
    // ~0xF = -16; seeing only _baseUrl gives -2, so the other three take their defaults.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _baseUrl = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x1.inv())
        }
        1 -> {
          _baseAssetUrl = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x2.inv())
        }
        2 -> {
          _autoplay = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and (0x4.inv())
        }
        3 -> {
		  val tmp = booleanAdapter.fromJson(reader)
          if (tmp == null) {
            // An explicit JSON null for the flag is rejected rather than mapped to false.
            throw Util.unexpectedNull("_showSubtitelAtStart",
                "_showSubtitelAtStart", reader)
          } else {
            _showSubtitelAtStart = tmp
          }
          _mask0 = _mask0 and (0x8.inv())
        }
        // No mask bit is cleared because _pixelConfig has no default; an absent key simply leaves
        // it null.
        4 -> _pixelConfig = nullableListOfPixelConfigAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return if (_mask0 == -16) {
      PlayerConfigEmbedded(
        _baseUrl = _baseUrl,
        _baseAssetUrl = _baseAssetUrl,
        _autoplay = _autoplay,
        _showSubtitelAtStart = _showSubtitelAtStart as Boolean,
        _pixelConfig = _pixelConfig
      )
    } else {
      // Properties left at their defaults go through the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: PlayerConfigEmbedded::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              Boolean::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      localConstructor.newInstance(
        _baseUrl,
        _baseAssetUrl,
        _autoplay,
        _showSubtitelAtStart,
        _pixelConfig,
        _mask0,
        null
      )
    }
  }

  /**
   * A null value throws. Every key is written even when its value is null, and the writer's
   * serializeNulls setting decides whether such nulls appear.
   */
  override fun toJson(writer: JsonWriter, value: PlayerConfigEmbedded?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_baseUrl")
    nullableStringAdapter.toJson(writer, value._baseUrl)
    writer.name("_baseAssetUrl")
    nullableStringAdapter.toJson(writer, value._baseAssetUrl)
    writer.name("_autoplay")
    nullableStringAdapter.toJson(writer, value._autoplay)
    writer.name("_showSubtitelAtStart")
    booleanAdapter.toJson(writer, value._showSubtitelAtStart)
    writer.name("_pixelConfig")
    nullableListOfPixelConfigAdapter.toJson(writer, value._pixelConfig)
    writer.endObject()
  }
}
