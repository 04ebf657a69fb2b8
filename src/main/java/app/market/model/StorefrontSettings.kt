/*
 * Holds a storefront's disabled flag and optional alias, and parcels them as an int followed by a
 * nullable string.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class StorefrontSettings(
        val disabled: Boolean,
        val alias: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is written as 1 and false as 0, and createFromParcel maps any nonzero value back to
        // true.
        dest.writeInt(if (disabled) 1 else 0)
        dest.writeString(alias)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorefrontSettings> {
            override fun createFromParcel(source: Parcel): StorefrontSettings {
                return StorefrontSettings(
                        source.readInt() != 0,
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<StorefrontSettings?> = arrayOfNulls(size)
        }
    }
}
