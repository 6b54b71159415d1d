/*
 * Converts PagingResultResponse to and from JSON for any element type T, passing the elements to a
 * Moshi adapter for List<T> built from the first supplied type argument. Reading walks the object
 * once, matches each key against a fixed option table, keeps values in local nullable slots and
 * skips unknown keys. Only after the object closes does it check that all four fields appeared.
 * Writing emits the four fields in a fixed order through the same adapters, which are resolved
 * once in the constructor and reused on every call.
 */
package de.dradefen.ardmediathek.api.model.ard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PagingResultResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PagingResultResponse<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("elements", "page", "size", "total")

    /**
     * The types array must hold at least one entry, and types[0] is taken as T, so T = String
     * yields an adapter for List<String>.
     */
    private val elementsAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "elements")

    /**
     * This one Int adapter is shared by page, size and total.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

    override fun fromJson(reader: JsonReader): PagingResultResponse<T> {
        reader.beginObject()
        var elements: List<T>? = null
        var page: Int? = null
        var size: Int? = null
        var total: Int? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed there; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    elements = elementsAdapter.fromJson(reader)
                    if (elements == null) {
                        // This rejects an explicit JSON null, while a key that never appears is
                        // caught later, after endObject.
                        throw Util.unexpectedNull("elements", "elements", reader)
                    }
                }
                1 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                    page = value;
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                    size = value;
                }
                3 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                    total = value;
                }
            }
        }
        reader.endObject()
        if (elements == null) {
            throw Util.missingProperty("elements", "elements", reader)
        }
        if (page == null) {
            throw Util.missingProperty("page", "page", reader)
        }
        if (size == null) {
            throw Util.missingProperty("size", "size", reader)
        }
        if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        }
        return PagingResultResponse(elements, page, size, total)
    }

    override fun toJson(writer: JsonWriter, value: PagingResultResponse<T>?) {
        if (value == null) {
            // Null input throws, so callers that need to write nulls must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("elements")
        elementsAdapter.toJson(writer, value.elements)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String {
        val s = StringBuilder(42).append("GeneratedJsonAdapter(").append("PagingResultResponse").append(')')
            .toString()
        return s
    }
}
