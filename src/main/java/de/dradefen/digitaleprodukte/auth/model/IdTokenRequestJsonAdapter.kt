/*
 * Moshi adapter that turns an IdTokenRequest into the object {"idToken": ...} and back. Any extra
 * keys in the input are skipped. A null idToken fails as soon as it is read, and an absent one
 * fails after endObject, both with JsonDataException.
 */
package de.dradefen.digitaleprodukte.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdTokenRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("idToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idToken")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("IdTokenRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): IdTokenRequest {
        var idToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated idToken key overwrites the earlier value.
                0 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken", "idToken",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked here rather than in the loop because the key may appear anywhere in the object.
        return IdTokenRequest(
            idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IdTokenRequest?) {
        // A null request is rejected outright; nullSafe() is the way to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idToken")
        stringAdapter.toJson(writer, value_.idToken)
        writer.endObject()
    }
}
