/*
 * Converts TitleString values to and from a JSON object with one key, title, through a Moshi
 * String adapter. Reading ignores other keys and throws when title is null or missing, and writing
 * emits only the title key.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TitleStringJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TitleString>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    override fun fromJson(reader: JsonReader): TitleString {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated title key keeps the last value, and JSON null throws instead of being
                // stored.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If title is still unset here, the object had no title key, as in {}, and missingProperty
        // throws.
        return TitleString(
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TitleString?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the text appended below.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TitleString").append(')')
    }
}
