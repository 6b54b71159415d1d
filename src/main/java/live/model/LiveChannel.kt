/*
 * Live channel entry keyed by its id, which can be written to and rebuilt from an Android Parcel.
 * writeToParcel and the Parcel constructor must handle fields in the same order: four strings, the
 * image map, then targetLink. CREATOR rebuilds each instance through that constructor, so a change
 * to one side needs the same change on the other.
 */
package live.model

import android.os.Parcel
import android.os.Parcelable
import app.common.DisplayItem
import app.model.ImageMap

/**
 * Model class for Live channels.
 *
 */
data class LiveChannel(val id: String,
                       val channelId: String,
                       val name: String,
                       val longName: String,
                       val images: ImageMap,
                       val targetLink: String
) : DisplayItem, Parcelable {

    override fun getKey(): String {
        return id
    }

    /**
     * Reads in the exact order writeToParcel writes; each !! throws if a string or the image map
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<ImageMap>(ImageMap::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(channelId)
        parcel.writeString(name)
        parcel.writeString(longName)
        parcel.writeParcelable(images, flags)
        parcel.writeString(targetLink)
    }

    /**
     * Zero says the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveChannel> {
        override fun createFromParcel(parcel: Parcel): LiveChannel {
            return LiveChannel(parcel)
        }

        override fun newArray(size: Int): Array<LiveChannel?> {
            return arrayOfNulls(size)
        }
    }
}
