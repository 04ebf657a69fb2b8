/*
 * Holds a gem's image URL, name and type and parcels them as three strings.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class Gem(
    val imageUrl: String,
    val name: String,
    val type: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(imageUrl)
            writeString(name)
            writeString(type)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gem> = object : Parcelable.Creator<Gem> {
            override fun createFromParcel(parcel: Parcel): Gem {
                // Reads positionally in the order written: imageUrl, name, type; a null string
                // fails the !! check.
                return Gem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<Gem>(size)
        }
    }
}
