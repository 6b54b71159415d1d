/*
 * Converts Links objects to and from JSON and hands each of the three nested objects to a
 * LinkReference adapter obtained from the same Moshi instance. Every field is optional: a missing
 * key or a JSON null leaves it null, and unknown keys are skipped.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {
    private val options: JsonReader.Options = JsonReader.Options.of("self", "target", "homepage")

    /**
     * Looked up once at construction and reused for self, target and homepage alike.
     */
    private val nullableLinkReferenceAdapter: JsonAdapter<LinkReference?> = moshi.adapter<LinkReference?>(LinkReference::class.java,
            emptySet(), "self")

    override fun fromJson(reader: JsonReader): Links {
        var self: LinkReference? = null
        var target: LinkReference? = null
        var homepage: LinkReference? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The LinkReference adapter parses the nested object in full before the loop reads
                // the next key.
                0 -> self = nullableLinkReferenceAdapter.fromJson(reader)
                1 -> target = nullableLinkReferenceAdapter.fromJson(reader)
                2 -> homepage = nullableLinkReferenceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Links(self, target, homepage)
    }

    override fun toJson(writer: JsonWriter, value: Links?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("self")
        // A null reference is passed to the nullable adapter, so the writer's serializeNulls
        // setting decides whether the key appears.
        nullableLinkReferenceAdapter.toJson(writer, value.self)
        writer.name("target")
        nullableLinkReferenceAdapter.toJson(writer, value.target)
        writer.name("homepage")
        nullableLinkReferenceAdapter.toJson(writer, value.homepage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Links" + ")"
    }
}
