/*
 * Converts a LiveNowEventTitle to and from a JSON object with the keys short, long and subTitle.
 * fromJson reads the object key by key, matches each name against a prepared option list and skips
 * unknown keys. It builds the title only after endObject. toJson always writes all three keys in a
 * fixed order and writes null for an absent long or subTitle.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a LiveNowEventTitle. A non-null String adapter serves short, a nullable one
 * serves long and subTitle.
 */
class LiveNowEventTitleJsonAdapter(moshi: Moshi) : JsonAdapter<LiveNowEventTitle>() {
    /**
     * selectName returns 0, 1 or 2 in this order, so the when branches in fromJson depend on it;
     * an unmatched name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("short", "long", "subTitle")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "short")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "long")

    override fun fromJson(reader: JsonReader): LiveNowEventTitle {
        var short: String? = null
        var long: String? = null
        var subTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for short is rejected here.
                0 -> short = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("short", "short", reader)
                // If a key appears twice, the later value wins, because each branch simply
                // reassigns.
                1 -> long = nullableStringAdapter.fromJson(reader)
                2 -> subTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value are skipped so that the next selectName sees the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent short is reported only after the whole object has been read.
        return LiveNowEventTitle(
            short ?: throw Util.missingProperty("short", "short", reader),
            long,
            subTitle
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveNowEventTitle?) {
        if (value == null) {
            // A null value is refused here, so writing JSON null is left to a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("short")
        stringAdapter.toJson(writer, value.short)
        writer.name("long")
        nullableStringAdapter.toJson(writer, value.long)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LiveNowEventTitle").append(')')
    }
}
