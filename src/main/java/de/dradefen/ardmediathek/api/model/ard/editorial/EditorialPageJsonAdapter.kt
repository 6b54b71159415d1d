/*
 * Reads and writes EditorialPage as a JSON object with six required keys. The constructor gets one
 * Moshi adapter per distinct field type: the string adapter serves both id and title, and the
 * widget list adapter hands each element to whatever adapter Moshi holds for Widget. fromJson
 * fills nullable locals in whatever order the keys arrive, skips unknown keys, and builds the page
 * only once all six have been seen. toJson writes the fields back in declaration order. Any null
 * or missing field ends reading with an exception rather than a partial object.
 */
package de.dradefen.ardmediathek.api.model.ard.editorial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.Widget

class EditorialPageJsonAdapter(moshi: Moshi) : JsonAdapter<EditorialPage>() {
    /**
     * The index order here fixes the branch numbers in fromJson, from 0 for id through 5 for
     * widgets, so a new key has to be appended here and given its own branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "links", "personalized", "title", "tracking", "widgets")

    /**
     * This adapter is shared by id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(), "links")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "personalized")
    private val trackingAdapter: JsonAdapter<Tracking> = moshi.adapter(Tracking::class.java, emptySet(), "tracking")
    private val widgetsAdapter: JsonAdapter<List<Widget>> = moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(), "widgets")

    override fun fromJson(reader: JsonReader): EditorialPage {
        reader.beginObject()
        var id: String? = null;
        var links: Links? = null;
        var personalized: Boolean? = null;
        var title: String? = null;
        var tracking: Tracking? = null;
        var widgets: List<Widget>? = null;
        while (reader.hasNext()) {
            // For example, reading {"title":"A","extra":1} matches title as 3 and the unknown key
            // extra as -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    links = linksAdapter.fromJson(reader)
                    if (links == null) {
                        throw Util.unexpectedNull("links", "links", reader)
                    }
                }
                2 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("personalized", "personalized", reader)
                    }
                    personalized = value
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                4 -> {
                    tracking = trackingAdapter.fromJson(reader)
                    if (tracking == null) {
                        throw Util.unexpectedNull("tracking", "tracking", reader)
                    }
                }
                5 -> {
                    widgets = widgetsAdapter.fromJson(reader)
                    if (widgets == null) {
                        throw Util.unexpectedNull("widgets", "widgets", reader)
                    }
                }
            }
        }
        // The required-field checks run only after endObject, so a missing key is reported once
        // the whole object has been consumed; given {"id":"x"}, the first failure names links.
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (links == null) {
            throw Util.missingProperty("links", "links", reader)
        }
        if (personalized == null) {
            throw Util.missingProperty("personalized", "personalized", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (tracking == null) {
            throw Util.missingProperty("tracking", "tracking", reader)
        }
        if (widgets == null) {
            throw Util.missingProperty("widgets", "widgets", reader)
        }
        return EditorialPage(id, links, personalized, title, tracking, widgets)
    }

    override fun toJson(writer: JsonWriter, value: EditorialPage?) {
        if (value == null) {
            // Writing null is refused outright; wrap this adapter with nullSafe() to emit a JSON
            // null instead.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("personalized")
        booleanAdapter.toJson(writer, value.personalized)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value.tracking)
        writer.name("widgets")
        widgetsAdapter.toJson(writer, value.widgets)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label that names the adapter's target type, for use in debug output.
        val s = StringBuilder(35).append("GeneratedJsonAdapter(").append("EditorialPage").append(')').toString()
        return s
    }
}
