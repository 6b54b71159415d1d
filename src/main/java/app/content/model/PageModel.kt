/*
 * Identifies a page by id and channelId, with a title and images, usable as a display item and
 * parcelable.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable
import app.common.DisplayItem
import app.model.ImageMap

data class PageModel(
    val id: String = "",
    val channelId: String = "",
    val images: ImageMap = ImageMap(),
    val title: String = "",
) : DisplayItem, Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, and a missing string or ImageMap
     * fails on the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(ImageMap::class.java.classLoader)!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(channelId)
        parcel.writeParcelable(images, 0)
        parcel.writeString(title)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so the Android framework can find it when unparceling a PageModel.
     */
    companion object CREATOR : Parcelable.Creator<PageModel> {
        override fun createFromParcel(parcel: Parcel) = PageModel(parcel)

        override fun newArray(size: Int): Array<PageModel?> = arrayOfNulls(size)
    }

    override fun getKey(): String = id
}
