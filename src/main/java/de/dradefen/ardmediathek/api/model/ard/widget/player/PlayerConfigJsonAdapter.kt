package de.dradefen.ardmediathek.api.model.ard.widget.player

import fe.k0_2
import java.lang.reflect.Constructor
import n6.h_2
import n6.m_2
import n6.s_2
import n6.v_2
import p6.b_2

public class PlayerConfigJsonAdapter(
  moshi: v_2,
) : h_2<PlayerConfig>() {
  /**
   * Capacity 34 is 21 for the prefix, 12 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(")
      append("PlayerConfig")
      append(')')
    }
  private val options: m_2.b_2 = m_2.b_2.a("embedded", "href")

  private val nullablePlayerConfigEmbeddedAdapter: h_2<PlayerConfigEmbedded?> =
      moshi.f(PlayerConfigEmbedded::class.java, k0_2.b(), "embedded")

  private val nullableStringAdapter: h_2<String?> =
      moshi.f(String::class.java, k0_2.b(), "href")

  @Volatile
  private var constructorRef: Constructor<PlayerConfig>? = null

  override fun c(reader: m_2): PlayerConfig {
    var embedded: PlayerConfigEmbedded? = null
    var href: String? = null

    // Starts with all bits set; each key read clears its own bit.
    var _mask0 = -1
    reader.d()
    while (reader.z()) {
      when (reader.i0(options)) {
        -1 -> {
          reader.m0()
          reader.n0()
        }
        0 -> {
          embedded = nullablePlayerConfigEmbeddedAdapter.c(reader)
          _mask0 = _mask0 and (0x1.inv())
        }
        1 -> {
          href = nullableStringAdapter.c(reader)
          _mask0 = _mask0 and (0x2.inv())
        }
      }
    }
    reader.u()
    // -4 means bits 0 and 1 were both cleared, so both keys appeared; if either is missing, the
    // defaults constructor fills in null for it.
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
              b_2.c
          ).also { this.constructorRef = it }
      localConstructor.newInstance(
        embedded,
        href,
        _mask0,
        null
      )
    }
  }

  override fun j(writer: s_2, value: PlayerConfig?) {
    // Null is refused here; as the message says, nullable values need a wrapping adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.P("embedded")
    nullablePlayerConfigEmbeddedAdapter.j(writer, value.embedded)
    writer.P("href")
    nullableStringAdapter.j(writer, value.href)
    writer.F()
  }
}
