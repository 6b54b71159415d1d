/*
 * Converts TeaserDto to and from JSON with Moshi, handing each property to a delegate adapter
 * obtained once per type from the supplied Moshi instance. fromJson walks the object's names
 * through a fixed option table and keeps each value in a local. It rejects null for non-null
 * properties and records in a bit mask which of the three defaulted properties (splitPart,
 * trackingPiano, castAndCrew) appeared. If all three appeared it calls the primary constructor;
 * otherwise it calls the default-argument constructor, found by reflection and cached in
 * constructorRef, so the absent ones take TeaserDto's defaults. toJson writes every property back
 * in one fixed order.
 */
package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class TeaserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order; for example "splitPart" is index 19, which is also its
     * parameter position and its bit in the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "followUps", "binaryFeatures", "broadcastedOn", "broadcastEnd",
            "duration", "blockDuration", "heightUnits", "title", "live", "coreTitle", "synopsis",
            "subline", "maturityContentRating", "images", "channel", "isLocal", "links",
            "programDayDate", "splitPart", "trackingPiano", "castAndCrew")

    /**
     * One non-null String adapter serves every non-null String property (id, broadcastedOn,
     * broadcastEnd, title, coreTitle), although it is requested with the name "id".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableListOfTeaserDtoAdapter: JsonAdapter<List<TeaserDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TeaserDto::class.java),
            emptySet(), "followUps")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "binaryFeatures")

    /**
     * Int::class.java is the primitive int type, so JSON null is not a valid int here; duration,
     * heightUnits and splitPart all share this adapter and map a null result to unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null comes back as Kotlin null for
     * blockDuration instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "blockDuration")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "live")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "synopsis")

    private val nullableImageMapDtoAdapter: JsonAdapter<ImageMapDto?> =
        moshi.adapter(ImageMapDto::class.java, emptySet(), "images")

    private val nullableChannelDtoAdapter: JsonAdapter<ChannelDto?> =
        moshi.adapter(ChannelDto::class.java, emptySet(), "channel")

    private val nullableLinkDtoAdapter: JsonAdapter<LinkDto?> =
        moshi.adapter(LinkDto::class.java, emptySet(), "links")

    private val nullableTrackingPianoAdapter: JsonAdapter<TrackingPiano?> =
        moshi.adapter(TrackingPiano::class.java, emptySet(), "trackingPiano")

    private val nullableListOfCastAndCrewItemDtoAdapter:
            JsonAdapter<List<CastAndCrewItemDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CastAndCrewItemDto::class.java),
            emptySet(), "castAndCrew")

    @Volatile
    private var constructorRef: Constructor<TeaserDto>? = null

    /**
     * The capacity 31 is the exact length of "GeneratedJsonAdapter(TeaserDto)": 21 characters for
     * the prefix with its parenthesis, 9 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TeaserDto").append(')')
    }

    /**
     * Fills one nullable local per property while reading, then checks required values only after
     * endObject. A required name that is present with a JSON null fails at once with
     * unexpectedNull. A required name that never appears fails with missingProperty when the
     * constructor arguments are built.
     */
    override fun fromJson(reader: JsonReader): TeaserDto {
        var id: String? = null
        var followUps: List<TeaserDto>? = null
        var binaryFeatures: List<String>? = null
        var broadcastedOn: String? = null
        var broadcastEnd: String? = null
        var duration: Int? = null
        var blockDuration: Int? = null
        var heightUnits: Int? = null
        var title: String? = null
        var live: Boolean? = null
        var coreTitle: String? = null
        var synopsis: String? = null
        var subline: String? = null
        var maturityContentRating: String? = null
        var images: ImageMapDto? = null
        var channel: ChannelDto? = null
        var isLocal: Boolean? = null
        var links: LinkDto? = null
        var programDayDate: String? = null
        var splitPart: Int = 0
        var trackingPiano: TrackingPiano? = null
        var castAndCrew: List<CastAndCrewItemDto>? = null
        // Starts with every bit set. Reading splitPart, trackingPiano or castAndCrew clears bit
        // 19, 20 or 21, matching that property's constructor parameter position, so a bit still
        // set after the loop means the property was absent. A bit set in the mask that reaches the
        // default-argument constructor tells it to use the declared default for that parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names outside the table. If a name repeats in the input,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> {
                    followUps = nullableListOfTeaserDtoAdapter.fromJson(reader)
                }
                2 -> {
                    binaryFeatures = nullableListOfStringAdapter.fromJson(reader)
                }
                3 -> broadcastedOn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("broadcastedOn", "broadcastedOn", reader)
                4 -> broadcastEnd = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("broadcastEnd", "broadcastEnd", reader)
                5 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                    "duration", reader)
                6 -> {
                    blockDuration = nullableIntAdapter.fromJson(reader)
                }
                7 -> heightUnits = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("heightUnits", "heightUnits", reader)
                8 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                9 -> {
                    live = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> coreTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coreTitle", "coreTitle", reader)
                11 -> {
                    synopsis = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    subline = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    maturityContentRating = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    images = nullableImageMapDtoAdapter.fromJson(reader)
                }
                15 -> {
                    channel = nullableChannelDtoAdapter.fromJson(reader)
                }
                16 -> {
                    isLocal = nullableBooleanAdapter.fromJson(reader)
                }
                17 -> {
                    links = nullableLinkDtoAdapter.fromJson(reader)
                }
                18 -> {
                    programDayDate = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    splitPart = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("splitPart", "splitPart", reader)
                    // -524289 is ~(1 shl 19), clearing only bit 19.
                    mask = mask and -524289
                }
                20 -> {
                    trackingPiano = nullableTrackingPianoAdapter.fromJson(reader)
                    mask = mask and -1048577
                }
                21 -> {
                    castAndCrew = nullableListOfCastAndCrewItemDtoAdapter.fromJson(reader)
                    mask = mask and -2097153
                }
            }
        }
        reader.endObject()
        // -3670017 is ~(524288 + 1048576 + 2097152), the value left when bits 19, 20 and 21 have
        // all been cleared. For example, input without "castAndCrew" leaves bit 21 set, giving
        // -1572865, and takes the reflective branch.
        if (mask == -3670017) {
            // All defaulted properties were read, so the primary constructor can be used directly.
            @Suppress("DEPRECATION")
            return TeaserDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                followUps = followUps,
                binaryFeatures = binaryFeatures,
                broadcastedOn = broadcastedOn ?: throw Util.missingProperty("broadcastedOn",
                    "broadcastedOn", reader),
                broadcastEnd = broadcastEnd ?: throw Util.missingProperty("broadcastEnd",
                    "broadcastEnd", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                blockDuration = blockDuration,
                heightUnits = heightUnits ?: throw Util.missingProperty("heightUnits", "heightUnits",
                    reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                live = live,
                coreTitle = coreTitle ?: throw Util.missingProperty("coreTitle", "coreTitle",
                    reader),
                synopsis = synopsis,
                subline = subline,
                maturityContentRating = maturityContentRating,
                images = images,
                channel = channel,
                isLocal = isLocal,
                links = links,
                programDayDate = programDayDate,
                splitPart = splitPart,
                trackingPiano = trackingPiano,
                castAndCrew = castAndCrew
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // Reads the field once into a local, so the null check and the newInstance call use
            // the same reference even if another thread writes the field meanwhile.
            return if (localConstructor == null) {
                // The parameter types must match TeaserDto's primary constructor in order, with
                // primitive versus boxed chosen per property. They are followed by the int mask
                // and the DEFAULT_CONSTRUCTOR_MARKER type, which together select the
                // default-argument variant.
                localConstructor = TeaserDto::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, List::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    ImageMapDto::class.java, ChannelDto::class.java, Boolean::class.javaObjectType,
                    LinkDto::class.java, String::class.java, Int::class.javaPrimitiveType,
                    TrackingPiano::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
                localConstructor
            } else {
                localConstructor
            }.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),// id
                followUps,// followUps
                binaryFeatures,// binaryFeatures
                broadcastedOn ?: throw Util.missingProperty("broadcastedOn", "broadcastedOn",
                    reader),// broadcastedOn
                broadcastEnd ?: throw Util.missingProperty("broadcastEnd", "broadcastEnd",
                    reader),// broadcastEnd
                duration ?: throw Util.missingProperty("duration", "duration", reader),// duration
                blockDuration,// blockDuration
                heightUnits ?: throw Util.missingProperty("heightUnits", "heightUnits", reader),// heightUnits
                title ?: throw Util.missingProperty("title", "title", reader),// title
                live,// live
                coreTitle ?: throw Util.missingProperty("coreTitle", "coreTitle", reader),// coreTitle
                synopsis,// synopsis
                subline,// subline
                maturityContentRating,// maturityContentRating
                images,// images
                channel,// channel
                isLocal,// isLocal
                links,// links
                programDayDate,// programDayDate
                splitPart,// splitPart
                trackingPiano,// trackingPiano
                castAndCrew,// castAndCrew
                mask,// mask0
                null// serializationConstructorMarker
            )
        }
    }

    /**
     * Writes all 22 names in the same order as the option table, each through the adapter used to
     * read it. Whether pairs with null values appear in the output is governed by the writer's
     * serializeNulls setting, not by this method.
     */
    override fun toJson(writer: JsonWriter, value: TeaserDto?) {
        if (value == null) {
            // A null TeaserDto is rejected here; callers that need to write null must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("followUps")
        nullableListOfTeaserDtoAdapter.toJson(writer, value.followUps)
        writer.name("binaryFeatures")
        nullableListOfStringAdapter.toJson(writer, value.binaryFeatures)
        writer.name("broadcastedOn")
        stringAdapter.toJson(writer, value.broadcastedOn)
        writer.name("broadcastEnd")
        stringAdapter.toJson(writer, value.broadcastEnd)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("blockDuration")
        nullableIntAdapter.toJson(writer, value.blockDuration)
        writer.name("heightUnits")
        intAdapter.toJson(writer, value.heightUnits)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("live")
        nullableBooleanAdapter.toJson(writer, value.live)
        writer.name("coreTitle")
        stringAdapter.toJson(writer, value.coreTitle)
        writer.name("synopsis")
        nullableStringAdapter.toJson(writer, value.synopsis)
        writer.name("subline")
        nullableStringAdapter.toJson(writer, value.subline)
        writer.name("maturityContentRating")
        nullableStringAdapter.toJson(writer, value.maturityContentRating)
        writer.name("images")
        nullableImageMapDtoAdapter.toJson(writer, value.images)
        writer.name("channel")
        nullableChannelDtoAdapter.toJson(writer, value.channel)
        writer.name("isLocal")
        nullableBooleanAdapter.toJson(writer, value.isLocal)
        writer.name("links")
        nullableLinkDtoAdapter.toJson(writer, value.links)
        writer.name("programDayDate")
        nullableStringAdapter.toJson(writer, value.programDayDate)
        writer.name("splitPart")
        intAdapter.toJson(writer, value.splitPart)
        writer.name("trackingPiano")
        nullableTrackingPianoAdapter.toJson(writer, value.trackingPiano)
        writer.name("castAndCrew")
        nullableListOfCastAndCrewItemDtoAdapter.toJson(writer, value.castAndCrew)
        writer.endObject()
    }
}
