package de.dradefen.ardmediathek.api.model.ard.widget.player

import fe.k0_2
import java.lang.reflect.Constructor
import n6.h_2
import n6.m_2
import n6.s_2
import n6.v_2
import n6.z_2
import p6.b_2

public class PlayerConfigEmbeddedJsonAdapter(
  moshi: v_2,
) : h_2<PlayerConfigEmbedded>() {
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("PlayerConfigEmbedded")
      append(')')
    }
  private val options: m_2.b_2 =
      m_2.b_2.a("_baseUrl", "_baseAssetUrl", "_autoplay", "_showSubtitelAtStart", "_pixelConfig")

  private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java,
      k0_2.b(), "_baseUrl")

  private val booleanAdapter: h_2<Boolean> = moshi.f(Boolean::class.java, k0_2.b(),
      "_showSubtitelAtStart")

  private val nullableListOfPixelConfigAdapter: h_2<List<PixelConfig>?> =
      moshi.f(z_2.j(List::class.java, PixelConfig::class.java), k0_2.b(), "_pixelConfig")

  /**
   * Cached after the first lookup; two threads may both look it up, but they store equivalent
   * constructors.
   */
  @Volatile
  private var constructorRef: Constructor<PlayerConfigEmbedded>? = null

  override fun c(reader: m_2): PlayerConfigEmbedded {
    var _baseUrl: String? = null
    var _baseAssetUrl: String? = null
    var _autoplay: String? = null
    // Starts non-null and only takes non-null values, so the later cast to Boolean never meets
    // null.
    var _showSubtitelAtStart: Boolean? = false
    var _pixelConfig: List<PixelConfig>? = null

    var _mask0 = -1
    reader.d()
    while (reader.z()) {
      // Branch numbers follow the order of names in options.
      when (reader.i0(options)) {
        -1 -> {
          reader.m0()
          reader.n0()
        }
        0 -> {
          _baseUrl = nullableStringAdapter.c(reader)
          _mask0 = _mask0 and (0x1.inv())
        }
        1 -> {
          _baseAssetUrl = nullableStringAdapter.c(reader)
          _mask0 = _mask0 and (0x2.inv())
        }
        2 -> {
          _autoplay = nullableStringAdapter.c(reader)
          _mask0 = _mask0 and (0x4.inv())
        }
        3 -> {
		  val tmp = booleanAdapter.c(reader)
          // A JSON null for this non-null Boolean is rejected with an error, not replaced by the
          // default.
          if (tmp == null) {
            throw b_2.x("_showSubtitelAtStart",
                "_showSubtitelAtStart", reader)
          } else {
            _showSubtitelAtStart = tmp
          }
          _mask0 = _mask0 and (0x8.inv())
        }
        // No mask bit here: _pixelConfig has no default, so it is always passed as read, null when
        // the key is absent.
        4 -> _pixelConfig = nullableListOfPixelConfigAdapter.c(reader)
      }
    }
    reader.u()
    // -16 is -1 with bits 0 to 3 cleared, meaning all four keys that have defaults were present.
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
              b_2.c
          ).also { this.constructorRef = it }
      // Any bit still set in the mask tells the defaults constructor to use that property's
      // default.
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

  override fun j(writer: s_2, value: PlayerConfigEmbedded?) {
    // Null is refused here; as the message says, nullable values need a wrapping adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in a fixed order, including _pixelConfig.
    writer.g()
    writer.P("_baseUrl")
    nullableStringAdapter.j(writer, value._baseUrl)
    writer.P("_baseAssetUrl")
    nullableStringAdapter.j(writer, value._baseAssetUrl)
    writer.P("_autoplay")
    nullableStringAdapter.j(writer, value._autoplay)
    writer.P("_showSubtitelAtStart")
    booleanAdapter.j(writer, value._showSubtitelAtStart)
    writer.P("_pixelConfig")
    nullableListOfPixelConfigAdapter.j(writer, value._pixelConfig)
    writer.F()
  }
}
