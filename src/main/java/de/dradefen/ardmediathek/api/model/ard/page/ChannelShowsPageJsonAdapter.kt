/*
 * Converts ChannelShowsPage to and from JSON with Moshi. Per-type adapters are built once in the
 * constructor. fromJson reads fields by name into local variables. It then builds the page
 * directly, or through a cached reflective constructor driven by a bitmask when a defaulted flag
 * is missing. toJson writes all eight fields in a fixed order.
 */
package de.dradefen.ardmediathek.api.model.ard.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.Widget
import java.lang.reflect.Constructor

@Suppress("unused")
class ChannelShowsPageJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelShowsPage>() {
  /**
   * The order of names here sets the index that selectName returns, so it must match the when
   * branches 0 to 7 in fromJson; changing one without the other assigns values to the wrong
   * fields.
   */
  @Suppress("ConvertArgumentToSet")
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "tracking",
      "trackingPiano", "widgets", "isChildContent", "personalized", "links")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "id")

  private val trackingAdapter: JsonAdapter<Tracking> = moshi.adapter(Tracking::class.java, setOf(),
      "tracking")

  private val nullableTrackingPianoAdapter: JsonAdapter<TrackingPiano?> =
      moshi.adapter(TrackingPiano::class.java, setOf(), "trackingPiano")

  private val listOfWidgetAdapter: JsonAdapter<List<Widget>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Widget::class.java), setOf(),
      "widgets")

  /**
   * The boxed Boolean type lets JSON null yield null instead of failing; isChildContent and
   * personalized share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, setOf(), "isChildContent")

  private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, setOf(), "links")

  /**
   * Filled by the first parse that needs default arguments, so later parses skip the reflective
   * lookup; concurrent first calls may each look it up and store either result.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelShowsPage>? = null

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader): ChannelShowsPage {
    // All bits set means every parameter takes its default; clearing bit 5 (0x20) or bit 6 (0x40)
    // marks isChildContent or personalized as read from the JSON.
    var mask = -1
    var id: String? = null
    var title: String? = null
    var tracking: Tracking? = null
    var trackingPiano: TrackingPiano? = null
    var widgets: List<Widget>? = null
    var isChildContent: Boolean? = null
    var personalized: Boolean? = null
    var links: Links? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required field given as JSON null throws here; a required field that is absent is only
        // caught after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> tracking = trackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking",
            "tracking", reader)
        3 -> {
          // trackingPiano was declared nullable so we don't throw up even if it's null
          trackingPiano = nullableTrackingPianoAdapter.fromJson(reader)
        }
        4 -> widgets = listOfWidgetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgets",
            "widgets", reader)
        5 -> {
          // isChildContent was declared nullable and has a default value so we don't throw up and
          // let it fall back for now.
          isChildContent = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is kept as
          // null rather than replaced by the false default.
          mask = mask and 0x20.inv()
        }
        6 -> {
          // personalized was declared nullable and has a default value so we don't throw up and
          // let it fall back for now.
          personalized = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // With both flags present, mask is the inverse of 0x60 and the plain constructor runs. If only
    // isChildContent appeared, mask is the inverse of 0x20, so bit 6 stays set and the path below
    // gives personalized its default.
    if (mask == 0x60.inv()) {
      @Suppress("UNCHECKED_CAST")
      return ChannelShowsPage(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
        trackingPiano = trackingPiano,
        widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader),
        isChildContent = isChildContent,
        personalized = personalized,
        links = links ?: throw Util.missingProperty("links", "links", reader)
      )
    } else {
      // Kotlin's synthetic default constructor takes the eight properties, then an Int mask of
      // parameters to default, then a marker argument; this type list must match it exactly.
      val constructorRef = constructorRef ?:
          ChannelShowsPage::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Tracking::class.java, TrackingPiano::class.java, List::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, Links::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the type list above, and the trailing null fills the marker slot; missing
      // required fields still throw before construction.
      return constructorRef.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
        trackingPiano,
        widgets ?: throw Util.missingProperty("widgets", "widgets", reader),
        isChildContent,
        personalized,
        links ?: throw Util.missingProperty("links", "links", reader),
        mask,
        null
      )
    }
  }

  /**
   * Every name is written, including the nullable fields, whose null values go through their
   * adapters; a null page throws unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ChannelShowsPage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("tracking")
    trackingAdapter.toJson(writer, value_.tracking)
    writer.name("trackingPiano")
    nullableTrackingPianoAdapter.toJson(writer, value_.trackingPiano)
    writer.name("widgets")
    listOfWidgetAdapter.toJson(writer, value_.widgets)
    writer.name("isChildContent")
    nullableBooleanAdapter.toJson(writer, value_.isChildContent)
    writer.name("personalized")
    nullableBooleanAdapter.toJson(writer, value_.personalized)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length of the result: 21 characters of prefix, 16 of class name, 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChannelShowsPage").append(')') }
}
