/*
 * Converts LiveEventResult to and from JSON by hand, handing the events map to the adapter Moshi
 * builds for Map<String, List<LiveProgram>>. fromJson walks the object's keys once, keeps only
 * events, and skips every other key along with its value. toJson writes an object with that one
 * key.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveEventResultJsonAdapter(moshi: Moshi) : JsonAdapter<LiveEventResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val mapOfStringListOfLiveProgramAdapter:
            JsonAdapter<Map<String, List<LiveProgram>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                Types.newParameterizedType(List::class.java, LiveProgram::class.java)
            ),
            emptySet(), "events"
        )

    override fun fromJson(reader: JsonReader): LiveEventResult {
        reader.beginObject()
        var events: Map<String, List<LiveProgram>>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for events and -1 for any other key without consuming it, so
            // skipName must run before skipValue. A repeated events key overwrites the earlier
            // map.
            when (reader.selectName(options)) {
                0 -> events = mapOfStringListOfLiveProgramAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws if events never appeared. A JSON null was already rejected inside the loop,
        // so the constructor always gets a non-null map.
        return LiveEventResult(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveEventResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        mapOfStringListOfLiveProgramAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LiveEventResult").append(')')
    }
}
