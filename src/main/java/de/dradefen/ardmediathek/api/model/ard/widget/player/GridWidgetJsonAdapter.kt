/*
 * Converts GridWidget to and from JSON with Moshi, handing each property to an adapter for its
 * type taken from the shared Moshi instance. toJson writes all twelve properties in a fixed order.
 * fromJson reads keys in any order into local variables and records in an Int bit mask which
 * optional keys appeared. It then builds the object either through the plain constructor or, when
 * an optional key was absent, through the Kotlin default-argument constructor found by reflection
 * and cached in constructorRef, so the declared defaults apply.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.internal.Util

import de.dradefen.ardmediathek.api.model.ard.widget.ContentPage
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserImage
import de.dradefen.ardmediathek.api.model.ard.widget.WidgetTeaser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

/**
 * The casts such as MutableMap::class.java as Class<Any?> further down are unchecked, and this
 * keeps them from raising warnings.
 */
@Suppress("unchecked_cast")
class GridWidgetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GridWidget>() {
    /**
     * selectName returns the index of a name in this list, so the order must match branches 0 to
     * 11 in fromJson and the bit that each branch clears.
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
        "compilationType",
        "swipeable"
    )

    /**
     * This single nullable String adapter serves description, size and compilationType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )

    private val nullableContentPageAdapter: JsonAdapter<ContentPage?> = moshi.adapter(
        ContentPage::class.java, emptySet(), "pagination"
    )

    /**
     * Non-null Boolean adapter for personalized and titleVisible; fromJson turns a JSON null read
     * through it into an unexpectedNull error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "personalized"
    )

    /**
     * Used for both required strings, id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * Map and List are requested as parameterized types so that the key, value and element types
     * reach Moshi.
     */
    private val nullableMapOfStringTeaserImageAdapter: JsonAdapter<Map<String, TeaserImage>?> =
        moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java, String::class.java,
                TeaserImage::class.java
            ),
            emptySet(), "images")

    private val nullableLinksAdapter: JsonAdapter<Links?> = moshi.adapter(
        Links::class.java, emptySet(), "LinksObject"
    )

    private val listOfWidgetTeaserAdapter: JsonAdapter<List<WidgetTeaser>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WidgetTeaser::class.java),
        emptySet(), "teasers")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "swipeable")

    @Volatile
    private var constructorRef: Constructor<GridWidget>? = null

    override fun toJson(writer: JsonWriter, value_: GridWidget?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under its own name even when its value is null. Whether the
        // null is emitted or dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("pagination")
        nullableContentPageAdapter.toJson(writer, value_.pagination)

        writer.name("personalized")
        booleanAdapter.toJson(writer, value_.personalized)

        writer.name("LinksObject")
        nullableLinksAdapter.toJson(writer, value_.LinksObject)

        writer.name("images")
        nullableMapOfStringTeaserImageAdapter.toJson(writer, value_.images)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("size")
        nullableStringAdapter.toJson(writer, value_.size)

        writer.name("teasers")
        listOfWidgetTeaserAdapter.toJson(writer, value_.teasers)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("titleVisible")
        booleanAdapter.toJson(writer, value_.titleVisible)

        writer.name("compilationType")
        nullableStringAdapter.toJson(writer, value_.compilationType)

        writer.name("swipeable")
        nullableBooleanAdapter.toJson(writer, value_.swipeable)

        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GridWidget").append(')')
    }

    override fun fromJson(reader: JsonReader): GridWidget {
        var constructorMarker: Int
        reader.beginObject()
        // -1 sets all 32 bits. Each optional key that is seen clears its own bit: pagination bit
        // 1, personalized 2, LinksObject 3, images 4, description 5, size 6, titleVisible 9,
        // compilationType 10 and swipeable 11. The required id, teasers and title leave bits 0, 7
        // and 8 set.
        constructorMarker = -1

        var idField: String? = null
        var paginationField: ContentPage? = null // Nullable, default = null
        // When this key is absent its bit stays set, and the default constructor substitutes the
        // declared default, so this placeholder does not decide the result.
        var personalizedField: Boolean = false
        var linksObjectField: Links? = null // Nullable, default = null
        var imagesField: Map<String, TeaserImage>? = null // Nullable, default = null
        var descriptionField: String? = null // Nullable, default = null
        var sizeField: String? = null //Nullable, default = null
        var teasersField: List<WidgetTeaser>? = null
        var titleField: String? = null
        var titleVisibleField: Boolean = false
        var compilationTypeField: String? = null // Nullable, default = null
        var swipeableField: Boolean? = null // Nullable, default = null

        // A repeated key is read again and its last value wins; clearing the same bit twice
        // changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not listed in options are skipped along with their values, so extra
                    // JSON fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required key fails here with unexpectedNull. An absent key
                // fails later with missingProperty, when the object is built.
                0 -> idField = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> {
                    paginationField = nullableContentPageAdapter.fromJson(reader)
                    constructorMarker = constructorMarker and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    personalizedField = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personalized", "personalized",
                            reader)

                    constructorMarker = constructorMarker and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    linksObjectField = nullableLinksAdapter.fromJson(reader)
                    constructorMarker = constructorMarker and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    imagesField = nullableMapOfStringTeaserImageAdapter.fromJson(reader)
                    constructorMarker = constructorMarker and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    descriptionField = nullableStringAdapter.fromJson(reader)
                    constructorMarker = constructorMarker and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    sizeField = nullableStringAdapter.fromJson(reader)
                    constructorMarker = constructorMarker and 0xFFFFFFBF.toInt()
                }
                7 -> teasersField = listOfWidgetTeaserAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teasers", "teasers",
                        reader)
                8 -> titleField = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                9 -> {
                    titleVisibleField = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("titleVisible",
                            "titleVisible", reader)
                    constructorMarker = constructorMarker and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    compilationTypeField = nullableStringAdapter.fromJson(reader)
                    constructorMarker = constructorMarker and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    // A JSON null still clears the bit, so the property becomes null rather than
                    // its default. For swipeable, an explicit null yields null while an absent key
                    // yields true.
                    swipeableField = nullableBooleanAdapter.fromJson(reader)
                    constructorMarker = constructorMarker and 0xFFFFF7FF.toInt()
                }
            }
        }
        // After the object ends, the mask equals 0xFFFFF181 only if all nine optional bits were
        // cleared, leaving just bits 12 to 31 and the required bits 0, 7 and 8. Example: if only
        // swipeable was absent, bit 11 remains set, the mask is 0xFFFFF981, and the reflective
        // path is taken.
        reader.endObject()
        // All optional fields were present, so the primary constructor can be used directly
        if (constructorMarker == 0xFFFFF181.toInt()) {
            return GridWidget(
                idField ?: throw Util.missingProperty("id", "id", reader),
                paginationField,
                personalizedField,
                linksObjectField,
                imagesField,
                descriptionField,
                sizeField,
                teasersField ?: throw Util.missingProperty("teasers",
                    "teasers", reader),
                titleField ?: throw Util.missingProperty("title", "title", reader),
                titleVisibleField,
                compilationTypeField,
                swipeableField
            )
        }

        var constructor = constructorRef
        // The parameter classes follow GridWidget's constructor in order. Map and List appear as
        // their erased interface classes, and swipeable appears as the boxed Boolean because it is
        // nullable.
        if (constructor == null) {
            val paramsList = mutableListOf<Class<*>>()
            paramsList.add(String::class.java)
            paramsList.add(ContentPage::class.java)
            paramsList.add(Boolean::class.javaPrimitiveType!!)
            paramsList.add(Links::class.java)
            paramsList.add(MutableMap::class.java as Class<Any?>)
            paramsList.add(String::class.java)
            paramsList.add(String::class.java)
            paramsList.add(MutableList::class.java as Class<Any?>)
            paramsList.add(String::class.java)
            paramsList.add(Boolean::class.javaPrimitiveType!!)
            paramsList.add(String::class.java)
            paramsList.add(Boolean::class.javaObjectType)

            // The trailing Int mask and the marker type select the Kotlin constructor that applies
            // the default for every parameter whose mask bit is set.
            paramsList.add(Int::class.javaPrimitiveType!!)
            paramsList.add(Util.DEFAULT_CONSTRUCTOR_MARKER!!)

            constructor = GridWidget::class.java.getDeclaredConstructor(
                *paramsList.toTypedArray()
            ).also { constructorRef = it }
        }

        // The mask is passed unchanged, so every optional key that was absent receives its
        // declared default, and null fills the marker slot. The required properties are still
        // checked here, because the mask does not cover them.
        return constructor.newInstance(
            idField ?: throw Util.missingProperty("id", "id", reader),
            paginationField,
            personalizedField,
            linksObjectField,
            imagesField,
            descriptionField,
            sizeField,
            teasersField ?: throw Util.missingProperty("teasers",
                "teasers", reader),
            titleField ?: throw Util.missingProperty("title", "title", reader),
            titleVisibleField,
            compilationTypeField,
            swipeableField,
            constructorMarker,
            null
        )
    }
}
