/*
 * Converts Region objects to and from JSON objects with the keys id, name and partner through
 * Moshi. Reading puts each known key into a nullable local and skips unknown keys together with
 * their values. A Region is built only after the object closes and all three keys were found.
 * Writing emits the same three keys in fixed order.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Region>() {
    /**
     * selectName returns 0, 1 or 2 in this order, and the when branches in fromJson depend on it,
     * so reordering these names breaks them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "partner")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): Region {
        var id: String? = null
        var name: String? = null
        var partner: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any key throws instead of being stored, while a
                // repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> partner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "partner", "partner", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty here; for example {"id":"a","name":"b"}
        // fails on partner.
        return Region(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            partner = partner ?: throw Util.missingProperty("partner", "partner", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Region?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("partner")
        stringAdapter.toJson(writer, value.partner)
        writer.endObject()
    }

    /**
     * Capacity 28 is the exact length of the text appended below.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Region").append(')')
    }
}
