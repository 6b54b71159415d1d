/*
 * Holds one video's metadata and moves it through an Android Parcel field by field in one fixed
 * order. The secondary constructor reads the fields in exactly the order writeToParcel writes
 * them, and CREATOR lets the platform rebuild instances from a parcel.
 */
package app.video.model

import android.os.Parcel
import android.os.Parcelable
import app.common.DisplayItem
import app.model.ImageMap

data class VideoModel(val id: String, val images: ImageMap, val shortTitle: String,
                      val mediumTitle: String, val showName: String, var summary: String, val channel: String,
                      val duration: Long, val broadcastDate: Long, val expireDate: Long,
                      val hasSubtitles: Boolean, val targetLink: String) : Parcelable, DisplayItem {

    /**
     * Strings and the image map are forced non-null with !!, so a parcel that yields null for any
     * of them throws a NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(ImageMap::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() == 1.toByte(),
        parcel.readString()!!
    )

    override fun getKey(): String =
            id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(images, flags)
        parcel.writeString(shortTitle)
        parcel.writeString(mediumTitle)
        parcel.writeString(showName)
        parcel.writeString(summary)
        parcel.writeString(channel)
        parcel.writeLong(duration)
        parcel.writeLong(broadcastDate)
        parcel.writeLong(expireDate)
        // The Boolean is stored as one byte, 1 for true and 0 for false, and the reader treats
        // only 1 as true.
        parcel.writeByte(if (hasSubtitles) 1 else 0)
        parcel.writeString(targetLink)
    }

    /**
     * 0 means no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoModel> {
        override fun createFromParcel(parcel: Parcel): VideoModel {
            return VideoModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoModel?> {
            return arrayOfNulls(size)
        }
    }


}
