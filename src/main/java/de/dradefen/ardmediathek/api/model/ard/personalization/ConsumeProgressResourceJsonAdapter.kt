/*
 * Converts ConsumeProgressResource to and from a JSON object with Moshi, matching keys through a
 * fixed name table and passing each value to a String or Int adapter taken from the Moshi instance
 * at construction. Reading collects each field into a nullable local, skips keys it does not know,
 * and builds the object only after the whole JSON object is consumed, so key order in the input
 * does not matter. Writing emits the four keys in one fixed order.
 */
package de.dradefen.ardmediathek.api.model.ard.personalization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsumeProgressResourceJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumeProgressResource>() {
    /**
     * Index order here drives the when branches in fromJson: 0 consumeDate, 1 itemCrid, 2
     * position, 3 userId; reordering the names without renumbering the branches would store values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consumeDate", "itemCrid", "position", "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "consumeDate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "position")

    override fun toString(): String {
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("ConsumeProgressResource")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ConsumeProgressResource {
        reader.beginObject()

        var consumeDate: String? = null
        var itemCrid: String? = null
        var position: Int? = null
        var userId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null fails here, while a key that never appears fails
                // later with missingProperty; a repeated key overwrites the earlier value.
                0 -> consumeDate = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("consumeDate", "consumeDate", reader)
                1 -> itemCrid = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemCrid", "itemCrid", reader)
                2 -> position = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                3 -> userId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
            }
        }
        reader.endObject()
        // Example: {"itemCrid":"x","position":5,"userId":"u"} reaches this point with consumeDate
        // still null, so missingProperty is thrown for consumeDate.
        return ConsumeProgressResource(
                consumeDate = consumeDate ?: throw Util.missingProperty("consumeDate", "consumeDate", reader),
                itemCrid = itemCrid ?: throw Util.missingProperty("itemCrid", "itemCrid", reader),
                position = position ?: throw Util.missingProperty("position", "position", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConsumeProgressResource?) {
        // A null value is refused instead of written as JSON null; callers needing null support
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consumeDate")
        this.stringAdapter.toJson(writer, value.consumeDate)
        writer.name("itemCrid")
        this.stringAdapter.toJson(writer, value.itemCrid)
        writer.name("position")
        this.intAdapter.toJson(writer, value.position)
        writer.name("userId")
        this.stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
