/*
 * Moshi adapter for ChannelDto that has to tell "localDefault absent" apart from "localDefault is
 * null". A bit mask records which defaultable parameters were read. When all of them were read,
 * the public constructor is called directly. Otherwise Kotlin's synthetic default constructor is
 * found by reflection, cached, and passed the mask so that the missing parameters take their
 * declared defaults. The id and name fields are required and non-null in both paths.
 */
package de.dradefen.mediathek.epg.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ChannelDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "localDefault")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "localDefault")

    @Volatile
    private var constructorRef: Constructor<ChannelDto>? = null

    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("ChannelDto").append(')').toString()

    override fun fromJson(reader: JsonReader): ChannelDto {
        var localDefault: Boolean? = null
        var id: String? = null
        var name: String? = null
        // Starts with every bit set; a set bit tells the default constructor to use the
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    localDefault = nullableBooleanAdapter.fromJson(reader)
                    // -5 is all ones except bit 2 (value 4), clearing the flag for the third
                    // parameter, localDefault.
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","name":"b","localDefault":null} leaves the mask at -5, so this
        // path builds the object with localDefault null.
        if (mask0 == -5) {
            return ChannelDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                localDefault = localDefault
            )
        }
        // The parameter list mirrors the synthetic constructor: the three fields, the int mask and
        // the marker.
        val localConstructor: Constructor<ChannelDto> = this.constructorRef ?:
                ChannelDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For {"id":"a","name":"b"} the mask stays -1, bit 2 is still set, and the constructor
        // fills localDefault with false.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            localDefault,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("localDefault")
        // Null is written explicitly, so a round trip keeps null rather than falling back to
        // false.
        nullableBooleanAdapter.toJson(writer, value_.localDefault)
        writer.endObject()
    }
}
