/*
 * Converts LinkReference objects to and from JSON through one nullable String adapter shared by
 * all four fields. Reading never fails on absence: a missing key and an explicit null both leave
 * the field null, and unknown keys are skipped. Writing emits all four keys in declaration order.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkReferenceJsonAdapter(moshi: Moshi) : JsonAdapter<LinkReference>() {
    /**
     * The index order of these keys must match the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "urlId", "href",
            "partner")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): LinkReference {
        var id: String? = null
        var urlId: String? = null
        var href: String? = null
        var partner: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a JSON null stores null rather
                // than throwing.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> urlId = nullableStringAdapter.fromJson(reader)
                2 -> href = nullableStringAdapter.fromJson(reader)
                3 -> partner = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"href":"h","partner":null} gives LinkReference(null, null, "h", null).
        return LinkReference(id, urlId, href, partner)
    }

    override fun toJson(writer: JsonWriter, value: LinkReference?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Whether a null field is written as null or left out depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("urlId")
        nullableStringAdapter.toJson(writer, value.urlId)
        writer.name("href")
        nullableStringAdapter.toJson(writer, value.href)
        writer.name("partner")
        nullableStringAdapter.toJson(writer, value.partner)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LinkReference" +
                ")"
    }
}
