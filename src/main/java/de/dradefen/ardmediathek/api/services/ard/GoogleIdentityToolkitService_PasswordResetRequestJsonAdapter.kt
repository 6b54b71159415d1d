/*
 * Converts PasswordResetRequest to and from JSON with Moshi. fromJson requires a non-null email,
 * accepts an optional non-null requestType and ignores unknown names. A bit mask records whether
 * requestType was read, which chooses between the plain constructor and a defaults constructor
 * found by reflection and cached in constructorRef. toJson writes both fields.
 */
package de.dradefen.ardmediathek.api.services.ard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoogleIdentityToolkitService_PasswordResetRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoogleIdentityToolkitService.PasswordResetRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "requestType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  @Volatile
  private var constructorRef: Constructor<GoogleIdentityToolkitService.PasswordResetRequest>? =
      null

  override fun fromJson(reader: JsonReader): GoogleIdentityToolkitService.PasswordResetRequest {
    var email: String? = null
    var requestType: String? = null
    // Bit 1 stands for requestType, the second parameter; a set bit tells the defaults constructor
    // to use the declared default.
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
        1 -> {
          requestType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requestType", "requestType", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: -1 and 0xfffffffd gives 0xfffffffd (-3). This value is reached only after a
    // non-null requestType was read, so the cast below cannot fail.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoogleIdentityToolkitService.PasswordResetRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          requestType = requestType as String)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GoogleIdentityToolkitService.PasswordResetRequest> =
          this.constructorRef ?:
          GoogleIdentityToolkitService.PasswordResetRequest::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // If requestType was absent, it is null here, and the set bit makes the constructor
      // substitute PASSWORD_RESET instead.
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          requestType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoogleIdentityToolkitService.PasswordResetRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("requestType")
    stringAdapter.toJson(writer, value_.requestType)
    writer.endObject()
  }

  /**
   * The capacity of 71 is the exact length of the built text.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("GoogleIdentityToolkitService.PasswordResetRequest")
      append(')') }
}
