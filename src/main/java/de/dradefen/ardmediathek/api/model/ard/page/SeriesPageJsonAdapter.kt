/*
 * Converts SeriesPage to and from JSON with Moshi. The delegate adapters are fetched once at
 * construction and reused for every call. fromJson gathers each known key into a local variable
 * and builds the page after the object ends. toJson writes all eight keys in a fixed order.
 * Required and optional properties differ only in their checks: required ones throw on a JSON null
 * or a missing key, while optional ones accept both and stay null.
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
import de.dradefen.ardmediathek.api.model.ard.widget.Publisher
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserImage
import de.dradefen.ardmediathek.api.model.ard.widget.Widget

class SeriesPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SeriesPage>() {
    /**
     * The indexes drive the when in fromJson: "publicationService" is 6 and "links" is 7.
     * Reordering this list means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "synopsis", "image", "title", "tracking",
        "widgets", "publicationService", "links")

    /**
     * Used for both id and title, since both are non-null Strings. The "id" argument only names
     * the property in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Comes from the same String lookup as stringAdapter. Only the declared nullability differs,
     * and fromJson decides whether a null result counts as an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "synopsis")

    private val nullableTeaserImageAdapter: JsonAdapter<TeaserImage?> =
        moshi.adapter(TeaserImage::class.java, emptySet(), "image")

    private val trackingAdapter: JsonAdapter<Tracking> = moshi.adapter(Tracking::class.java,
        emptySet(), "tracking")

    private val listOfWidgetAdapter: JsonAdapter<List<Widget>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), emptySet(),
            "widgets")

    private val nullablePublisherAdapter: JsonAdapter<Publisher?> =
        moshi.adapter(Publisher::class.java, emptySet(), "publicationService")

    private val nullableLinksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java,
        emptySet(), "links")

    override fun fromJson(reader: JsonReader): SeriesPage {
        var id: String? = null
        var synopsis: String? = null
        var image: TeaserImage? = null
        var title: String? = null
        var tracking: Tracking? = null
        var widgets: List<Widget>? = null
        var publicationService: Publisher? = null
        var links: Links? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // Optional properties keep whatever the delegate returns, so "synopsis": null and
                // a missing synopsis key both end up as null.
                1 -> synopsis = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableTeaserImageAdapter.fromJson(reader)
                // title shares stringAdapter with id and gets the same non-null check.
                3 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> tracking = trackingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tracking", "tracking", reader)
                5 -> widgets = listOfWidgetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("widgets", "widgets", reader)
                6 -> publicationService = nullablePublisherAdapter.fromJson(reader)
                7 -> links = nullableLinksAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1. Both the name and the value are consumed so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id, title, tracking and widgets are checked for absence. For example, a body with
        // just those four keys still builds a page, with the other four properties null.
        return SeriesPage(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            synopsis = synopsis,
            image = image,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
            widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader),
            publicationService = publicationService,
            links = links
        )
    }

    /**
     * Like the HighlightsPage adapter, this one throws on a null page unless it is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SeriesPage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("synopsis")
        // The synopsis key is written even when its value is null. How null is encoded is left to
        // the delegate adapter.
        nullableStringAdapter.toJson(writer, value.synopsis)
        writer.name("image")
        nullableTeaserImageAdapter.toJson(writer, value.image)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value.tracking)
        writer.name("widgets")
        listOfWidgetAdapter.toJson(writer, value.widgets)
        writer.name("publicationService")
        nullablePublisherAdapter.toJson(writer, value.publicationService)
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    /**
     * 32 is exactly the length of the result, 21 + 10 + 1 characters, so the builder does not need
     * to grow.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("SeriesPage")
        append(')')
    }
}
