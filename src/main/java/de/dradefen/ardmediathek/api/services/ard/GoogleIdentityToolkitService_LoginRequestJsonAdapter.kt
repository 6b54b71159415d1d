/*
 * Converts LoginRequest to and from JSON with Moshi. fromJson reads email and password as required
 * non-null strings and returnSecureToken as an optional boolean, skips unknown names, and keeps a
 * bit mask recording whether the optional field appeared. When it appeared, the normal constructor
 * is called. When it did not, the Kotlin defaults constructor is looked up once by reflection,
 * cached in constructorRef, and lets the declared default apply. toJson writes all three fields in
 * a fixed order.
 */
package de.dradefen.ardmediathek.api.services.ard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleIdentityToolkitService_LoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoogleIdentityToolkitService.LoginRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
      "returnSecureToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "returnSecureToken")

  @Volatile
  private var constructorRef: Constructor<GoogleIdentityToolkitService.LoginRequest>? = null

  override fun fromJson(reader: JsonReader): GoogleIdentityToolkitService.LoginRequest {
    var returnSecureToken = false

    var email: String? = null
    var password: String? = null
    // All bits set means every defaulted parameter still takes its default; bit 2 stands for
    // returnSecureToken, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "email", reader)
        1 -> password = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("password", "password", reader)
        2 -> {
          returnSecureToken = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("returnSecureToken", "returnSecureToken", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: -1 and 0xfffffffb gives 0xfffffffb (-5), so reading returnSecureToken leads to this
    // branch; if the field was absent, mask0 stays -1.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoogleIdentityToolkitService.LoginRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          returnSecureToken = returnSecureToken)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GoogleIdentityToolkitService.LoginRequest> =
          this.constructorRef ?:
          GoogleIdentityToolkitService.LoginRequest::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With bit 2 still set, the constructor ignores the passed false and uses the default true;
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          returnSecureToken,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoogleIdentityToolkitService.LoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("returnSecureToken")
    booleanAdapter.toJson(writer, value_.returnSecureToken)
    writer.endObject()
  }

  /**
   * The capacity of 63 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("GoogleIdentityToolkitService.LoginRequest")
      append(')') }
}
