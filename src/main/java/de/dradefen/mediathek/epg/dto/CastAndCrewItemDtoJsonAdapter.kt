/*
 * Moshi adapter for CastAndCrewItemDto that reads the four keys in any order and writes them back
 * in a fixed order. The name, type and role fields share one non-null string adapter and must be
 * present and non-null. normDbId goes through a nullable adapter, so a missing key or a JSON null
 * both give null.
 */
package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CastAndCrewItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CastAndCrewItemDto>() {
    /**
     * The position of each name here is the index that selectName returns, which is matched in the
     * when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "role", "normDbId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Keeping a separate adapter means a null normDbId is accepted instead of raising
     * unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "normDbId")

    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("CastAndCrewItemDto").append(')').toString()

    override fun fromJson(reader: JsonReader): CastAndCrewItemDto {
        var name: String? = null
        var type: String? = null
        var role: String? = null
        var normDbId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                // No null check: {"normDbId": null} and an absent key both leave normDbId null.
                3 -> normDbId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys such as an extra "id" are consumed whole, so nested objects do
                    // not break the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked after endObject; for example, input lacking "role" fails
        // here with the reader's path in the message.
        return CastAndCrewItemDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            normDbId = normDbId
        )
    }

    override fun toJson(writer: JsonWriter, value_: CastAndCrewItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("normDbId")
        // normDbId is always written, as an explicit null when absent, so the key survives a round
        // trip.
        nullableStringAdapter.toJson(writer, value_.normDbId)
        writer.endObject()
    }
}
