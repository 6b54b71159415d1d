/*
 * Converts EpgSingleChannelDto to and from a JSON object with five keys, using adapters resolved
 * once when the adapter is constructed. fromJson gathers values in any key order, requires id,
 * crid and timeSlots to be present and non-null, and lets localChannelList and trackingPiano be
 * null. When trackingPiano was read it calls the primary constructor; otherwise it calls Kotlin's
 * default-argument constructor, cached in constructorRef, so the declared default applies. toJson
 * always emits all five keys in a fixed order.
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

class EpgSingleChannelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EpgSingleChannelDto>() {

    /**
     * Filled on first use of the reflective path; volatile so the cached value is visible across
     * threads, and concurrent first calls resolve the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EpgSingleChannelDto>? = null

    /**
     * Position in this list is the index selectName returns, so it must stay aligned with the
     * branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "crid", "timeSlots", "localChannelList", "trackingPiano")
    /**
     * One String adapter serves both id and crid; the name argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "id")
    private val listOfListOfTeaserDtoAdapter: JsonAdapter<List<List<TeaserDto>>> = moshi.adapter<List<List<TeaserDto>>>(
        Types.newParameterizedType(
            MutableList::class.java,
            Types.newParameterizedType(MutableList::class.java, TeaserDto::class.java)
        ),
        emptySet<Annotation>(), "timeSlots")
    private val nullableListOfLocalChannelDtoAdapter: JsonAdapter<List<LocalChannelDto>?> = moshi.adapter<List<LocalChannelDto>?>(
        Types.newParameterizedType(MutableList::class.java, LocalChannelDto::class.java),
        emptySet<Annotation>(), "localChannelList")
    private val nullableTrackingPianoAdapter: JsonAdapter<TrackingPiano?> = moshi.adapter<TrackingPiano?>(TrackingPiano::class.java,
        emptySet<Annotation>(), "trackingPiano")

    override fun fromJson(reader: JsonReader): EpgSingleChannelDto {
        var id: String? = null
        var crid: String? = null
        var timeSlots: List<List<TeaserDto>>? = null
        var localChannelList: List<LocalChannelDto>? = null
        var trackingPiano: TrackingPiano? = null
        // Bit 4 is cleared once trackingPiano has been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null for id, crid or timeSlots throws immediately, unlike the nullable
                    // localChannelList and trackingPiano.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    crid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crid", "crid", reader)
                }
                2 -> {
                    timeSlots = listOfListOfTeaserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeSlots",
                        "timeSlots", reader)
                }
                3 -> {
                    // Null and absence both leave localChannelList null, since no default is
                    // involved.
                    localChannelList = nullableListOfLocalChannelDtoAdapter.fromJson(reader)
                }
                4 -> {
                    trackingPiano = nullableTrackingPianoAdapter.fromJson(reader)
                    // -17 is -1 with the bit of value 16 cleared, marking parameter 4,
                    // trackingPiano, as supplied.
                    mask = -17
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Since trackingPiano defaults to null in EpgSingleChannelDto, both branches yield null
        // for it when it was absent or null; they differ only in which constructor runs.
        if (mask == -17) {
            return EpgSingleChannelDto(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    crid = crid ?: throw Util.missingProperty("crid", "crid", reader),
                    timeSlots = timeSlots ?: throw Util.missingProperty("timeSlots", "timeSlots", reader),
                    localChannelList = localChannelList,
                    trackingPiano = trackingPiano,
            )
        }
        // trackingPiano was absent: let the synthetic constructor apply its default
        val localConstructor = constructorRef ?: EpgSingleChannelDto::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, List::class.java, List::class.java, TrackingPiano::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Mask -1 requests defaults for all parameters that have one, which here is only
        // trackingPiano; the final null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            crid ?: throw Util.missingProperty("crid", "crid", reader),
            timeSlots ?: throw Util.missingProperty("timeSlots", "timeSlots", reader),
            localChannelList,
            trackingPiano,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: EpgSingleChannelDto?) {
        // A null value is refused; nullSafe() is the way to serialize nullable EpgSingleChannelDto
        // references.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("crid")
        stringAdapter.toJson(writer, value.crid)
        writer.name("timeSlots")
        listOfListOfTeaserDtoAdapter.toJson(writer, value.timeSlots)
        writer.name("localChannelList")
        // A null list goes to the nullable adapter; whether the key then appears with null depends
        // on the writer's serializeNulls setting.
        nullableListOfLocalChannelDtoAdapter.toJson(writer, value.localChannelList)
        writer.name("trackingPiano")
        nullableTrackingPianoAdapter.toJson(writer, value.trackingPiano)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is exact: 21 for the prefix, 19 for EpgSingleChannelDto, 1 for the
        // parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("EpgSingleChannelDto").append(')')
        }
    }
}
