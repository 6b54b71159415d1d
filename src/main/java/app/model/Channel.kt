package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.common.DisplayItem

/**
 * Base Channel Class
 * @property[id] ID of Channel
 * @property[name] The Name of the channel
 * @property[theme] Color theme of channel
 * @property[whiteIcon] White Icon drawable resource
 * @property[squareIcon] Square icon drawable resource (Images)
 * @property[cornerIcon] Corner drawable resource
 * @property[atiLevel2Id] ATI Level2ID
 * @property[focusColor] Focus Highlighting color resource
 * @param[parcel] If extracting data of a new instance from a parcel
 */
data class Channel(@DrawableRes val whiteIcon: Int,
                   @DrawableRes private val squareIcon: Int,
                   @DrawableRes val theme: Int,
                   val id: String,
                   val name: String,
                   val atiLevel2Id: Int,
                   @DrawableRes val cornerIcon: Int = 0,
                   @ColorRes val focusColor: Int = 0): DisplayItem, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on either
     * side scrambles every later field. A null id or name throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt())

    /**
     * The channel id is the display key, so channels with the same id share a key.
     */
    override fun getKey(): String = id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(whiteIcon)
        parcel.writeInt(squareIcon)
        parcel.writeInt(theme)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(atiLevel2Id)
        parcel.writeInt(cornerIcon)
        parcel.writeInt(focusColor)
    }

    /**
     * CREATOR must keep this name for Android to find it; newArray returns empty slots for the
     * caller to fill.
     */
    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel { return Channel(parcel) }
        override fun newArray(size: Int): Array<Channel?> { return arrayOfNulls(size) }
    }

}
