/*
 * Converts TimeSlotDto to and from JSON with Moshi, using one Int and one String delegate adapter.
 * fromJson reads the two known names, skips unknown ones, and builds the object only after the
 * whole JSON object has been consumed. Both properties are required, and toJson always writes
 * both.
 */
package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TimeSlotDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlotDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("heightUnits", "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "heightUnits")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * The capacity 33 matches "GeneratedJsonAdapter(TimeSlotDto)": 21 characters of prefix, 11 for
     * the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TimeSlotDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeSlotDto {
        var heightUnits: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails here with unexpectedNull, because the Int adapter reads
                // primitive ints. A repeated name keeps its last value.
                0 -> heightUnits = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("heightUnits", "heightUnits", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
            }
        }
        reader.endObject()
        // A property left null after the loop never appeared in the input, so it raises
        // missingProperty naming that JSON key.
        return TimeSlotDto(
            heightUnits = heightUnits ?: throw Util.missingProperty("heightUnits", "heightUnits",
                reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeSlotDto?) {
        // Writing a null TimeSlotDto needs the adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heightUnits")
        intAdapter.toJson(writer, value.heightUnits)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
