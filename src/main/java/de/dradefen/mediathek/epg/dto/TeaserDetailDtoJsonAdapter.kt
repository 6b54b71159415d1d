/*
 * Converts TeaserDetailDto to and from a JSON object with the keys teaser and trackingPiano, and
 * passes each value to the adapter Moshi supplies for TeaserDto or TrackingPiano. Reading accepts
 * the keys in any order and skips unknown ones. It builds the instance only after the closing
 * brace, so both keys must have appeared with non-null values. Writing emits teaser first, then
 * trackingPiano.
 */
package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano

@StabilityInferred(parameters = 0)
class TeaserDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserDetailDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("teaser", "trackingPiano")

    /**
     * Both nested adapters are fetched from Moshi once, when this adapter is built, so nested
     * objects are parsed by whatever adapters that Moshi instance holds for these types.
     */
    private val teaserDtoAdapter: JsonAdapter<TeaserDto> = moshi.adapter(TeaserDto::class.java, emptySet(), "teaser")

    private val trackingPianoAdapter: JsonAdapter<TrackingPiano> = moshi.adapter(TrackingPiano::class.java, emptySet(), "trackingPiano")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("TeaserDetailDto").append(')')
        }

    override fun fromJson(reader: JsonReader): TeaserDetailDto {
        var teaser: TeaserDto? = null
        var trackingPiano: TrackingPiano? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A nested adapter may return null for a JSON null. That null becomes an
                // unexpectedNull error rather than a missing-field one.
                0 -> teaser = teaserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teaser",
                        "teaser", reader)
                1 -> trackingPiano = trackingPianoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingPiano",
                        "trackingPiano", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, and that shows up here as a
        // missingProperty error naming the key.
        return TeaserDetailDto(
                teaser = teaser ?: throw Util.missingProperty("teaser", "teaser", reader),
                trackingPiano = trackingPiano ?: throw Util.missingProperty("trackingPiano",
                    "trackingPiano", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeaserDetailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teaser")
        teaserDtoAdapter.toJson(writer, value_.teaser)
        writer.name("trackingPiano")
        trackingPianoAdapter.toJson(writer, value_.trackingPiano)
        writer.endObject()
    }
}
