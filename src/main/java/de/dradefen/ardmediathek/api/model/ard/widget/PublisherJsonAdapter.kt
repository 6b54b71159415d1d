/*
 * Converts Publisher objects to and from JSON, and all four string fields are required. Reading
 * collects values into nullable locals and skips unknown keys. It rejects an explicit null at
 * once, and after the closing brace it rejects any key that never appeared. Writing emits name,
 * partner, publisherType and id in that order through one shared String adapter.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublisherJsonAdapter(moshi: Moshi) : JsonAdapter<Publisher>() {
    /**
     * Indexes 0 to 3 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "partner",
            "publisherType", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): Publisher {
        var name: String? = null
        var partner: String? = null
        var publisherType: String? = null
        var id: String? = null
        // Expects the next token to start an object, so any other token fails before any field is
        // read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null is refused at the key itself, so {"name":null} fails before any later key
                // is read.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> partner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner"
                        , "partner", reader)
                2 -> publisherType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "publisherType", "publisherType", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so an object missing both partner and id reports partner
        // first.
        return Publisher(name ?: throw Util.missingProperty("name", "name", reader), partner ?:
        throw Util.missingProperty("partner", "partner", reader), publisherType ?: throw
        Util.missingProperty("publisherType", "publisherType", reader), id ?: throw Util
                .missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value: Publisher?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("partner")
        stringAdapter.toJson(writer, value.partner)
        writer.name("publisherType")
        stringAdapter.toJson(writer, value.publisherType)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Publisher" + ")"
    }
}
