/*
 * Converts LogoutRequest to and from a JSON object with a single required "idToken" string.
 * Unknown keys are skipped on read, and a null or missing value throws. On write, toJson emits
 * only that one field.
 */
package de.dradefen.digitaleprodukte.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequest>() {
    /**
     * The JSON key here is camelCase "idToken", while the refresh response uses id_token.
     */
    private val options = JsonReader.Options.of("idToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idToken")


    override fun fromJson(reader: JsonReader): LogoutRequest {
        reader.beginObject()
        var idToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once; a repeated key keeps the last value.
                0 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken", "idToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with idToken unset and throws missingProperty.
        return LogoutRequest(idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader))
    }

    override fun toJson(writer: JsonWriter, value: LogoutRequest?) {
        // Null values are refused; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idToken")
        stringAdapter.toJson(writer, value.idToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LogoutRequest)"

}
