/*
 * Reads and writes a LinkDto as a JSON object with one key, "target", whose value goes through the
 * LinkTargetDto adapter that the given Moshi supplies. Other keys are skipped when reading, and
 * writing always emits just that one key.
 */
package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class LinkDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LinkDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("target")

    /**
     * The adapter's type is nullable, so a JSON null for "target" gives a null field instead of an
     * error.
     */
    private val nullableLinkTargetDtoAdapter: JsonAdapter<LinkTargetDto?> = moshi.adapter(LinkTargetDto::class.java, emptySet(), "target")

    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("LinkDto").append(')')
        }

    override fun fromJson(reader: JsonReader): LinkDto {
        var target: LinkTargetDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "target" key overwrites the earlier value. A missing key leaves
                // target null, which LinkDto accepts without complaint.
                0 -> target = nullableLinkTargetDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkDto(
            target = target
        )
    }

    override fun toJson(writer: JsonWriter, value_: LinkDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target")
        nullableLinkTargetDtoAdapter.toJson(writer, value_.target)
        writer.endObject()
    }
}
