package de.dradefen.ardmediathek.api.model.ard.widget.player

import fe.k0_2
import java.lang.reflect.Constructor
import n6.h_2
import n6.m_2
import n6.s_2
import n6.v_2
import n6.z_2
import p6.b_2

/**
 * Reads and writes a MediaStreamArrayItem; the object has a single key, "_stream".
 */
public class MediaStreamArrayItemJsonAdapter(
  moshi: v_2,
) : h_2<MediaStreamArrayItem>() {
  /**
   * Capacity 42 is the exact length: 21 for the prefix, 20 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("MediaStreamArrayItem")
      append(')')
    }
  private val options: m_2.b_2 = m_2.b_2.a("_stream")

  private val nullableListOfStringAdapter: h_2<List<String>?> =
      moshi.f(z_2.j(List::class.java, String::class.java), k0_2.b(), "_stream")

  @Volatile
  private var constructorRef: Constructor<MediaStreamArrayItem>? = null

  override fun c(reader: m_2): MediaStreamArrayItem {
    var _stream: List<String>? = null

    var _mask0 = -1
    reader.d()
    while (reader.z()) {
      when (reader.i0(options)) {
        -1 -> {
          reader.m0()
          reader.n0()
        }
        0 -> {
          _stream = nullableListOfStringAdapter.c(reader)
          // Clearing bit 0 takes the mask from -1 to -2, recording that _stream came from the
          // JSON.
          _mask0 = _mask0 and (0x1.inv())
        }
      }
    }
    reader.u()
    // Only -2 means the key was present; otherwise the defaults constructor supplies the default
    // for _stream.
    return if (_mask0 == -2) {
      MediaStreamArrayItem(
        _stream = _stream
      )
    } else {
      // Properties left at their defaults go through the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: MediaStreamArrayItem::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, b_2.c).also { this.constructorRef = it }
      localConstructor.newInstance(
        _stream,
        _mask0,
        null
      )
    }
  }

  override fun j(writer: s_2, value: MediaStreamArrayItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.P("_stream")
    nullableListOfStringAdapter.j(writer, value._stream)
    writer.F()
  }
}
