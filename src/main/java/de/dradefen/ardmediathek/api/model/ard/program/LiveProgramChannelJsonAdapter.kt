/*
 * Reads and writes LiveProgramChannel JSON using one shared String adapter for all four keys. The
 * data class declares every property nullable, yet fromJson demands that each key be present with
 * a non-null string and throws otherwise. toJson writes the four keys in a fixed order.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveProgramChannelJsonAdapter(moshi: Moshi) : JsonAdapter<LiveProgramChannel>() {
    /**
     * selectName returns the index in this list, so the when branches 0 to 3 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "dvbid", "mediathek_id", "mediathek_name"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): LiveProgramChannel {
        reader.beginObject()
        var name: String? = null
        var dvbId: String? = null
        var mediathekId: String? = null
        var mediathekName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws unexpectedNull, which reports both the Kotlin
                // property name and the JSON key, for example dvbId and dvbid.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> dvbId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dvbId", "dvbid", reader)
                2 -> mediathekId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediathekId", "mediathek_id", reader)
                3 -> mediathekName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mediathekName", "mediathek_name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared. The first missing one, in
        // the order name, dvbid, mediathek_id, mediathek_name, is the one reported.
        return LiveProgramChannel(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            dvbId = dvbId ?: throw Util.missingProperty("dvbId", "dvbid", reader),
            mediathekId = mediathekId ?: throw Util.missingProperty(
                "mediathekId",
                "mediathek_id",
                reader
            ),
            mediathekName = mediathekName ?: throw Util.missingProperty(
                "mediathekName",
                "mediathek_name",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveProgramChannel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("dvbid")
        stringAdapter.toJson(writer, value.dvbId)
        writer.name("mediathek_id")
        stringAdapter.toJson(writer, value.mediathekId)
        writer.name("mediathek_name")
        stringAdapter.toJson(writer, value.mediathekName)
        writer.endObject()
    }

    /**
     * Capacity 40 is 21 for GeneratedJsonAdapter(, 18 for LiveProgramChannel and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("LiveProgramChannel").append(')')
    }
}
