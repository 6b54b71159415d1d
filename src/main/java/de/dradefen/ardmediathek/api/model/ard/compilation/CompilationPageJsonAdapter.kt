/*
 * Converts CompilationPage objects to and from JSON objects with Moshi, handing each property to
 * an adapter obtained once from the Moshi instance. fromJson accepts keys in any order and
 * collects them in local variables. It then checks the required values and builds the page with
 * the plain constructor, or with the reflectively looked-up defaults constructor when
 * isChildContent is absent. toJson writes the same ten keys in a fixed order.
 */
package de.dradefen.ardmediathek.api.model.ard.compilation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import de.dradefen.ardmediathek.api.model.ard.constants.ImageType
import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.tracking.TrackingPiano
import de.dradefen.ardmediathek.api.model.ard.widget.Links
import de.dradefen.ardmediathek.api.model.ard.widget.TeaserImage
import de.dradefen.ardmediathek.api.model.ard.widget.Widget

import java.lang.reflect.Constructor

public class CompilationPageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompilationPage>() {
  /**
   * Each name's position is the index that selectName returns, so the branches in fromJson depend
   * on this order; inserting a name mid-list shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "images", "links",
      "personalized", "title", "description", "tracking", "trackingPiano", "widgets",
      "isChildContent")

  /**
   * Looked up under the name id but reused for title and description as well.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableMapOfImageTypeTeaserImageAdapter:
      JsonAdapter<Map<ImageType, TeaserImage>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, ImageType::class.java,
      TeaserImage::class.java), emptySet(), "images")

  private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
      "links")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "personalized")

  private val trackingAdapter: JsonAdapter<Tracking> = moshi.adapter(Tracking::class.java,
      emptySet(), "tracking")

  private val nullableTrackingPianoAdapter: JsonAdapter<TrackingPiano?> =
      moshi.adapter(TrackingPiano::class.java, emptySet(), "trackingPiano")

  private val listOfWidgetAdapter: JsonAdapter<List<Widget>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Widget::class.java), emptySet(), "widgets")

  /**
   * The boxed Boolean type lets isChildContent be null in the JSON, unlike the primitive adapter
   * used for personalized.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isChildContent")

  /**
   * Caches the reflective defaults constructor after its first lookup; two threads racing on that
   * first lookup would each store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CompilationPage>? = null

  public override fun fromJson(reader: JsonReader): CompilationPage {
    // Bit mask for parameters that have defaults; -1 sets every bit, meaning every defaulted
    // parameter falls back to its default, and a bit is cleared once its property is read.
    var mask0 = -1
    var id: String? = null
    var images: Map<ImageType, TeaserImage>? = null
    var links: Links? = null
    var personalized: Boolean? = null
    var title: String? = null
    var description: String? = null
    var tracking: Tracking? = null
    var trackingPiano: TrackingPiano? = null
    var widgets: List<Widget>? = null
    var isChildContent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values, whatever their shape, are skipped so that extra fields
          // do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required property fails here, while an absent key fails
          // later with missingProperty; a repeated key keeps its last value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // images and trackingPiano accept null and have no mask bit, so an absent key simply
          // leaves them null.
          images = nullableMapOfImageTypeTeaserImageAdapter.fromJson(reader)
        }
        2 -> {
          links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links",
              reader)
        }
        3 -> {
          personalized = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("personalized",
              "personalized", reader)
        }
        4 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        5 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
        }
        6 -> {
          tracking = trackingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking",
              "tracking", reader)
        }
        7 -> trackingPiano = nullableTrackingPianoAdapter.fromJson(reader)

        8 -> {
          widgets = listOfWidgetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgets",
              "widgets", reader)
        }
        9 -> {
          isChildContent = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 9 (0x200) for the tenth constructor parameter: 0xffffffff becomes
          // 0xfffffdff, so an explicit null still counts as supplied.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when isChildContent appeared; input without that key keeps mask0 at -1 and takes
    // the reflective branch, so the class's own default applies.
    if (mask0 == 0xfffffdff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CompilationPage(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          images = images,
          links = links ?: throw Util.missingProperty("links", "links", reader),
          personalized = personalized ?: throw Util.missingProperty("personalized", "personalized",
              reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          tracking = tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
          trackingPiano = trackingPiano,
          widgets = widgets ?: throw Util.missingProperty("widgets", "widgets", reader),
          isChildContent = isChildContent
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CompilationPage> = this.constructorRef ?:
          CompilationPage::class.java.getDeclaredConstructor(String::class.java,
          Map::class.java, Links::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, Tracking::class.java, TrackingPiano::class.java, List::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The last two arguments are the mask, which tells the constructor which parameters take
      // defaults, and the null marker that its signature requires.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          images,
          links ?: throw Util.missingProperty("links", "links", reader),
          personalized ?: throw Util.missingProperty("personalized", "personalized", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          tracking ?: throw Util.missingProperty("tracking", "tracking", reader),
          trackingPiano,
          widgets ?: throw Util.missingProperty("widgets", "widgets", reader),
          isChildContent,
          mask0,
          null
      )
    }
  }

  /**
   * Writes each property under the name fromJson reads, so the output parses back; a null page
   * throws instead of being written as null.
   */
  public override fun toJson(writer: JsonWriter, value: CompilationPage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("images")
    nullableMapOfImageTypeTeaserImageAdapter.toJson(writer, value.images)
    writer.name("links")
    linksAdapter.toJson(writer, value.links)
    writer.name("personalized")
    booleanAdapter.toJson(writer, value.personalized)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("tracking")
    trackingAdapter.toJson(writer, value.tracking)
    writer.name("trackingPiano")
    nullableTrackingPianoAdapter.toJson(writer, value.trackingPiano)
    writer.name("widgets")
    listOfWidgetAdapter.toJson(writer, value.widgets)
    writer.name("isChildContent")
    nullableBooleanAdapter.toJson(writer, value.isChildContent)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CompilationPage").append(')')
      }
}
