/*
 * Converts LiveNowEventImage to and from JSON with Moshi; only contentUrl is required. Title, text
 * and producer go through a nullable String adapter and stay null when they are absent or null in
 * the input. contentUrl uses a non-null adapter and fails on JSON null or when it is missing.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveNowEventImageJsonAdapter(moshi: Moshi) : JsonAdapter<LiveNowEventImage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "producer", "contentUrl")
    /**
     * Declared nullable, so the results for title, text and producer are stored without a null
     * check, while contentUrl gets the elvis-throw check instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contentUrl")
    override fun toJson(writer: JsonWriter, value: LiveNowEventImage?) {
        writeJson(writer, value)
    }

    override fun fromJson(reader: JsonReader): LiveNowEventImage {
        var title: String? = null
        var text: String? = null
        var producer: String? = null
        var contentUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 to 3 by position in options, or -1 for an unlisted name, which
            // is skipped with its value below.
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                continue
                            } else {
                                // A JSON null here throws unexpectedNull; an absent key is caught
                                // after the loop by missingProperty.
                                contentUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentUrl", "contentUrl", reader)
                            }
                        } else {
                            producer = nullableStringAdapter.fromJson(reader)
                        }
                    } else {
                        text = nullableStringAdapter.fromJson(reader)
                    }
                } else {
                    title = nullableStringAdapter.fromJson(reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Only contentUrl is checked, since the other three parameters are nullable.
        contentUrl ?: throw Util.missingProperty("contentUrl", "contentUrl", reader)
        return LiveNowEventImage(title, text, producer, contentUrl)
    }

    fun writeJson(writer: JsonWriter, value_: LiveNowEventImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("producer")
        nullableStringAdapter.toJson(writer, value_.producer)
        writer.name("contentUrl")
        stringAdapter.toJson(writer, value_.contentUrl)
        writer.endObject()
    }

    /**
     * Capacity 39 matches the output length: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LiveNowEventImage").append(')')
    }
}
