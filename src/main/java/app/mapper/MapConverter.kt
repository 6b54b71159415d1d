/*
 * Flattens an ImageMap into a plain key-to-URL map, one entry for each key that getKeys returns,
 * so that it can be stored in a teaser row.
 */
package app.mapper

import app.model.ImageMap

class MapConverter {

    companion object {
        fun toStringMap(imageMap: ImageMap): Map<String, String> {
            val map = mutableMapOf<String, String>()
            imageMap.getKeys().forEach { key ->
                map[key] = imageMap.getUrl(key)
            }
            return map
        }
    }
}
