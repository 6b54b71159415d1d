package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents an image for a Parcelable Map
 * @property[key] Key of the image
 * @property[url] Url References to the image
 */
data class Image(val key: String, val url: String): Parcelable {

    /**
     * Reads key, then url, matching writeToParcel's order. A null string read throws instead of
     * building an Image.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
