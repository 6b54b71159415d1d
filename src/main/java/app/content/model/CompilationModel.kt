/*
 * Describes one compilation entry that is keyed by id for display lists. It is written to a Parcel
 * field by field and rebuilt through the CREATOR companion using the secondary constructor.
 */
package app.content.model

import android.os.Parcel
import android.os.Parcelable
import app.common.DisplayItem
import app.model.ImageMap

data class CompilationModel(
    val id: String = "",
    val images: ImageMap = ImageMap(),
    val name: String = "",
    val summary: String = "",
    val seriesName: String,
    val channel: String = "",
    val targetLink: String,
    val titleVisible: Boolean = true
) : DisplayItem, Parcelable {
    // titleVisible is not parceled and falls back to its default when read back.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(ImageMap::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun getKey(): String = id

    /**
     * Field order here must match the read order in the Parcel constructor, because swapping two
     * writes would silently shift every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(images, 0)
        parcel.writeString(name)
        parcel.writeString(summary)
        parcel.writeString(seriesName)
        parcel.writeString(channel)
        parcel.writeString(targetLink)
    }

    override fun describeContents() = 0

    /**
     * The companion is named CREATOR because the Android framework looks up that name when
     * rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CompilationModel> {
        override fun createFromParcel(parcel: Parcel) = CompilationModel(parcel)

        override fun newArray(size: Int): Array<CompilationModel?> = arrayOfNulls(size)
    }
}
