/*
 * Reads and writes Widget as a JSON object whose keys match its thirteen properties. fromJson
 * collects each known key into a local, skips unknown keys, and records in an int bit mask which
 * defaulted properties were actually present. After the object closes, it calls Widget's
 * default-argument constructor through reflection and passes that mask, so absent properties get
 * their declared defaults. id, teasers, title and type must appear and must not be null. toJson
 * writes each property under its own key in declaration order.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class WidgetJsonAdapter(moshi: Moshi) : JsonAdapter<Widget>() {

    /**
     * Key order fixes the indices selectName returns below. Each index also matches the
     * constructor parameter position, and so the mask bit, of that property, so reordering either
     * keys or properties breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "pagination",
        "personalized",
        "LinksObject",
        "images",
        "description",
        "size",
        "teasers",
        "title",
        "titleVisible",
        "type",
        "compilationType",
        "swipeable"
    )

    /**
     * Shared by the three required strings id, title and type. The optional strings description,
     * size and compilationType share the nullable string adapter below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableContentPageAdapter: JsonAdapter<ContentPage?> = moshi.adapter(ContentPage::class.java, emptySet(), "pagination")

    /**
     * Built for the primitive boolean type, yet fromJson can still return null for a JSON null.
     * That is why the personalized and titleVisible reads end in a null check.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "personalized")

    private val nullableLinksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java, emptySet(), "LinksObject")

    private val nullableMapOfStringTeaserImageAdapter: JsonAdapter<Map<String, TeaserImage>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, TeaserImage::class.java), emptySet(), "images")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val listOfWidgetTeaserAdapter: JsonAdapter<List<WidgetTeaser>> = moshi.adapter(Types.newParameterizedType(List::class.java, WidgetTeaser::class.java), emptySet(), "teasers")

    /**
     * Uses the boxed Boolean type so that an explicit null for swipeable can be read and kept.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "swipeable")

    @Volatile
    private var constructorRef: Constructor<Widget>? = null

    override fun fromJson(reader: JsonReader): Widget {
        var id: String? = null
        var pagination: ContentPage? = null
        var personalized: Boolean = false
        var LinksObject: Links? = null
        var images: Map<String, TeaserImage>? = null
        var description: String? = null
        var size: String? = null
        var teasers: List<WidgetTeaser>? = null
        var title: String? = null
        var titleVisible: Boolean = false
        var type: String? = null
        var compilationType: String? = null
        var swipeable: Boolean? = null

        // Every bit starts set, which means use the default; reading a defaulted property clears
        // its bit. Bits 0, 7, 8 and 10 stay set, but those parameters have no default, so the
        // value passed for them is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    pagination = nullableContentPageAdapter.fromJson(reader)
                    // 0xfffffffd clears bit 1, matching pagination's place as the second
                    // constructor parameter. An explicit JSON null still clears the bit and passes
                    // null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    personalized = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("personalized", "personalized", reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    LinksObject = nullableLinksAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    images = nullableMapOfStringTeaserImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    size = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                // Required properties clear no bit. A JSON null fails here, while a missing key is
                // caught only after the whole object has been read.
                7 ->
                    teasers = listOfWidgetTeaserAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teasers", "teasers", reader)

                8 ->
                    title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                9 -> {
                    titleVisible = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("titleVisible", "titleVisible", reader)

                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 ->
                    type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                11 -> {
                    compilationType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    swipeable = nullableBooleanAdapter.fromJson(reader)
                    // Example: {"swipeable": null} clears bit 12, so the constructor stores null
                    // instead of the default true. Leaving the key out keeps bit 12 set and yields
                    // true.
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the thirteen property types, then the int mask, then the marker
        // class, which is the shape of Kotlin's default-argument constructor. It must match
        // Widget's property types and order exactly.
        val localConstructor: Constructor<Widget> = constructorRef ?:
            Widget::class.java.getDeclaredConstructor(
                String::class.java,
                ContentPage::class.java,
                Boolean::class.javaPrimitiveType,
                Links::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Required values are checked in argument order, so an object missing both id and title
        // reports id. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            pagination,
            personalized,
            LinksObject,
            images,
            description,
            size,
            teasers ?: throw Util.missingProperty("teasers", "teasers", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            titleVisible,
            type ?: throw Util.missingProperty("type", "type", reader),
            compilationType,
            swipeable,
            mask0,
            null
        )
    }

    /**
     * Writes each property under its key in declaration order and passes null ones to their
     * nullable adapters. A null Widget itself is rejected unless the adapter is wrapped with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Widget?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("pagination")
        nullableContentPageAdapter.toJson(writer, value.pagination)
        writer.name("personalized")
        booleanAdapter.toJson(writer, value.personalized)
        writer.name("LinksObject")
        nullableLinksAdapter.toJson(writer, value.LinksObject)
        writer.name("images")
        nullableMapOfStringTeaserImageAdapter.toJson(writer, value.images)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.size)
        writer.name("teasers")
        listOfWidgetTeaserAdapter.toJson(writer, value.teasers)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("titleVisible")
        booleanAdapter.toJson(writer, value.titleVisible)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("compilationType")
        nullableStringAdapter.toJson(writer, value.compilationType)
        writer.name("swipeable")
        nullableBooleanAdapter.toJson(writer, value.swipeable)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Widget").append(')')
    }
}
