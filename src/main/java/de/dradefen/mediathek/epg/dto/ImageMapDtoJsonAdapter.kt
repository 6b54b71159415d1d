/*
 * Converts ImageMapDto to and from a JSON object holding a single required aspect16x9 image, whose
 * parsing and writing are delegated to the ImageDto adapter Moshi provides. Other keys are
 * skipped, and a missing or null aspect16x9 throws.
 */
package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageMapDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageMapDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("aspect16x9")
    /**
     * Resolved once per adapter instance, so every read and write reuses the same ImageDto
     * adapter.
     */
    private val imageDtoAdapter: JsonAdapter<ImageDto> = moshi.adapter<ImageDto>(ImageDto::class.java, emptySet<Annotation>(), "aspect16x9")

    override fun fromJson(reader: JsonReader): ImageMapDto {
        var aspect16x9: ImageDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null is checked on the value the nested adapter returns, so a JSON null for
                    // aspect16x9 fails with this property's name.
                    aspect16x9 = imageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aspect16x9", "aspect16x9",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageMapDto(
                aspect16x9 = aspect16x9 ?: throw Util.missingProperty("aspect16x9", "aspect16x9", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageMapDto?) {
        // Non-null only; wrap in nullSafe() to write a null ImageMapDto.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aspect16x9")
        imageDtoAdapter.toJson(writer, value.aspect16x9)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 is exact: 21 for the prefix, 11 for ImageMapDto, 1 for the parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ImageMapDto").append(')')
        }
    }
}
