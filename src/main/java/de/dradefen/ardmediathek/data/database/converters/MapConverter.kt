/*
 * Converts a map of string keys to arbitrary values into JSON and back with one shared Gson
 * instance, static for Room.
 */
package de.dradefen.ardmediathek.data.database.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
abstract class MapConverter {
    companion object {
        private val gson = Gson()

        fun getGson(): Gson {
            return gson
        }

        @JvmStatic
        @TypeConverter
        fun toJson(list: Map<String, Any>?): String? {
            return gson.toJson(list)
        }

        @JvmStatic
        @TypeConverter
        fun toObjectMap(string: String?): Map<String, Any>? {
            // With values typed as Any, Gson rebuilds them generically, for example numbers as
            // Double.
            return gson.fromJson(string, object : TypeToken<Map<String, Any>>() {}.type)
        }
    }
}
