/*
 * Stores Image entries keyed by their own key and builds sized URLs by replacing the "{width}"
 * placeholder with a requested width. Maps are filled through addImage or fromMap, or rebuilt from
 * a Parcel. The Parcel constructor reads back exactly what writeToParcel writes. Equality and hash
 * depend only on the stored images.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange

/**
 * A map of images
 */
class ImageMap() : Parcelable {

    /**
     * Keyed by Image.key, so adding an image with an existing key replaces the earlier one.
     */
    private val images: MutableMap<String, Image> = mutableMapOf()

    constructor(parcel: Parcel) : this() {
        // The Image class loader is passed so the map values can be rebuilt as Image objects.
        parcel.readMap(images, Image::class.java.classLoader)
    }

    fun addImage(image: Image) {
        this.images[image.key] = image
    }

    fun getImage(key: String): Image? {
        return this.images[key]
    }

    fun getImageWithFallback(key: String, fb: String): Image? {
        // The fallback key is used only when the primary key is absent.
        return this.images[key] ?: this.images[fb]
    }

    /**
     * Returns the Url to an image of a specific size
     * @param[key] Key of the Image
     * @param[size] Size of the image. E.g. 512
     */
    fun getImageUrl(key: String, @IntRange(from = 512) size: Int): String {
        val image = this.images[key]
        if (image != null) {
            return applyWidth(image.url, size)
        }
        return ""
    }

    fun getImageUrlWithFallback(key: String, fb: String, @IntRange(from = 512) size: Int): String {
        if (this.images[key] != null) {
            val image = this.images[key]!!
            return applyWidth(image.url, size)
        } else {
            // If neither key is present, applyWidth gets "" and returns "".
            return applyWidth(this.images[fb]?.url ?: "", size)
        }
    }

    fun getKeys(): MutableSet<String> {
        // Returns the map's live key set, so removing a key here also removes its image.
        return this.images.keys
    }

    fun getUrl(key: String): String {
        return this.images[key]?.url ?: ""
    }

    private fun applyWidth(url: String, width: Int): String {
        // Example: "img/{width}.jpg" with 512 gives "img/512.jpg"; a URL without the placeholder
        // comes back unchanged.
        return url.replace("{width}", width.toString())
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ImageMap) return false
        return other.images == this.images
    }

    override fun hashCode(): Int {
        return this.images.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeMap(this.images)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageMap> {
        override fun createFromParcel(parcel: Parcel): ImageMap {
            return ImageMap(parcel)
        }

        override fun newArray(size: Int): Array<ImageMap?> {
            return arrayOfNulls(size)
        }

        /**
         * Each entry becomes an Image whose key is the map key and whose url is the map value.
         */
        fun fromMap(map: Map<String, String>): ImageMap {
            val result = ImageMap()
            for (key in map.keys) {
                result.addImage(
                    Image(
                        key,
                        map.getValue(key)))
            }
            return result
        }
    }
}
