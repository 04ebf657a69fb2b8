/*
 * Menu actions as a Parcelable enum that is written to parcels by entry name.
 */
package app.navigation.itemmenu

import android.os.Parcel
import android.os.Parcelable

enum class ItemMenuItem : Parcelable {
    VIEW_AT_STEAM,
    WITHDRAW,
    CLAIM,
    SHARE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ItemMenuItem> {
        override fun createFromParcel(parcel: Parcel): ItemMenuItem {
            // Reverses writeToParcel by reading the name back; a missing or unknown name throws
            // instead of returning null.
            return ItemMenuItem.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ItemMenuItem?> {
            return arrayOfNulls(size)
        }
    }
}
