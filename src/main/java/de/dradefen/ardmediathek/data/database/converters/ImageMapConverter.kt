/*
 * Converts a nullable map of string keys to image source entries into a JSON string and back with
 * one shared Gson instance; the companion methods are static so Room can call them as type
 * converters.
 */
package de.dradefen.ardmediathek.data.database.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
abstract class ImageMapConverter {
    companion object {
        private val gson = Gson()

        fun getGson(): Gson {
            return gson
        }

        @JvmStatic
        @TypeConverter
        fun toJson(list: Map<String, DocumentImageDto.ImageSourceDto>?): String? {
            return list?.let { gson.toJson(list) }
        }

        @JvmStatic
        @TypeConverter
        fun toMap(string: String?): Map<String, DocumentImageDto.ImageSourceDto>? {
            // Null in gives null out in both directions.
            return string?.let {
                gson.fromJson<Map<String, DocumentImageDto.ImageSourceDto>>(
                    string,
                    object : TypeToken<Map<String, DocumentImageDto.ImageSourceDto>>() {}.type
                )!!
            }
        }
    }
}
