package de.dradefen.ardmediathek.data.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts any generic [Map]s into JSON [String]s
 */
class MapConverters {

    /**
     * Provides access for static functions, that are used as TypeConverters
     */
    companion object Statics {
        /**
         * One Gson instance is shared, which is fine because Gson is thread-safe.
         */
        private val gson: Gson = Gson()

        fun getGson(): Gson {
            return gson
        }

        /**
         * Converts a [Map] into a JSON [String]
         */
        @TypeConverter
        @JvmStatic
        fun mapToString(map: Map<String, String>): String {
            return getGson().toJson(map)
        }

        /**
         * Converts a [Map] into a JSON [String]
         */
        @TypeConverter
        @JvmStatic
        fun objectMapToString(map: Map<String, Any>): String {
            return getGson().toJson(map)
        }

        /**
         * Converts a JSON [String] into a [Map]
         */
        @TypeConverter
        @JvmStatic
        fun stringToMap(value: String?): Map<String, String> {
            // A null column, or the JSON text null, makes fromJson return null, and then the !!
            // throws.
            return getGson().fromJson<Map<String, String>>(value, StringMapTypeToken().type)!!
        }

        /**
         * Converts a JSON [String] into a [Map]
         */
        @TypeConverter
        @JvmStatic
        fun stringToObjectMap(value: String?): Map<String, Any> {
            // Values come back as Gson's generic types; for example, {"a":1} reads back as 1.0, a
            // Double.
            return getGson().fromJson<Map<String, Any>>(value, ObjectMapTypeToken().type)!!
        }
    }

    /**
     * LinkedHashMap keeps the keys in their JSON order.
     */
    private class StringMapTypeToken : TypeToken<LinkedHashMap<String, String>>()
    private class ObjectMapTypeToken : TypeToken<LinkedHashMap<String, Any>>()
}
