/*
 * Reads a MediaCollectionV6 from a JSON object with the keys embedded and href, skipping any other
 * key. embedded keeps its value as unparsed JSON text, while href goes through a String adapter.
 * Writing is not supported.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import de.dradefen.ardmediathek.api.model.ard.widget.player.MediaCollectionV6

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

class MediaCollectionV6JsonAdapter(private val moshi: Moshi) : JsonAdapter<MediaCollectionV6>() {

    private val options = JsonReader.Options.of("embedded", "href")

    @FromJson
    override fun fromJson(reader: JsonReader): MediaCollectionV6 {
        reader.beginObject()

        var embedded: String? = null
        var href: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The embedded object is kept as raw JSON text
                0 -> embedded = reader.nextSource().readUtf8()
                // The String adapter is asked from moshi on each href read and is not kept in a
                // field.
                1 -> href = moshi
                    .adapter<String>(String::class.java, emptySet(), "href")
                    .fromJson(reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its property null, and a repeated key keeps the last
        // value read.
        return MediaCollectionV6(
            embedded = embedded,
            href = href,
        )
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: MediaCollectionV6?) {
        // Any attempt to serialize throws, so this adapter can only read.
        throw UnsupportedOperationException()
    }
}
