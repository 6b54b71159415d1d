/*
 * Converts between a JSON object and TeaserShow, which holds one title string. Reading walks the
 * object's keys, keeps the value under "title", skips every other key, and builds the instance
 * only once the object is closed. Writing emits an object with that single key.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class TeaserShowJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserShow>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): TeaserShow {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "title" and -1 for any other key. A JSON null title fails at
            // once, and a repeated title key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no title key ends here with a missing-property error rather than a
        // TeaserShow.
        return TeaserShow(
            title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TeaserShow?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TeaserShow").append(')')
    }
}
