/*
 * Converts PlayerPage objects to and from JSON objects with Moshi, handing each field to an
 * adapter that the constructor obtains once from the Moshi instance. fromJson collects the nine
 * fields by name and enforces the required ones. It then calls either the primary constructor or
 * the Kotlin default-argument constructor, depending on whether isChildContent was present.
 * writeJson emits the fields in a fixed order through the same adapters. The reflective
 * constructor is looked up only when first needed and is cached in a volatile field shared by all
 * calls.
 */
package de.dradefen.ardmediathek.api.model.ard.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.player.WidgetBase

import java.lang.reflect.Constructor

class PlayerPageJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerPage>() {
    /**
     * Cached handle to the default-argument constructor, filled by the first parse that lacks
     * isChildContent and reused afterwards. Concurrent first calls may each perform the lookup and
     * store the result.
     */
    @Volatile
    private var constructorRef: Constructor<PlayerPage>? = null
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this order; names not listed here yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fskRating", "title", "tracking", "trackingPiano", "links", "personalized", "widgets", "isChildContent")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val trackingAdapter: JsonAdapter<Tracking> = moshi.adapter(Tracking::class.java, emptySet(), "tracking")
    private val nullableTrackingPianoAdapter: JsonAdapter<TrackingPiano?> = moshi.adapter(TrackingPiano::class.java, emptySet(), "trackingPiano")
    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(), "links")
    /**
     * The primitive and boxed Boolean classes are requested separately because personalized must
     * be non-null while isChildContent may be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "personalized")
    private val listOfWidgetBaseAdapter: JsonAdapter<List<WidgetBase>> = moshi.adapter(Types.newParameterizedType(List::class.java, WidgetBase::class.java), emptySet(), "widgets")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isChildContent")
    override fun toJson(writer: JsonWriter, value: PlayerPage?) {
        writeJson(writer, value)
    }

    override fun fromJson(reader: JsonReader): PlayerPage {
        // Bits set for parameters that fall back to their default value
        var mask = -1
        var id: String? = null
        var fskRating: String? = null
        var title: String? = null
        var tracking: Tracking? = null
        var trackingPiano: TrackingPiano? = null
        var links: Links? = null
        var personalized: Boolean? = null
        var widgets: List<WidgetBase>? = null
        var isChildContent: Boolean? = null
        reader.beginObject()
        // Names are handled as they arrive, so key order in the input does not matter, and a
        // repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull.
                    // This is a different error from the missingProperty raised after the loop
                    // when the key is absent.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    fskRating = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fskRating", "fskRating", reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                3 -> {
                    tracking = trackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                }

                4 -> {
                    // trackingPiano accepts JSON null and stays null when the key is absent.
                    trackingPiano = nullableTrackingPianoAdapter.fromJson(reader)
                }

                5 -> {
                    links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
                }

                6 -> {
                    personalized = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personalized", "personalized", reader)
                }

                7 -> {
                    widgets = listOfWidgetBaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgets", "widgets", reader)
                }

                8 -> {
                    isChildContent = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 8 (value 256) marks parameter 8 as supplied: -1 with that bit
                    // cleared is -257. This happens even when the value is JSON null, so an
                    // explicit null reaches the constructor instead of the default.
                    mask = -257
                }
            }
        }
        reader.endObject()
        // isChildContent was present, so the primary constructor can be used
        if (mask == -257) {
            id ?: throw Util.missingProperty("id", "id", reader)
            fskRating ?: throw Util.missingProperty("fskRating", "fskRating", reader)
            title ?: throw Util.missingProperty("title", "title", reader)
            tracking ?: throw Util.missingProperty("tracking", "tracking", reader)
            links ?: throw Util.missingProperty("links", "links", reader)
            personalized ?: throw Util.missingProperty("personalized", "personalized", reader)
            val boolean = personalized
            widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
            return PlayerPage(id, fskRating, title, tracking, trackingPiano, links, boolean, widgets, isChildContent)
        }
        // Otherwise the synthetic constructor applies the defaults selected by the mask
        val localConstructor: Constructor<PlayerPage> = this.constructorRef ?: PlayerPage::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Tracking::class.java, TrackingPiano::class.java, Links::class.java, Boolean::class.javaPrimitiveType, List::class.java, Boolean::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The eleven slots hold the nine parameters, then the mask at index 9 and a null for the
        // DefaultConstructorMarker at index 10. With mask -1 every bit is set, so the constructor
        // substitutes the declared default for each parameter that has one.
        val args = arrayOfNulls<Any>(11)
        args[0] = id ?: throw Util.missingProperty("id", "id", reader)
        args[1] = fskRating ?: throw Util.missingProperty("fskRating", "fskRating", reader)
        args[2] = title ?: throw Util.missingProperty("title", "title", reader)
        args[3] = tracking ?: throw Util.missingProperty("tracking", "tracking", reader)
        args[4] = trackingPiano
        args[5] = links ?: throw Util.missingProperty("links", "links", reader)
        args[6] = personalized ?: throw Util.missingProperty("personalized", "personalized", reader)
        args[7] = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
        args[8] = isChildContent
        args[9] = mask
        args[10] = null
        return localConstructor.newInstance(*args)
    }

    fun writeJson(writer: JsonWriter, value_: PlayerPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The nine names are written in the same order as options, and the nullable trackingPiano
        // and isChildContent values go to their nullable adapters as they are.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("fskRating")
        stringAdapter.toJson(writer, value_.fskRating)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value_.tracking)
        writer.name("trackingPiano")
        nullableTrackingPianoAdapter.toJson(writer, value_.trackingPiano)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("personalized")
        booleanAdapter.toJson(writer, value_.personalized)
        writer.name("widgets")
        listOfWidgetBaseAdapter.toJson(writer, value_.widgets)
        writer.name("isChildContent")
        nullableBooleanAdapter.toJson(writer, value_.isChildContent)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact result length: 21 characters for the prefix, 10 for PlayerPage and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PlayerPage").append(')')
    }
}
