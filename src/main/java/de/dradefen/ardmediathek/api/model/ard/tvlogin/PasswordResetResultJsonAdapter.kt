/*
 * Reads and writes PasswordResetResult as a JSON object whose only known key is email, which must
 * be present and non-null. Other keys are skipped. A null email throws inside the loop, and a
 * missing one throws after the object closes.
 */
package de.dradefen.ardmediathek.api.model.ard.tvlogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PasswordResetResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PasswordResetResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): PasswordResetResult? {
    reader.beginObject()
    var email: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PasswordResetResult(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  /**
   * The written object always has exactly one key, email.
   */
  override fun toJson(writer: JsonWriter, value: PasswordResetResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  /**
   * 41 is 21 for the prefix, 19 for PasswordResetResult and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PasswordResetResult").append(')')
  }
}
