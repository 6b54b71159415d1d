/*
 * Describes one episode of a series as a display item keyed by its id, and lets it travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor read and write the
 * same sixteen fields by position, so the two must keep the same order. toVideo copies a subset of
 * the fields into a VideoModel; showId, episodeId, seasonId and label are left out.
 */
package app.model.series

import android.os.Parcel
import android.os.Parcelable
import app.common.DisplayItem
import app.model.ImageMap
import app.video.model.VideoModel

data class SeriesEpisodeModel (
        
        val id: String,
        
        val showId: String,
        
        val showName: String,
        
        val images: ImageMap,
        
        val shortTitle: String,
        
        val mediumTitle: String,
        
        var summary: String,
        
        val channelId: String,
        
        val duration: Long,
        
        val broadcastDate: Long,
        
        val expireDate: Long,
        
        val hasSubtitles: Boolean,
        
        val episodeId: String,
        
        val seasonId: String,
        
        val label: String,
        
        val targetLink: String
): Parcelable,
    DisplayItem {

    /**
     * Reads fields in exactly the order writeToParcel writes them; each !! makes a null string or
     * ImageMap in the parcel throw NullPointerException instead of building a partial model.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(ImageMap::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() == 1.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun getKey(): String {
        return id
    }

    /**
     * Returns the same value as getKey.
     */
    fun getSeriesEpisodeId(): String? {
        return id
    }

    /**
     * Arguments are passed by position, so they must follow VideoModel's constructor order;
     * swapping two String or Long fields would still compile.
     */
    fun toVideo(): VideoModel {
        return VideoModel(
                id, images, shortTitle, mediumTitle, showName, summary, channelId,
                duration, broadcastDate, expireDate, hasSubtitles, targetLink)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(showId)
        parcel.writeString(showName)
        parcel.writeParcelable(images, flags)
        parcel.writeString(shortTitle)
        parcel.writeString(mediumTitle)
        parcel.writeString(summary)
        parcel.writeString(channelId)
        parcel.writeLong(duration)
        parcel.writeLong(broadcastDate)
        parcel.writeLong(expireDate)
        // The Boolean is stored as a byte, 1 for true and 0 for false, and the Parcel constructor
        // treats only 1 as true.
        parcel.writeByte(if (hasSubtitles) 1 else 0)
        parcel.writeString(episodeId)
        parcel.writeString(seasonId)
        parcel.writeString(label)
        parcel.writeString(targetLink)
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<SeriesEpisodeModel> {
        override fun createFromParcel(parcel: Parcel): SeriesEpisodeModel {
            return SeriesEpisodeModel(parcel)
        }

        /**
         * Gives a null-filled array of the requested size for reading Parcelable arrays.
         */
        override fun newArray(size: Int): Array<SeriesEpisodeModel?> {
            return arrayOfNulls(size)
        }
    }
}
