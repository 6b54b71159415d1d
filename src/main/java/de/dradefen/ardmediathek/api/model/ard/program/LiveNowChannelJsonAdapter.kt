/*
 * Converts LiveNowChannel to and from JSON with Moshi and treats all four fields as required.
 * fromJson dispatches on the index from selectName through nested if checks. It rejects explicit
 * nulls inside the loop and absent keys after it. writeJson writes the four fields back in the
 * same order.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveNowChannelJsonAdapter(moshi: Moshi) : JsonAdapter<LiveNowChannel>() {
    /**
     * Indices 0 to 3 follow this order and select id, dvbId, name and events in the nested checks
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "dvbId", "name", "events")
    /**
     * One String adapter serves id, dvbId and name alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listOfLiveNowEventAdapter: JsonAdapter<List<LiveNowEvent>> = moshi.adapter(Types.newParameterizedType(List::class.java, LiveNowEvent::class.java), emptySet(), "events")
    override fun toJson(writer: JsonWriter, value: LiveNowChannel?) {
        writeJson(writer, value)
    }

    override fun fromJson(reader: JsonReader): LiveNowChannel {
        var id: String? = null
        var dvbId: String? = null
        var name: String? = null
        var events: List<LiveNowEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index -1 means the name is not among the four options; any other index reaches
            // exactly one assignment, and a repeated key keeps its last value.
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                continue
                            } else {
                                events = listOfLiveNowEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events", "events", reader)
                            }
                        } else {
                            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                        }
                    } else {
                        dvbId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dvbId", "dvbId", reader)
                    }
                } else {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
            } else {
                // An unknown field is consumed together with its value, so parsing continues at
                // the next name.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several fields are missing the error names
        // id first, then dvbId, name and events.
        id ?: throw Util.missingProperty("id", "id", reader)
        dvbId ?: throw Util.missingProperty("dvbId", "dvbId", reader)
        name ?: throw Util.missingProperty("name", "name", reader)
        events ?: throw Util.missingProperty("events", "events", reader)
        return LiveNowChannel(id, dvbId, name, events)
    }

    fun writeJson(writer: JsonWriter, value_: LiveNowChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("dvbId")
        stringAdapter.toJson(writer, value_.dvbId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("events")
        listOfLiveNowEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 characters for the prefix, 14 for LiveNowChannel and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LiveNowChannel").append(')')
    }
}
