/*
 * Reads and writes a JSON object whose one known field, "error", holds a nested error object, and
 * hands that nested value to the GoogleRefreshError adapter that Moshi supplies. fromJson reads
 * through the names, keeps the "error" value and skips all others. It builds a GoogleError only
 * after the object is closed. toJson writes the same one-field shape back.
 */
package de.dradefen.digitaleprodukte.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleErrorJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleError>() {
    /**
     * Index 0 stands for "error"; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val googleRefreshErrorAdapter: JsonAdapter<GoogleRefreshError> =
            moshi.adapter(GoogleRefreshError::class.java, emptySet(), "error")


    override fun fromJson(reader: JsonReader): GoogleError {
        reader.beginObject()
        var error: GoogleRefreshError? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here at once. If the key appears twice, the
                    // later value wins.
                    error = googleRefreshErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A body without "error", such as {}, throws missingProperty.
        return GoogleError(
                error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GoogleError?) {
        // A null value is not written as JSON null; callers wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        googleRefreshErrorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GoogleError)"

}
