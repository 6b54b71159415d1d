/*
 * Converts HighlightsPage to and from JSON with Moshi. The constructor gets one delegate adapter
 * per property type. fromJson collects each known key into a local variable and builds the page
 * only after the object closes. toJson writes the five keys in a fixed order. Both directions
 * reject nulls.
 */
package de.dradefen.ardmediathek.api.model.ard.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.Widget

class HighlightsPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HighlightsPage>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson must follow this order; for example, "tracking" is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "links", "personalized", "tracking",
        "widgets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
        "links")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "personalized")

    private val trackingAdapter: JsonAdapter<Tracking> = moshi.adapter(Tracking::class.java,
        emptySet(), "tracking")

    private val listOfWidgetAdapter: JsonAdapter<List<Widget>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(),
            "widgets")

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, because each
     * branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): HighlightsPage {
        var id: String? = null
        var links: Links? = null
        var personalized: Boolean? = null
        var tracking: Tracking? = null
        var widgets: List<Widget>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here at once, before the object is finished, instead of being
                // reported later as a missing key.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> links = linksAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("links", "links", reader)
                2 -> personalized = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("personalized", "personalized", reader)
                3 -> tracking = trackingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                4 -> widgets = listOfWidgetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("widgets", "widgets", reader)
                -1 -> {
                    // selectName gives -1 for unknown keys. Skipping both the name and the value
                    // leaves the reader on the next key, so extra fields in the response are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject. If several required keys are missing, the first
        // one in this argument order is the one reported.
        return HighlightsPage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            links = links ?: throw Util.missingProperty("links", "links", reader),
            personalized = personalized ?: throw Util.missingProperty("personalized", "personalized", reader),
            tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
            widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
        )
    }

    /**
     * This adapter is not null-safe. Callers that write a nullable page must wrap it with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HighlightsPage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output contains all five keys in declaration order, whatever order they had when
        // they were read.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("personalized")
        booleanAdapter.toJson(writer, value.personalized)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value.tracking)
        writer.name("widgets")
        listOfWidgetAdapter.toJson(writer, value.widgets)
        writer.endObject()
    }

    /**
     * 36 is exactly the length of the result, 21 + 14 + 1 characters, so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("HighlightsPage")
        append(')')
    }
}
