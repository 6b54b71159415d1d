/*
 * Moshi adapter that maps CustomToken to and from a JSON object whose one string field is
 * customToken. Reading skips unknown keys, and it throws JsonDataException when customToken is
 * null or missing. Writing accepts only a non-null value.
 */
package de.dradefen.digitaleprodukte.auth.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public  class CustomTokenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomToken>() {
    /**
     * selectName returns 0 for customToken and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "customToken")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("CustomToken").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomToken {
        var customToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value read wins.
                0 -> customToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customToken",
                        "customToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing check runs only after the whole object is read, so keys may come in any
        // order.
        return CustomToken(
            customToken = customToken ?: throw Util.missingProperty("customToken", "customToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CustomToken?) {
        // Callers who need to write null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customToken")
        stringAdapter.toJson(writer, value_.customToken)
        writer.endObject()
    }
}
