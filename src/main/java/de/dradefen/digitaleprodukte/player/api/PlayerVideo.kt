/*
 * Describes one playable video: identifiers, texts, stream and media URLs, live flag, duration,
 * and two string maps of tracking parameters. It is Parcelable, so it can travel through a Bundle
 * or an Intent. writeToParcel and the Parcel constructor must stay in lockstep, because fields are
 * written and read in the same order. Adding or reordering a property means changing both.
 */
package de.dradefen.digitaleprodukte.player.api

import android.os.Parcel
import android.os.Parcelable

data class PlayerVideo(
    val contentId: String,
    val title: String,
    val subTitle: String = "",
    val description: String = "",
    val streamUrl: String,
    val subtitleUrl: String = "",
    val thumbnailUrl: String = "",
    val imageUrl: String = "",
    val isLive: Boolean = false,
    val seriesName: String = "",
    val channel: String = "",
    val duration: Long = 0,
    val nielsenParams: HashMap<String, String> = HashMap(),
    val atiParams: HashMap<String, String> = HashMap()
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each readString uses !!
     * because every written string is non-null, and isLive is rebuilt from the 1 or 0 int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() == 1,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readSerializable() as HashMap<String, String>,
        parcel.readSerializable() as HashMap<String, String>
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(description)
        parcel.writeString(streamUrl)
        parcel.writeString(subtitleUrl)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeString(seriesName)
        parcel.writeString(channel)
        parcel.writeLong(duration)
        // The maps go through Java serialization, which works because HashMap is Serializable, and
        // the constructor casts them back without a type check.
        parcel.writeSerializable(nielsenParams)
        parcel.writeSerializable(atiParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerVideo> = object : Parcelable.Creator<PlayerVideo> {
            override fun createFromParcel(parcel: Parcel): PlayerVideo {
                return PlayerVideo(parcel)
            }

            override fun newArray(size: Int): Array<PlayerVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
