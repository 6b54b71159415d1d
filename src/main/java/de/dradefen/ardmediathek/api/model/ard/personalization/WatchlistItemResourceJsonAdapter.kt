/*
 * Reads and writes WatchlistItemResource as a two-key JSON object through Moshi, with both values
 * handled by one String adapter fetched at construction. fromJson gathers values into nullable
 * locals in any key order, ignores unknown keys, and constructs the item only after the object
 * closes. toJson writes added then itemCrid and refuses a null item.
 */
package de.dradefen.ardmediathek.api.model.ard.personalization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WatchlistItemResourceJsonAdapter(moshi: Moshi) : JsonAdapter<WatchlistItemResource>() {
    /**
     * Positions map to the when branches: 0 added, 1 itemCrid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("added", "itemCrid")

    /**
     * One shared adapter serves both fields because both are String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "added")

    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("WatchlistItemResource")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): WatchlistItemResource {
        reader.beginObject()

        var added: String? = null
        var itemCrid: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for either key throws unexpectedNull at once; an absent key is
                // caught only after the loop.
                0 -> added = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("added", "added", reader)
                1 -> itemCrid = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemCrid", "itemCrid", reader)
            }
        }
        reader.endObject()
        // Example: {"added":"a"} ends the loop with itemCrid still null, so missingProperty is
        // thrown for itemCrid.
        return WatchlistItemResource(
                added = added ?: throw Util.missingProperty("added", "added", reader),
                itemCrid = itemCrid ?: throw Util.missingProperty("itemCrid", "itemCrid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WatchlistItemResource?) {
        // Null is rejected rather than written; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("added")
        this.stringAdapter.toJson(writer, value.added)
        writer.name("itemCrid")
        this.stringAdapter.toJson(writer, value.itemCrid)
        writer.endObject()
    }
}
