/*
 * Reads and writes LiveNowEvent JSON, passing the now value through Moshi's LiveProgram adapter.
 * fromJson tracks whether the now key was seen separately from its value, because null is an
 * allowed value and cannot signal absence.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveNowEventJsonAdapter(moshi: Moshi) : JsonAdapter<LiveNowEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("now")

    private val liveProgramAdapter: JsonAdapter<LiveProgram> =
        moshi.adapter(LiveProgram::class.java, emptySet(), "now")

    override fun fromJson(reader: JsonReader): LiveNowEvent {
        reader.beginObject()
        var now: LiveProgram? = null
        // Without this flag, an explicit now: null and a missing now key would look the same. With
        // it, only the missing key fails.
        var nowSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is stored as null.
                0 -> {
                    now = liveProgramAdapter.fromJson(reader)
                    nowSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveNowEvent(
            now = if (nowSet) now else throw Util.missingProperty("now", "now", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveNowEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("now")
        liveProgramAdapter.toJson(writer, value.now)
        writer.endObject()
    }

    /**
     * Capacity 34 fits the output exactly: 21 characters for GeneratedJsonAdapter(, 12 for
     * LiveNowEvent and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LiveNowEvent").append(')')
    }
}
