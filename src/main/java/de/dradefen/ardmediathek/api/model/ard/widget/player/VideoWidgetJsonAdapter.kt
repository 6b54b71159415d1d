/*
 * Converts VideoWidget objects to and from JSON with Moshi, handing each property to an adapter
 * for its type that is obtained once from the Moshi instance when the adapter is built. Writing
 * emits all nineteen keys in a fixed order. Reading matches each key by its index in options,
 * fills local variables and records in the bitmask mask0 which defaulted properties were seen.
 * Once the object is closed, the required values are checked. The result is then built with the
 * plain constructor, or, when some defaulted property was absent, with a constructor found by
 * reflection that applies the Kotlin defaults and is cached in constructorRef.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import de.dradefen.ardmediathek.api.model.ard.widget.player.MediaCollectionV6

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.Publisher
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserImage
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserShow
import de.dradefen.ardmediathek.api.model.ard.widget.WidgetTeaser

import java.lang.reflect.Constructor

class VideoWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<VideoWidget>() {
    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * depend on this exact order; reordering or inserting a name would map JSON keys to the wrong
     * properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "blockedByFsk",
            "isChildContent",
            "image",
            "synopsis",
            "links",
            "show",
            "broadcastedOn",
            "availableTo",
            "personalized",
            "duration",
            "playtime",
            "publicationService",
            "maturityContentRating",
            "targetLink",
            "mediaCollection",
            "relates",
            "trackingPiano"
        )
    /**
     * Shared by id and title; both are non-null, so fromJson rejects a JSON null read through this
     * adapter instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "blockedByFsk")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isChildContent")

    private val nullableTeaserImageAdapter: JsonAdapter<TeaserImage?> =
        moshi.adapter(TeaserImage::class.java, emptySet(), "image")

    /**
     * One instance serves synopsis, broadcastedOn, availableTo, maturityContentRating and
     * targetLink, and each of them keeps a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "synopsis")

    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(), "links")

    private val nullableTeaserShowAdapter: JsonAdapter<TeaserShow?> =
        moshi.adapter(TeaserShow::class.java, emptySet(), "show")

    /**
     * Used for both duration and playtime, read as boxed Long so that an absent or null value can
     * stay null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

    private val nullablePublisherAdapter: JsonAdapter<Publisher?> =
        moshi.adapter(Publisher::class.java, emptySet(), "publicationService")

    private val nullableMediaCollectionV6Adapter: JsonAdapter<MediaCollectionV6?> =
        moshi.adapter(MediaCollectionV6::class.java, emptySet(), "mediaCollection")

    /**
     * Built from the parameterized type List<WidgetTeaser> so that Moshi resolves an element
     * adapter for WidgetTeaser rather than treating the list as raw.
     */
    private val nullableListOfWidgetTeaserAdapter: JsonAdapter<List<WidgetTeaser>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WidgetTeaser::class.java
            ),
            emptySet(),
            "relates"
        )

    private val nullableTrackingPianoAdapter: JsonAdapter<TrackingPiano?> =
        moshi.adapter(TrackingPiano::class.java, emptySet(), "trackingPiano")

    /**
     * Caches the default-applying constructor that fromJson finds by reflection; volatile so a
     * reference stored by one thread is visible to others, and if two threads race, both look it
     * up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VideoWidget>? = null

    override fun toJson(writer: JsonWriter, value_: VideoWidget?) {
        // Nulls are refused here; a caller that needs null support wraps this adapter with
        // nullSafe(), which handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nineteen names are written in the same order as options; whether the name of a null
        // value actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("blockedByFsk")
        booleanAdapter.toJson(writer, value_.blockedByFsk)
        writer.name("isChildContent")
        nullableBooleanAdapter.toJson(writer, value_.isChildContent)
        writer.name("image")
        nullableTeaserImageAdapter.toJson(writer, value_.image)
        writer.name("synopsis")
        nullableStringAdapter.toJson(writer, value_.synopsis)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("show")
        nullableTeaserShowAdapter.toJson(writer, value_.show)
        writer.name("broadcastedOn")
        nullableStringAdapter.toJson(writer, value_.broadcastedOn)
        writer.name("availableTo")
        nullableStringAdapter.toJson(writer, value_.availableTo)
        writer.name("personalized")
        nullableBooleanAdapter.toJson(writer, value_.personalized)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.name("playtime")
        nullableLongAdapter.toJson(writer, value_.playtime)
        writer.name("publicationService")
        nullablePublisherAdapter.toJson(writer, value_.publicationService)
        writer.name("maturityContentRating")
        nullableStringAdapter.toJson(writer, value_.maturityContentRating)
        writer.name("targetLink")
        nullableStringAdapter.toJson(writer, value_.targetLink)
        writer.name("mediaCollection")
        nullableMediaCollectionV6Adapter.toJson(writer, value_.mediaCollection)
        writer.name("relates")
        nullableListOfWidgetTeaserAdapter.toJson(writer, value_.relates)
        writer.name("trackingPiano")
        nullableTrackingPianoAdapter.toJson(writer, value_.trackingPiano)
        writer.endObject()
    }

    /**
     * Reads one JSON object and builds a VideoWidget; throws if id, title, blockedByFsk or links
     * is absent or explicitly null.
     */
    override fun fromJson(reader: JsonReader): VideoWidget {
        var localConstructor: Constructor<VideoWidget>?
        reader.beginObject()
        // Starts with every bit set; reading a property that has a default clears its bit, so a
        // bit still set later tells the Kotlin default-argument constructor to use the default for
        // that parameter.
        var mask0 = -1
        var id: String? = null
        var title: String? = null
        var blockedByFsk: Boolean? = null
        var isChildContent: Boolean? = null
        var image: TeaserImage? = null
        var synopsis: String? = null
        var links: Links? = null
        var show: TeaserShow? = null
        var broadcastedOn: String? = null
        var availableTo: String? = null
        var personalized: Boolean? = null
        var duration: Long? = null
        var playtime: Long? = null
        var publicationService: Publisher? = null
        var maturityContentRating: String? = null
        var targetLink: String? = null
        var mediaCollection: MediaCollectionV6? = null
        var relates: List<WidgetTeaser>? = null
        var trackingPiano: TrackingPiano? = null
        // A key that appears twice is read twice and the later value wins, because each branch
        // simply reassigns its variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required property fails at once with unexpectedNull; an absent
                // required property is caught only after the loop, by missingProperty.
                0 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> {
                    blockedByFsk =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("blockedByFsk", "blockedByFsk", reader)
                }
                // Bit 3 matches option index 3; the bit is cleared even for an explicit JSON null,
                // so that null reaches the constructor instead of the default.
                3 -> {
                    isChildContent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    image = nullableTeaserImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    synopsis = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    links = linksAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("links", "links", reader)
                }
                7 -> {
                    show = nullableTeaserShowAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    broadcastedOn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    availableTo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    personalized = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    duration = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    playtime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    publicationService = nullablePublisherAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    maturityContentRating = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                // Unlike the other optional properties, targetLink clears no bit, so bit 15 stays
                // set in every mask and is part of the value tested after the loop.
                15 -> {
                    targetLink = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    mediaCollection = nullableMediaCollectionV6Adapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    relates = nullableListOfWidgetTeaserAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    trackingPiano = nullableTrackingPianoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfff88047 has exactly bits 0, 1, 2, 6 and 15 set (id, title, blockedByFsk, links and
        // targetLink) plus bits 19 and up; all fourteen bits of the defaulted properties must be
        // cleared, so each of those keys must have appeared. For example, JSON with only the four
        // required keys leaves mask0 at -1, fails this test and takes the reflective path.
        if (mask0 == 0xfff88047.toInt()) {
            // All properties with defaults were read, call the primary constructor
            return VideoWidget(
                id = (id ?: throw Util.missingProperty("id", "id", reader)),
                title = (title ?: throw Util.missingProperty("title", "title", reader)),
                blockedByFsk = (blockedByFsk ?: throw Util.missingProperty(
                    "blockedByFsk",
                    "blockedByFsk",
                    reader
                )),
                isChildContent = isChildContent,
                image = image,
                synopsis = synopsis,
                links = (links ?: throw Util.missingProperty("links", "links", reader)),
                show = show,
                broadcastedOn = broadcastedOn,
                availableTo = availableTo,
                personalized = personalized,
                duration = duration,
                playtime = playtime,
                publicationService = publicationService,
                maturityContentRating = maturityContentRating,
                targetLink = targetLink,
                mediaCollection = mediaCollection,
                relates = relates,
                trackingPiano = trackingPiano
            )
        }
        // Reflective variant
        localConstructor = this.constructorRef
        if (localConstructor == null) {
            // Looks up the synthetic constructor Kotlin generates for default arguments: the
            // nineteen property types, then an Int mask and the marker class; these types must
            // match VideoWidget's parameters in order, or getDeclaredConstructor throws.
            localConstructor = VideoWidget::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                TeaserImage::class.java,
                String::class.java,
                Links::class.java,
                TeaserShow::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Publisher::class.java,
                String::class.java,
                String::class.java,
                MediaCollectionV6::class.java,
                List::class.java,
                TrackingPiano::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // mask0 is passed unchanged, so every property whose bit is still set gets its Kotlin
        // default regardless of the null handed in here, and the trailing null fills the marker
        // parameter; required values are checked again because this path is also reached when they
        // are missing.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            blockedByFsk ?: throw Util.missingProperty("blockedByFsk", "blockedByFsk", reader),
            isChildContent,
            image,
            synopsis,
            links ?: throw Util.missingProperty("links", "links", reader),
            show,
            broadcastedOn,
            availableTo,
            personalized,
            duration,
            playtime,
            publicationService,
            maturityContentRating,
            targetLink,
            mediaCollection,
            relates,
            trackingPiano,
            mask0,
            null
        )
    }

    override fun toString(): String {
        // The capacity 33 equals the length of the built text: "GeneratedJsonAdapter(" (21) plus
        // "VideoWidget" (11) plus ")" (1).
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("VideoWidget").append(')')
        }
    }
}
