/*
 * Converts LinkTargetDto to and from a JSON object with the keys partner, title, type and urlId,
 * all read and written by one String adapter from Moshi. Reading collects each key into a local
 * variable while it scans the object, then builds the instance after the closing brace, so key
 * order in the input does not matter. Writing emits the four keys in that fixed order.
 */
package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LinkTargetDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LinkTargetDto>() {
    /**
     * selectName returns a name's index in this list, which the when branches in fromJson match
     * on, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("partner", "title", "type", "urlId")

    /**
     * One String adapter serves all four fields because they share the same type and have no
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "partner")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("LinkTargetDto").append(')')
        }

    override fun fromJson(reader: JsonReader): LinkTargetDto {
        var partner: String? = null
        var title: String? = null
        var type: String? = null
        var urlId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here through unexpectedNull, apart from a missing key,
                // which fails at construction. A duplicate key keeps the last value.
                0 -> partner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner",
                        "partner", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                3 -> urlId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlId",
                        "urlId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"partner":"a","title":"b","type":"c"} gets here with urlId still null, and
        // missingProperty is thrown for urlId.
        return LinkTargetDto(
                partner = partner ?: throw Util.missingProperty("partner", "partner", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                urlId = urlId ?: throw Util.missingProperty("urlId", "urlId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LinkTargetDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partner")
        stringAdapter.toJson(writer, value_.partner)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("urlId")
        stringAdapter.toJson(writer, value_.urlId)
        writer.endObject()
    }
}
