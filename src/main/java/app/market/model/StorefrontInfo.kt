/*
 * Describes a storefront's disabled state, optional alias, optional image URL and wallet id. These
 * move through a Parcel as an int and then three strings, in declaration order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class StorefrontInfo(
        private val disabled: Boolean,
        val alias: String?,
        val imageUrl: String?,
        val walletId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (disabled) 1 else 0)
        dest.writeString(alias)
        dest.writeString(imageUrl)
        dest.writeString(walletId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorefrontInfo> {
            override fun createFromParcel(source: Parcel): StorefrontInfo {
                // alias and imageUrl are read as nullable, while walletId gets !! and must have
                // been written non-null.
                return StorefrontInfo(
                        source.readInt() != 0,
                        source.readString(),
                        source.readString(),
                        source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StorefrontInfo?> = arrayOfNulls(size)
        }
    }
}
