/*
 * Converts GuidePage to and from JSON with Moshi, handing each field to a child adapter fetched
 * once from the Moshi instance at construction. fromJson walks the object's keys and matches each
 * against a fixed options table by index. It stores values in nullable locals and builds the page
 * only after the object closes, so key order does not matter. A key present with a null value
 * fails at once, while an absent key fails only after the whole object is read. toJson writes all
 * six fields in a fixed order and rejects a null page.
 */
package de.dradefen.ardmediathek.api.model.ard.page

import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.widget.GuideWidget
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GuidePageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuidePage>() {
  /**
   * selectName returns indexes in this order, 0 for id through 5 for widgets, and the when
   * branches in fromJson depend on it; reordering these names without updating the branches would
   * send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "links", "personalized",
      "title", "tracking", "widgets")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
      "links")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "personalized")

  private val trackingAdapter: JsonAdapter<Tracking> = moshi.adapter(Tracking::class.java,
      emptySet(), "tracking")

  private val listOfGuideWidgetAdapter: JsonAdapter<List<GuideWidget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GuideWidget::class.java),
      emptySet(), "widgets")

  public override fun fromJson(reader: JsonReader): GuidePage {
    var id: String? = null
    var links: Links? = null
    // Boolean? rather than Boolean, so that a missing key can be told apart from false.
    var personalized: Boolean? = null
    var title: String? = null
    var tracking: Tracking? = null
    var widgets: List<GuideWidget>? = null
    // The reader must be at the start of an object; any other token makes beginObject throw.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so its last occurrence wins.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown property: skip its name and value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          links = this.linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
        }
        2 -> {
          personalized = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personalized",
              "personalized", reader)
        }
        3 -> {
          title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        4 -> {
          tracking = this.trackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking",
              "tracking", reader)
        }
        5 -> {
          widgets = this.listOfGuideWidgetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgets",
              "widgets", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Each required field is checked here, for example JSON with every key but widgets throws
    // missingProperty for widgets even though the other five parsed.
    return GuidePage(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      links = links ?: throw Util.missingProperty("links", "links", reader),
      personalized = personalized ?: throw Util.missingProperty("personalized", "personalized", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
      widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: GuidePage?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, `value`.id)
    writer.name("links")
    this.linksAdapter.toJson(writer, `value`.links)
    writer.name("personalized")
    this.booleanAdapter.toJson(writer, `value`.personalized)
    writer.name("title")
    this.stringAdapter.toJson(writer, `value`.title)
    writer.name("tracking")
    this.trackingAdapter.toJson(writer, `value`.tracking)
    writer.name("widgets")
    this.listOfGuideWidgetAdapter.toJson(writer, `value`.widgets)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GuidePage").append(')')
  }
}
