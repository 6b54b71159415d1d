/*
 * Converts LocalChannelDto to and from a JSON object whose id, name and crid are required non-null
 * strings and whose localDefault is an optional nullable Boolean. Reading records in a bit mask
 * whether localDefault appeared. It then builds with the plain constructor when the key was
 * present, or with a reflected constructor that applies the Kotlin default when it was absent. The
 * reflected constructor is looked up once and cached in a volatile field that later calls share.
 */
package de.dradefen.mediathek.epg.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class LocalChannelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LocalChannelDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "crid", "localDefault")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "localDefault")

    /**
     * Filled on first use. Two threads racing here may both look it up, but each stores an
     * equivalent constructor.
     */
    @Volatile private var constructorRef: Constructor<LocalChannelDto>? = null

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("LocalChannelDto").append(')')
        }

    override fun fromJson(reader: JsonReader): LocalChannelDto {
        var id: String? = null
        var name: String? = null
        var crid: String? = null
        var localDefault: Boolean? = null

        // With all bits set, every defaultable parameter keeps its default. Bit 3 (value 8) stands
        // for localDefault, the fourth constructor parameter.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> crid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crid",
                        "crid", reader)
                3 -> {
                    localDefault = nullableBooleanAdapter.fromJson(reader)
                    // Clear the default-value bit of localDefault.
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when localDefault was in the JSON, so the primary constructor can take
        // the value as read, null included.
        if (mask1 == 0xfffffff7.toInt()) {
            return LocalChannelDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                crid = crid ?: throw Util.missingProperty("crid", "crid", reader),
                localDefault = localDefault
            )
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter list matches Kotlin's default-argument constructor: the four
            // properties, an Int mask and a marker type. Each set bit in the mask makes that
            // parameter take its default.
            localConstructor = LocalChannelDto::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // Reached with mask -1 when localDefault was absent, so bit 3 is set and the object gets
        // localDefault = false. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader), name ?: throw Util.missingProperty("name", "name", reader), crid ?: throw Util.missingProperty("crid", "crid", reader), localDefault, mask1, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalChannelDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("crid")
        stringAdapter.toJson(writer, value_.crid)
        writer.name("localDefault")
        nullableBooleanAdapter.toJson(writer, value_.localDefault)
        writer.endObject()
    }
}
