/*
 * Reads and writes LiveNowResult, whose events object maps string keys to LiveNowEvent values
 * decoded by the adapter Moshi returns for that map type. Parsing keeps only the events key and
 * skips all others. Serialising writes events as the single key.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveNowResultJsonAdapter(moshi: Moshi) : JsonAdapter<LiveNowResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * Each map value goes through the LiveNowEvent adapter, so one entry lacking now fails the
     * whole parse.
     */
    private val mapOfStringLiveNowEventAdapter: JsonAdapter<Map<String, LiveNowEvent>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                LiveNowEvent::class.java
            ), emptySet(),
            "events"
        )

    override fun fromJson(reader: JsonReader): LiveNowResult {
        reader.beginObject()
        var events: Map<String, LiveNowEvent>? = null
        while (reader.hasNext()) {
            // Unmatched keys come back as -1 without being consumed, so the name is skipped before
            // its value. A second events key replaces the first map.
            when (reader.selectName(options)) {
                0 -> events = mapOfStringLiveNowEventAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing events key throws here and a JSON null throws in the loop, so every successful
        // parse holds a non-null map, which may still be empty.
        return LiveNowResult(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveNowResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        mapOfStringLiveNowEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LiveNowResult").append(')')
    }
}
