/*
 * Converts ContentPage objects to and from JSON objects using Moshi's streaming reader and writer.
 * Reading matches each key against the fixed option table and fills three nullable locals. Only
 * after the closing brace does it check that all three were set, and then it builds the page.
 * Writing emits the three keys in declaration order through one shared Int adapter.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentPageJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPage>() {
    /**
     * Key order here fixes the indexes 0 to 2 that the when in fromJson matches on, so adding or
     * reordering a key means updating both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageNumber", "pageSize",
            "totalElements")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "pageNumber")

    override fun fromJson(reader: JsonReader): ContentPage {
        var pageNumber: Int? = null
        var pageSize: Int? = null
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once here, while a repeated key simply overwrites
                // the earlier value.
                0 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
                        "pageNumber", reader)
                1 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                        "pageSize", reader)
                2 -> totalElements = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalElements", "totalElements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pageNumber":0,"pageSize":20,"totalElements":57,"x":1} yields ContentPage(0,
        // 20, 57) with x skipped, while the same object without totalElements throws here.
        return ContentPage(pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber",
                reader), pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader))
    }

    override fun toJson(writer: JsonWriter, value: ContentPage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageNumber")
        intAdapter.toJson(writer, value.pageNumber)
        writer.name("pageSize")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("totalElements")
        intAdapter.toJson(writer, value.totalElements)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ContentPage" + ")"
    }
}
