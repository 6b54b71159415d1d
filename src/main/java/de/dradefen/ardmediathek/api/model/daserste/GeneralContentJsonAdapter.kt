/*
 * Converts GeneralContent to and from a JSON object with eight keys. Reading matches each key
 * against a fixed Options table and parses the value with either the Copytext-list adapter or one
 * String adapter shared by all seven string fields. Each value is stored in a nullable local, and
 * unknown keys are skipped. The locals are checked and passed to the constructor only after the
 * object closes, so the keys may come in any order. Writing emits all eight keys in a fixed order.
 */
package de.dradefen.ardmediathek.api.model.daserste

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeneralContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeneralContent>() {
    /**
     * Positions 0 to 7 here are the branch numbers in fromJson. Inserting or reordering a name
     * without changing the branches would store values in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("copytext", "externalId",
            "headline", "id", "teaserHeadlineLong", "teaserTextLong", "type", "weburl")

    /**
     * List elements are read and written by whatever adapter Moshi resolves for Copytext, such as
     * the generated CopytextJsonAdapter.
     */
    private val listOfCopytextAdapter: JsonAdapter<List<Copytext>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Copytext::class.java), emptySet(), "copytext")

    /**
     * This one adapter serves every String field; the "externalId" label names only the first of
     * them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "externalId")

    override fun fromJson(reader: JsonReader): GeneralContent {
        var copytext: List<Copytext>? = null
        var externalId: String? = null
        var headline: String? = null
        var id: String? = null
        var teaserHeadlineLong: String? = null
        var teaserTextLong: String? = null
        var type: String? = null
        var weburl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. A key seen twice keeps its last
            // value. An explicit JSON null for any field throws unexpectedNull at once instead of
            // reaching the missing-key check.
            when (reader.selectName(options)) {
                0 -> copytext = listOfCopytextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copytext",
                        "copytext", reader)
                1 -> externalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalId",
                        "externalId", reader)
                2 -> headline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headline",
                        "headline", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> teaserHeadlineLong = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teaserHeadlineLong",
                        "teaserHeadlineLong", reader)
                5 -> teaserTextLong = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teaserTextLong",
                        "teaserTextLong", reader)
                6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                7 -> weburl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weburl",
                        "weburl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the entire value, nested arrays or objects included, so
                    // an unexpected key leaves the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor argument order, so an object lacking both "id"
        // and "weburl" reports "id".
        return GeneralContent(
                copytext = copytext ?: throw Util.missingProperty("copytext", "copytext", reader),
                externalId = externalId ?: throw Util.missingProperty("externalId", "externalId",
                        reader),
                headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                teaserHeadlineLong = teaserHeadlineLong ?: throw
                Util.missingProperty("teaserHeadlineLong", "teaserHeadlineLong", reader),
                teaserTextLong = teaserTextLong ?: throw
                Util.missingProperty("teaserTextLong", "teaserTextLong", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                weburl = weburl ?: throw Util.missingProperty("weburl", "weburl", reader)
        )
    }

    /**
     * Empty strings and an empty copytext list are written as they are; no field is ever omitted.
     */
    override fun toJson(writer: JsonWriter, value: GeneralContent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("copytext")
        listOfCopytextAdapter.toJson(writer, value.copytext)
        writer.name("externalId")
        stringAdapter.toJson(writer, value.externalId)
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("teaserHeadlineLong")
        stringAdapter.toJson(writer, value.teaserHeadlineLong)
        writer.name("teaserTextLong")
        stringAdapter.toJson(writer, value.teaserTextLong)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("weburl")
        stringAdapter.toJson(writer, value.weburl)
        writer.endObject()
    }

    /**
     * 36 is the exact length of "GeneratedJsonAdapter(GeneralContent)": 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GeneralContent").append(')')
    }
}
