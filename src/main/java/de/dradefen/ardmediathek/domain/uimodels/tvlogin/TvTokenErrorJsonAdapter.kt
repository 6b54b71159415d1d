/*
 * Reads and writes TvTokenError as a JSON object with one required string field, "error". Reading
 * walks the object's names once, keeps the "error" value and skips every other name with its
 * value. Missing or explicit-null "error" fails with a Moshi exception rather than yielding a
 * model.
 */
package de.dradefen.ardmediathek.domain.uimodels.tvlogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TvTokenErrorJsonAdapter(moshi: Moshi) : JsonAdapter<TvTokenError>() {
    /**
     * Index 0 of these options is what selectName returns for "error".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "error")

    override fun fromJson(reader: JsonReader): TvTokenError {
        var error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "error" appears more than once, the last value wins.
            when (reader.selectName(options)) {
                0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                    "error", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without an "error" name throws missingProperty.
        return TvTokenError(
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TvTokenError?) {
        // Writing refuses null; callers wanting null output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TvTokenError").append(')')
    }
}
