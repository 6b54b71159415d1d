/*
 * Reads a media stream item from a JSON object whose "_stream" member may be one string or an
 * array of strings, and turns both forms into a list. All other members are skipped, and writing
 * is unsupported.
 */
package de.dradefen.ardmediathek.api.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import de.dradefen.ardmediathek.api.model.ard.widget.player.MediaStreamArrayItem

class MediaStreamArrayItemAdapter(private val moshi: Moshi) : JsonAdapter<MediaStreamArrayItem>() {
    @FromJson
    override fun fromJson(reader: JsonReader): MediaStreamArrayItem {
        // Without a "_stream" member this empty default item is returned.
        var item = MediaStreamArrayItem()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "_stream" -> {
                    // Example: "_stream": ["a", null, "b"] yields [a, b] because null entries are
                    // skipped, while "_stream": "a" yields [a].
                    item = if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        reader.beginArray()

                        val builder = mutableListOf<String>()
                        while (reader.peek() != JsonReader.Token.END_ARRAY) {
                            val streamItem = moshi.adapter(String::class.java).fromJsonValue(reader.readJsonValue())
                                ?: continue

                            builder.add(streamItem)
                        }
                        reader.endArray()
                        MediaStreamArrayItem(builder)
                    } else {
                        // A null single value leaves the earlier item unchanged and moves on to
                        // the next member, since readJsonValue has already consumed the value.
                        val streamItem = moshi.adapter(String::class.java).fromJsonValue(reader.readJsonValue())
                            ?: continue

                        MediaStreamArrayItem(listOf(streamItem))
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return item
    }

    @ToJson
    override fun toJson(writer: JsonWriter, item: MediaStreamArrayItem?) = throw UnsupportedOperationException()
}
