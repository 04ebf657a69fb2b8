/*
 * Holds a charm's image URL, name and optional pattern and parcels them as three strings in field
 * order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class Charm(
    val imageUrl: String,
    val name: String,
    val pattern: String?
) : Parcelable {
    class CharmCreator : Parcelable.Creator<Charm> {

        override fun createFromParcel(parcel: Parcel): Charm {
            // Strings are read in the same order writeToParcel writes them; the non-null
            // assertions throw if imageUrl or name comes back null, while pattern may be null.
            return Charm(
                imageUrl = parcel.readString()!!,
                name = parcel.readString()!!,
                pattern = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Charm?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(name)
        dest.writeString(pattern)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Charm> = CharmCreator()
    }
}
