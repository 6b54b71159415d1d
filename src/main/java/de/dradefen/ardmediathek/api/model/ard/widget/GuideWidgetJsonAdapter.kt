/*
 * Reads and writes GuideWidget JSON objects whose only known key is compilations, skipping any
 * other key. The list adapter is resolved from Moshi at construction, so whatever adapter that
 * Moshi instance has for Pair decides the element format. A missing or null compilations key makes
 * fromJson throw.
 */
package de.dradefen.ardmediathek.api.model.ard.widget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GuideWidgetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GuideWidget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("compilations")

  /**
   * The nested parameterized type describes List<Pair<String, Widget>> at runtime, because erasure
   * hides the element types from a plain class reference.
   */
  private val listOfPairOfStringWidgetAdapter: JsonAdapter<List<Pair<String, Widget>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Pair::class.java, String::class.java, Widget::class.java)),
      emptySet(), "compilations")

  public override fun fromJson(reader: JsonReader): GuideWidget {
    var compilations: List<Pair<String, Widget>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown property: skip its name and value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          compilations =
              this.listOfPairOfStringWidgetAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("compilations", "compilations", reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // An empty compilations array is accepted and yields an empty list; only an absent key fails.
    return GuideWidget(
      compilations = compilations ?: throw Util.missingProperty("compilations", "compilations", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: GuideWidget?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compilations")
    this.listOfPairOfStringWidgetAdapter.toJson(writer, `value`.compilations)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GuideWidget").append(')')
  }
}
