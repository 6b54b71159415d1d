/*
 * Reads a guide widget from JSON whose outer object's first value is an object mapping names to
 * widgets. Each entry is parsed with Moshi's Widget adapter and kept as a name-widget pair in
 * document order, and entries that parse to null are dropped. Every member after the first is
 * skipped, and writing JSON is unsupported.
 */
package de.dradefen.ardmediathek.api.utils

import android.util.Log
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import de.dradefen.ardmediathek.api.model.ard.widget.GuideWidget
import de.dradefen.ardmediathek.api.model.ard.widget.Widget

class GuideWidgetDeserializer(private val moshi: Moshi) : JsonAdapter<GuideWidget>() {
    @FromJson
    override fun fromJson(reader: JsonReader): GuideWidget {
        val widgets = mutableListOf<Pair<String, Widget>>()

        reader.beginObject()
        // The first member's name is only logged, and its value must be an object or beginObject
        // fails.
        Log.d("GuideWidgetDeserializer", "name   ${reader.nextName()}")
        reader.beginObject()
        while (reader.hasNext()) {
            val widgetName = reader.nextName()
            val widget = moshi.adapter(Widget::class.java).fromJsonValue(reader.readJsonValue())
                ?: continue

            widgets.add(Pair(widgetName, widget))
        }
        reader.endObject()
        // skip the remaining entries of the outer object
        while (reader.hasNext()){
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return GuideWidget(widgets)
    }

    @ToJson
    override fun toJson(writer: JsonWriter, widget: GuideWidget?) = throw UnsupportedOperationException()
}
