/*
 * Reads and writes MediaCollectionEmbedded JSON with Moshi. Each of eight known keys is matched by
 * its position in a prepared options table and decoded with a per-type adapter obtained from the
 * Moshi instance, while unknown keys are skipped together with their values. Because the class
 * declares no default values, any field not seen in the input is simply passed as null to the
 * primary constructor, so no presence bitmask or reflection is involved. toJson emits the eight
 * names in declaration order.
 */
package de.dradefen.ardmediathek.api.model.ard.widget.player

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MediaCollectionEmbeddedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MediaCollectionEmbedded>() {
  /**
   * This order defines the indices returned by selectName: _type is 0 and _alternativeMediaArray
   * is 7, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_type", "_isLive", "_duration",
      "_previewImage", "_subtitleUrl", "_subtitleWebVTTUrl", "_mediaArray",
      "_alternativeMediaArray")

  /**
   * One adapter instance serves _type, _previewImage, _subtitleUrl and _subtitleWebVTTUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "_type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "_isLive")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "_duration")

  private val nullableListOfMediaArrayItemAdapter:
      JsonAdapter<List<MediaArrayItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MediaArrayItem::class.java), emptySet(), "_mediaArray")

  private val nullableListOfAlternativeMediaItemAdapter:
      JsonAdapter<List<AlternativeMediaItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlternativeMediaItem::class.java),
      emptySet(), "_alternativeMediaArray")

  override fun fromJson(reader: JsonReader): MediaCollectionEmbedded {
    var type: String? = null
    var isLive: Boolean? = null
    var duration: Int? = null
    var previewImage: String? = null
    var subtitleUrl: String? = null
    var subtitleWebVTTUrl: String? = null
    var mediaArray: List<MediaArrayItem>? = null
    var alternativeMediaArray: List<AlternativeMediaItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so its last occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> isLive = nullableBooleanAdapter.fromJson(reader)
        2 -> duration = nullableIntAdapter.fromJson(reader)
        3 -> previewImage = nullableStringAdapter.fromJson(reader)
        4 -> subtitleUrl = nullableStringAdapter.fromJson(reader)
        5 -> subtitleWebVTTUrl = nullableStringAdapter.fromJson(reader)
        6 -> mediaArray = nullableListOfMediaArrayItemAdapter.fromJson(reader)
        7 -> alternativeMediaArray = nullableListOfAlternativeMediaItemAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Keys missing from the input leave their local at null, which the nullable constructor
    // parameters accept.
    return MediaCollectionEmbedded(
        _type = type,
        _isLive = isLive,
        _duration = duration,
        _previewImage = previewImage,
        _subtitleUrl = subtitleUrl,
        _subtitleWebVTTUrl = subtitleWebVTTUrl,
        _mediaArray = mediaArray,
        _alternativeMediaArray = alternativeMediaArray
    )
  }

  /**
   * Null field values are still passed to the value adapters; whether their names appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MediaCollectionEmbedded?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_type")
    nullableStringAdapter.toJson(writer, value_._type)
    writer.name("_isLive")
    nullableBooleanAdapter.toJson(writer, value_._isLive)
    writer.name("_duration")
    nullableIntAdapter.toJson(writer, value_._duration)
    writer.name("_previewImage")
    nullableStringAdapter.toJson(writer, value_._previewImage)
    writer.name("_subtitleUrl")
    nullableStringAdapter.toJson(writer, value_._subtitleUrl)
    writer.name("_subtitleWebVTTUrl")
    nullableStringAdapter.toJson(writer, value_._subtitleWebVTTUrl)
    writer.name("_mediaArray")
    nullableListOfMediaArrayItemAdapter.toJson(writer, value_._mediaArray)
    writer.name("_alternativeMediaArray")
    nullableListOfAlternativeMediaItemAdapter.toJson(writer, value_._alternativeMediaArray)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact length: 21 characters of prefix, 23 of the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MediaCollectionEmbedded").append(')') }
}
