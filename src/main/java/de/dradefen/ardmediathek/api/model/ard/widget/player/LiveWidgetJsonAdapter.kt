/*
 * Turns a JSON object into a LiveWidget and back with Moshi, one property at a time. fromJson
 * matches each name against a fixed option table and hands each value to a per-type adapter,
 * fetched from the Moshi instance when the adapter is built. It records in an Int bitmask which
 * defaulted properties were seen. It then calls either the plain constructor or a defaults-aware
 * constructor that is found by reflection on first need and cached. toJson writes the properties
 * back under the same names in declaration order.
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

class LiveWidgetJsonAdapter(moshi: Moshi) : JsonAdapter<LiveWidget>() {
    /**
     * The position of each name here is the value selectName returns, and it is also the bit
     * cleared in fromJson for that property. Reordering this list means renumbering the when
     * branches and their masks together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "image", "synopsis", "links", "show", "broadcastedOn", "availableTo",
        "personalized", "duration", "playtime", "publicationService", "maturityContentRating",
        "targetLink", "mediaCollection", "relates", "isChildContent", "trackingPiano",
    )

    /**
     * Shared by id and title. Both are non-null strings, so fromJson checks the result for null
     * and turns a JSON null into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableTeaserImageAdapter: JsonAdapter<TeaserImage?> = moshi.adapter(TeaserImage::class.java, emptySet(), "image")
    /**
     * Reused for synopsis, broadcastedOn, availableTo, maturityContentRating and targetLink.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "synopsis")
    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(), "links")
    private val nullableTeaserShowAdapter: JsonAdapter<TeaserShow?> = moshi.adapter(TeaserShow::class.java, emptySet(), "show")
    /**
     * javaObjectType requests adapters for the boxed Boolean and Long types, so a JSON null can be
     * held as a Kotlin null. A primitive type could not hold it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "personalized")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")
    private val nullablePublisherAdapter: JsonAdapter<Publisher?> = moshi.adapter(Publisher::class.java, emptySet(), "publicationService")
    private val nullableMediaCollectionV6Adapter: JsonAdapter<MediaCollectionV6?> = moshi.adapter(MediaCollectionV6::class.java, emptySet(), "mediaCollection")
    /**
     * Types.newParameterizedType builds the List<WidgetTeaser> type, so elements are read with the
     * WidgetTeaser adapter instead of as untyped values.
     */
    private val nullableListOfWidgetTeaserAdapter: JsonAdapter<List<WidgetTeaser>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WidgetTeaser::class.java), emptySet(), "relates")
    private val nullableTrackingPianoAdapter: JsonAdapter<TrackingPiano?> = moshi.adapter(TrackingPiano::class.java, emptySet(), "trackingPiano")

    /**
     * Caches the reflective constructor used when a defaulted property was absent. It is volatile
     * so a reference stored by one thread is seen by others, and each such call repeats the lookup
     * until one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<LiveWidget>? = null

    override fun fromJson(reader: JsonReader): LiveWidget {
        reader.beginObject()

        // Every property starts as null. After the loop, null on an optional property means either
        // absent or an explicit JSON null. On id, title and links it can only mean absent, because
        // an explicit null for those throws while reading.
        var id: String? = null
        var title: String? = null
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
        var isChildContent: Boolean? = null
        var trackingPiano: TrackingPiano? = null

        // Bits that stay set mark optional properties that were absent, so their defaults apply
        var i = -1

        // Keys may arrive in any order. A key that appears twice is read twice and the later value
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are dropped together with their whole value, so extra fields
                    // in the input don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A present but null id fails here with unexpectedNull. An absent id is only
                // caught after the loop, with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> {
                    image = this.nullableTeaserImageAdapter.fromJson(reader)
                    // Clears bit 2, the index of image in the option list and in the constructor.
                    // Each optional branch below clears its own index the same way, e.g.
                    // 0xFFFFFFF7 clears bit 3 for synopsis and 0xFFFDFFFF clears bit 17 for
                    // trackingPiano.
                    i = i and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    synopsis = this.nullableStringAdapter.fromJson(reader)
                    i = i and 0xFFFFFFF7.toInt()
                }
                // links is required like id and title, so a null is rejected instead of being
                // noted in the mask.
                4 -> links = this.linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
                5 -> {
                    show = this.nullableTeaserShowAdapter.fromJson(reader)
                    i = i and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    broadcastedOn = this.nullableStringAdapter.fromJson(reader)
                    i = i and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    availableTo = this.nullableStringAdapter.fromJson(reader)
                    i = i and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    personalized = this.nullableBooleanAdapter.fromJson(reader)
                    i = i and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    duration = this.nullableLongAdapter.fromJson(reader)
                    i = i and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    playtime = this.nullableLongAdapter.fromJson(reader)
                    i = i and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    publicationService = this.nullablePublisherAdapter.fromJson(reader)
                    i = i and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    maturityContentRating = this.nullableStringAdapter.fromJson(reader)
                    i = i and 0xFFFFEFFF.toInt()
                }
                // targetLink clears no bit, so its presence never changes i or the path chosen
                // after the loop.
                13 -> targetLink = this.nullableStringAdapter.fromJson(reader)
                14 -> {
                    mediaCollection = this.nullableMediaCollectionV6Adapter.fromJson(reader)
                    i = i and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    relates = this.nullableListOfWidgetTeaserAdapter.fromJson(reader)
                    i = i and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    isChildContent = this.nullableBooleanAdapter.fromJson(reader)
                    i = i and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    trackingPiano = this.nullableTrackingPianoAdapter.fromJson(reader)
                    i = i and 0xFFFDFFFF.toInt()
                }
            }
        }

        reader.endObject()

        // -253933 is -1 with bits 2, 3, 5 through 12 and 14 through 17 cleared:
        // 4+8+32+64+128+256+512+1024+2048+4096+16384+32768+65536+131072 = 253932. So every
        // defaulted property appeared, and the plain constructor needs no defaults. If image alone
        // is missing, bit 2 stays set, i is -253929, and the reflective path below runs.
        if (i == -253933) {
            return LiveWidget(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                image = image,
                synopsis = synopsis,
                links = links ?: throw Util.missingProperty("links", "links", reader),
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
                isChildContent = isChildContent,
                trackingPiano = trackingPiano,
            )
        }

        // The parameter types list the properties in order, then an Int mask and a marker type.
        // That is the shape of the synthetic constructor Kotlin generates for filling default
        // arguments. The lookup happens only while constructorRef is still null.
        val localConstructorRef = constructorRef ?: LiveWidget::class.java.getDeclaredConstructor(
            *(arrayOf(
                String::class.java,
                String::class.java,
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
                Boolean::class.javaObjectType,
                TrackingPiano::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )),
        ).also { constructorRef = it }

        // Each bit still set in i makes the synthetic constructor use that parameter's default
        // instead of the null passed here, and the trailing null fills the marker slot. The
        // arguments are evaluated before the call, so a missing id, title or links throws
        // missingProperty first.
        return localConstructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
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
            isChildContent,
            trackingPiano,
            i,
            null,
        )
    }

    /**
     * Writes all eighteen properties in the order of the option table. Handling a null LiveWidget
     * is left to the caller, by wrapping the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LiveWidget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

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

        writer.name("isChildContent")
        nullableBooleanAdapter.toJson(writer, value_.isChildContent)

        writer.name("trackingPiano")
        nullableTrackingPianoAdapter.toJson(writer, value_.trackingPiano)

        writer.endObject()
    }

    /**
     * Text shown whenever the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(LiveWidget)"
    }
}
