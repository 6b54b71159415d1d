/*
 * Converts ImageDto to and from a JSON object whose only recognized key is src, a required
 * non-null string. Unknown keys are skipped, a repeated src keeps the last value, and toJson
 * writes src back alone.
 */
package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("src")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "src")

    override fun fromJson(reader: JsonReader): ImageDto {
        var src: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null for src is rejected here; absence is rejected only after
                    // endObject.
                    src = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src", "src", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageDto(
                src = src ?: throw Util.missingProperty("src", "src", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("src")
        stringAdapter.toJson(writer, value.src)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 30 is exact: 21 for the prefix, 8 for ImageDto, 1 for the parenthesis.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("ImageDto").append(')')
        }
    }
}
