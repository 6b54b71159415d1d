/*
 * Maps an email/password sign-in response object to EmailPasswordAuthenticationResult and back for
 * Moshi. fromJson collects each known key into a nullable local. After the object closes, it
 * checks that all seven non-null properties were present, so a response lacking any of them fails
 * instead of producing a partial result. Only displayName and profilePicture may be absent or
 * null. toJson writes the nine keys in declaration order.
 */
package de.dradefen.ardmediathek.api.model.ard.tvlogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailPasswordAuthenticationResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmailPasswordAuthenticationResult>() {
  /**
   * selectName returns the position in this list, and the branch numbers in fromJson mirror that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "localId", "email",
      "displayName", "idToken", "registered", "profilePicture", "refreshToken", "expiresIn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kind")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  /**
   * This is the primitive boolean adapter, so registered is read as a plain JSON true or false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "registered")

  /**
   * Two separate checks guard the required properties. An explicit JSON null is caught inside the
   * loop by unexpectedNull, and a key that never appears is caught after the loop by
   * missingProperty. Both throw a JsonDataException naming the property and the reader path. For
   * example, {"kind":"k","email":null} fails at email before the missing localId is ever checked.
   */
  override fun fromJson(reader: JsonReader): EmailPasswordAuthenticationResult? {
    reader.beginObject()
    var kind: String? = null
    var localId: String? = null
    var email: String? = null
    var displayName: String? = null
    var idToken: String? = null
    var registered: Boolean? = null
    var profilePicture: String? = null
    var refreshToken: String? = null
    var expiresIn: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
            reader)
        1 -> localId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localId",
            "localId", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        3 -> displayName = nullableStringAdapter.fromJson(reader)
        4 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
            "idToken", reader)
        5 -> registered = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registered",
            "registered", reader)
        6 -> profilePicture = nullableStringAdapter.fromJson(reader)
        7 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
            "refreshToken", reader)
        8 -> expiresIn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expiresIn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their whole value, so extra fields in the
          // response do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order, so when several keys are missing, the error names
    // the first one in this list, kind before localId and so on.
    return EmailPasswordAuthenticationResult(
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        localId = localId ?: throw Util.missingProperty("localId", "localId", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        displayName = displayName,
        idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader),
        registered = registered ?: throw Util.missingProperty("registered", "registered", reader),
        profilePicture = profilePicture,
        refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
            reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expiresIn", reader)
    )
  }

  /**
   * The required properties are non-null in the type, so only displayName and profilePicture can
   * reach the writer as null.
   */
  override fun toJson(writer: JsonWriter, value: EmailPasswordAuthenticationResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    stringAdapter.toJson(writer, value.kind)
    writer.name("localId")
    stringAdapter.toJson(writer, value.localId)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value.displayName)
    writer.name("idToken")
    stringAdapter.toJson(writer, value.idToken)
    writer.name("registered")
    booleanAdapter.toJson(writer, value.registered)
    writer.name("profilePicture")
    nullableStringAdapter.toJson(writer, value.profilePicture)
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.name("expiresIn")
    stringAdapter.toJson(writer, value.expiresIn)
    writer.endObject()
  }

  /**
   * 55 is the exact result length: 21 for the prefix, 33 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("EmailPasswordAuthenticationResult").append(')')
  }
}
