/*
 * Converts LiveProgram objects to and from JSON objects keyed by epg_id, regional, title,
 * sub_title, channel, start, stop, image and short_text. Parsing stores each recognised value in a
 * local and skips unknown keys. It then builds the object through LiveProgram's default-argument
 * constructor, which is looked up once by reflection and cached. An int mask marks which of
 * epg_id, regional and short_text were read, so the constructor can use its defaults for the rest.
 * Writing emits the nine keys in a fixed order.
 */
package de.dradefen.ardmediathek.api.model.ard.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveProgramJsonAdapter(moshi: Moshi) : JsonAdapter<LiveProgram>() {
  /**
   * The order of these names fixes the indexes that selectName returns, and the case numbers in
   * fromJson rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("epg_id", "regional", "title",
      "sub_title", "channel", "start", "stop", "image", "short_text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "epgId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "regional")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val liveProgramChannelAdapter: JsonAdapter<LiveProgramChannel> =
      moshi.adapter(LiveProgramChannel::class.java, emptySet(), "channel")

  /**
   * Caches the reflective lookup; if two threads race, each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LiveProgram>? = null

  override fun fromJson(reader: JsonReader): LiveProgram {
    // A set bit n tells the constructor to use parameter n's default. Starting at -1 sets all
    // bits, and reading epg_id, regional or short_text clears bit 0, 1 or 8. Example: if only
    // regional is missing, the mask ends as 0xfffffefe, with bit 1 still set.
    var result = -1

    var epgId: String? = null
    var regional: Int? = null
    var title: String? = null
    var subtitle: String? = null
    var channel: LiveProgramChannel? = null
    var startTime: String? = null
    var endTime: String? = null
    var imageUrl: String? = null
    var summary: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          epgId = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is passed rather than the default.
          result = result and 0xfffffffeL.toInt()
        }
        1 -> {
          regional = nullableIntAdapter.fromJson(reader)
          result = result and 0xfffffffdL.toInt()
        }
        // Required fields fail here when the JSON value is null; a key that never appears fails
        // later through missingProperty.
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "sub_title", reader)
        4 -> channel = liveProgramChannelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channel", "channel", reader)
        5 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "start", reader)
        6 -> endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "stop",
            reader)
        7 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image", reader)
        8 -> {
          summary = nullableStringAdapter.fromJson(reader)
          result = result and 0xfffffeffL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The constructor takes the nine fields, then the int mask, then a DefaultConstructorMarker,
    // for which null is passed.
    val localConstructor = constructorRef ?: LiveProgram::class.java.getDeclaredConstructor(
        String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
        LiveProgramChannel::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    return localConstructor.newInstance(
        epgId,
        regional,
        title ?: throw Util.missingProperty("title", "title", reader),
        subtitle ?: throw Util.missingProperty("subtitle", "sub_title", reader),
        channel ?: throw Util.missingProperty("channel", "channel", reader),
        startTime ?: throw Util.missingProperty("startTime", "start", reader),
        endTime ?: throw Util.missingProperty("endTime", "stop", reader),
        imageUrl ?: throw Util.missingProperty("imageUrl", "image", reader),
        summary,
        result,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveProgram?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nullable values go through the nullable adapters, so null fields are handed to the writer as
    // null.
    writer.beginObject()
    writer.name("epg_id")
    nullableStringAdapter.toJson(writer, value_.epgId)
    writer.name("regional")
    nullableIntAdapter.toJson(writer, value_.regional)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sub_title")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("channel")
    liveProgramChannelAdapter.toJson(writer, value_.channel)
    writer.name("start")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("stop")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("image")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("short_text")
    nullableStringAdapter.toJson(writer, value_.summary)
    writer.endObject()
  }

  /**
   * A capacity of 33 is exact: 21 characters for the prefix, 11 for the class name and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("LiveProgram").append(')')
  }
}
