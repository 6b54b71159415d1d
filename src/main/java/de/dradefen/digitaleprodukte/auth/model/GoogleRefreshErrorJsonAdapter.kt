/*
 * Converts GoogleRefreshError to and from a JSON object with "code", "message" and "status"
 * fields. fromJson stores each field in a nullable local, in whatever order the names arrive, and
 * skips unknown names. Only after the object closes does it check that all three were seen. toJson
 * writes all three in a fixed order. Both inner adapters, one for Int and one for String, come
 * from the Moshi instance passed in.
 */
package de.dradefen.digitaleprodukte.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleRefreshErrorJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleRefreshError>() {
    /**
     * selectName returns 0, 1 or 2 in this order, so reordering these names means renumbering the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    /**
     * This one String adapter reads and writes both message and status; the "message" name only
     * labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")


    override fun fromJson(reader: JsonReader): GoogleRefreshError {
        var code: Int? = null
        var message: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null code throws at once instead of being treated as absent. A repeated
                    // key overwrites the earlier value.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The missing-field checks run as code, message, status, so {"status":"X"} is reported as
        // missing code first.
        return GoogleRefreshError(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GoogleRefreshError?) {
        // A null value throws; wrap the adapter with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GoogleRefreshError)"

}
