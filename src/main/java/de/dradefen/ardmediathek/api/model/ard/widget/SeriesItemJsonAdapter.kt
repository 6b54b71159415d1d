/*
 * Reads and writes SeriesItem JSON through Moshi, passing each field to an adapter for its type
 * that is fetched once at construction. fromJson keeps every recognized key in a nullable local
 * and records in an int mask which of the two optional keys appeared. If both appeared, it calls
 * the normal constructor. Otherwise it calls Kotlin's defaults constructor with the mask, so
 * absent optional fields take their declared defaults. That constructor is found by reflection on
 * first need and cached in a volatile field reused by later calls, and toJson writes all seven
 * keys in declaration order.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeriesItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeriesItem>() {
    /**
     * selectName returns each key's position, 0 to 6, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coreAssetType", "title",
        "synopsis", "duration", "links", "binaryFeatures", "maturityContentRating")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "coreAssetType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "duration")

    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
        "links")

    /**
     * Built with Types.newParameterizedType so Moshi resolves an adapter for List<String> and not
     * a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "binaryFeatures")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "maturityContentRating")

    @Volatile
    private var constructorRef: Constructor<SeriesItem>? = null

    override fun fromJson(reader: JsonReader): SeriesItem {
        // Every bit starts set, and a set bit makes the defaults constructor use the declared
        // default for the parameter at that position; only bits 5 and 6, for binaryFeatures and
        // maturityContentRating, are ever cleared.
        var mask = -1
        var coreAssetType: String? = null
        var title: String? = null
        var synopsis: String? = null
        var duration: Long? = null
        var links: Links? = null
        var binaryFeatures: List<String>? = null
        var maturityContentRating: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coreAssetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coreAssetType", "coreAssetType", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                2 -> {
                    synopsis = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "synopsis", "synopsis", reader)
                }
                3 -> {
                    duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                }
                4 -> {
                    links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
                        "links", reader)
                }
                5 -> {
                    binaryFeatures = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 5: -1 and 0xffffffdf gives 0xffffffdf, which marks binaryFeatures
                    // as present even when its value was JSON null, so it stays null instead of
                    // becoming an empty list.
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    maturityContentRating = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6 in the same way for maturityContentRating.
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present, so the primary constructor can be used
        if (mask == 0xffffff9f.toInt()) {
            return SeriesItem(
                coreAssetType = coreAssetType ?: throw
                    Util.missingProperty("coreAssetType", "coreAssetType", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                synopsis = synopsis ?: throw Util.missingProperty("synopsis", "synopsis", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                links = links ?: throw Util.missingProperty("links", "links", reader),
                binaryFeatures = binaryFeatures,
                maturityContentRating = maturityContentRating
            )
        } else {
            // The parameter types mirror the seven properties, with duration as a primitive long,
            // followed by the int mask and the marker type that Kotlin's defaults constructor
            // takes.
            val localConstructor: Constructor<SeriesItem> = this.constructorRef ?:
            SeriesItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Long::class.javaPrimitiveType, Links::class.java,
                List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Required fields are still checked first, so a missing title throws before the
            // constructor runs; mask selects which optional fields get defaults, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                coreAssetType ?: throw Util.missingProperty("coreAssetType",
                    "coreAssetType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                synopsis ?: throw Util.missingProperty("synopsis", "synopsis",
                    reader),
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                links ?: throw Util.missingProperty("links", "links", reader),
                binaryFeatures,
                maturityContentRating,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SeriesItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coreAssetType")
        stringAdapter.toJson(writer, value.coreAssetType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("synopsis")
        stringAdapter.toJson(writer, value.synopsis)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("binaryFeatures")
        nullableListOfStringAdapter.toJson(writer, value.binaryFeatures)
        writer.name("maturityContentRating")
        nullableStringAdapter.toJson(writer, value.maturityContentRating)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of the text appended below.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SeriesItem").append(')')
    }
}
