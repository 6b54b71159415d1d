/*
 * Converts EpgDto to and from a JSON object with the keys channels, timeSlots and trackingPiano,
 * delegating each value to a Moshi adapter looked up once in init. fromJson reads keys in any
 * order into locals, then builds the object through the primary constructor when trackingPiano
 * appeared, or otherwise through Kotlin's default-argument constructor, found by reflection and
 * cached in constructorRef, so that the property's default applies. toJson writes the three keys
 * in fixed order.
 */
package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import java.lang.reflect.Constructor

class EpgDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EpgDto>() {

    /**
     * Cached default-argument constructor; volatile so other threads see it once set, and a race
     * only makes two threads look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EpgDto>? = null

    /**
     * Index order must match the when branches in fromJson: channels 0, timeSlots 1, trackingPiano
     * 2.
     */
    private val options: JsonReader.Options
    private val listOfEpgSingleChannelDtoAdapter: JsonAdapter<List<EpgSingleChannelDto>>

    private val listOfTimeSlotDtoAdapter: JsonAdapter<List<TimeSlotDto>>

    private val nullableTrackingPianoAdapter: JsonAdapter<TrackingPiano?>

    override fun fromJson(reader: JsonReader): EpgDto {
        var channels: List<EpgSingleChannelDto>? = null
        var timeSlots: List<TimeSlotDto>? = null
        var trackingPiano: TrackingPiano? = null
        // Bit 2 is cleared once trackingPiano has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for channels is rejected at once; a repeated key just overwrites
                    // the earlier value.
                    channels = listOfEpgSingleChannelDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channels", "channels", reader)
                }
                1 -> {
                    timeSlots = listOfTimeSlotDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timeSlots", "timeSlots", reader)
                }
                2 -> {
                    // An explicit null is kept: because the bit is cleared below, the primary
                    // constructor stores null instead of the default.
                    trackingPiano = nullableTrackingPianoAdapter.fromJson(reader)
                    // -5 is -1 with the bit of value 4 cleared (…11111011), marking parameter 2,
                    // trackingPiano, as supplied.
                    mask = -5
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent channels or timeSlots throw here, after the whole object has been consumed.
        if (mask == -5) {
            return EpgDto(
                    channels = channels ?: throw Util.missingProperty("channels", "channels", reader),
                    timeSlots= timeSlots ?: throw Util.missingProperty("timeSlots", "timeSlots", reader),
                    trackingPiano = trackingPiano,
            )
        }
        // trackingPiano was absent: let the synthetic constructor apply its default
        val localConstructor = constructorRef ?: EpgDto::class.java.getDeclaredConstructor(
            List::class.java, List::class.java, TrackingPiano::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Mask -1 asks for the default of each parameter that declares one; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            channels ?: throw Util.missingProperty("channels", "channels", reader),
            timeSlots ?: throw Util.missingProperty("timeSlots", "timeSlots", reader),
            trackingPiano,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EpgDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        listOfEpgSingleChannelDtoAdapter.toJson(writer, value.channels)
        writer.name("timeSlots")
        listOfTimeSlotDtoAdapter.toJson(writer, value.timeSlots)
        writer.name("trackingPiano")
        nullableTrackingPianoAdapter.toJson(writer, value.trackingPiano)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 28 is the exact length: 21 for the prefix, 6 for EpgDto, 1 for the closing
        // parenthesis.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("EpgDto").append(')')
        }
    }

    init {
        options = JsonReader.Options.of("channels", "timeSlots", "trackingPiano")
        val emptySet = emptySet<Annotation>()
        // MutableList::class.java is java.util.List, so this asks Moshi for a
        // List<EpgSingleChannelDto> adapter.
        listOfEpgSingleChannelDtoAdapter = moshi.adapter<List<EpgSingleChannelDto>>(
            Types.newParameterizedType(
                MutableList::class.java,
                EpgSingleChannelDto::class.java
            ), emptySet, "channels"
        )
        listOfTimeSlotDtoAdapter = moshi.adapter<List<TimeSlotDto>>(
            Types.newParameterizedType(MutableList::class.java, TimeSlotDto::class.java),
            emptySet, "timeSlots"
        )
        nullableTrackingPianoAdapter = moshi.adapter<TrackingPiano?>(
            TrackingPiano::class.java, emptySet, "trackingPiano"
        )
    }
}
