/*
 * Describes a series as a display item keyed by its id. Every field has a default, so
 * SeriesModel() builds an empty instance. It is a Parcelable: writeToParcel writes seven fields,
 * and the Parcel constructor reads them back in the same order.
 */
package app.model.series

import android.os.Parcel
import android.os.Parcelable
import app.common.DisplayItem
import app.model.ImageMap

data class SeriesModel(
    val id: String = "",
    val images: ImageMap = ImageMap(),
    val name: String = "",
    val summary: String = "",
    val alphabetKey: String = "",
    val channel: String = "",
    val homePageUrl: String = "",
    val titleVisible: Boolean = true
) : DisplayItem, Parcelable {


    // titleVisible is not parceled and falls back to its default
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(ImageMap::class.java.classLoader)!!,
        parcel.readString()!!,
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
     * Returns the same id as getKey.
     */
    fun getSeriesId(): String {
        return id
    }


    /**
     * The write order here must match the Parcel constructor's reads, so adding a field means
     * changing both places in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(images, flags)
        parcel.writeString(name)
        parcel.writeString(summary)
        parcel.writeString(alphabetKey)
        parcel.writeString(channel)
        parcel.writeString(homePageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR field when it rebuilds a SeriesModel from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SeriesModel> {
        override fun createFromParcel(parcel: Parcel): SeriesModel {
            return SeriesModel(parcel)
        }

        override fun newArray(size: Int): Array<SeriesModel?> {
            return arrayOfNulls(size)
        }
    }
}
