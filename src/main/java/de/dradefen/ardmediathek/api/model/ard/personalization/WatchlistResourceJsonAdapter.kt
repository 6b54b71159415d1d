/*
 * Maps WatchlistResource to and from a six-key JSON object with Moshi. One String adapter handles
 * the five scalar fields, and a list adapter built for List<WatchlistItemResource> handles items,
 * reading and writing each element through the adapter Moshi resolves for WatchlistItemResource.
 * fromJson accepts keys in any order, skips unknown ones, rejects explicit nulls at once and
 * missing keys only after the object ends. toJson writes the six keys in declaration order and
 * refuses a null watchlist.
 */
package de.dradefen.ardmediathek.api.model.ard.personalization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WatchlistResourceJsonAdapter(moshi: Moshi) : JsonAdapter<WatchlistResource>() {
    /**
     * Index positions 0 to 5 match the when branches in fromJson, so the names and the branch
     * numbers must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created", "modified", "id", "items", "title",
            "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "created")
    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would lose; an
     * error in any single item aborts reading the whole watchlist.
     */
    private val listOfWatchlistItemResourceAdapter: JsonAdapter<List<WatchlistItemResource>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WatchlistItemResource::class.java),
                    emptySet(), "items")

    override fun toString(): String {
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("WatchlistResource")
                .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): WatchlistResource {
        reader.beginObject()


        var created: String? = null
        var modified: String? = null
        var id: String? = null
        var items: List<WatchlistItemResource>? = null
        var title: String? = null
        var userId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> created = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created", "created", reader)
                1 -> modified = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("modified", "modified", reader)
                2 -> id = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // An empty JSON array is accepted and gives an empty list; only a null or an
                // absent items key is rejected.
                3 -> items = this.listOfWatchlistItemResourceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                4 -> title = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> userId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
            }
        }
        reader.endObject()
        // Missing fields are checked in constructor argument order, so with both id and title
        // absent the error names id.
        return WatchlistResource(
                created = created ?: throw Util.missingProperty("created", "created", reader),
                modified = modified ?: throw Util.missingProperty("modified", "modified", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WatchlistResource?) {
        // A null value throws here instead of becoming JSON null; wrap with nullSafe() to allow
        // it.
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created")
        this.stringAdapter.toJson(writer, value.created)
        writer.name("modified")
        this.stringAdapter.toJson(writer, value.modified)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("items")
        // Items are written as a JSON array in list order, each element through the item adapter.
        this.listOfWatchlistItemResourceAdapter.toJson(writer, value.items)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("userId")
        this.stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
