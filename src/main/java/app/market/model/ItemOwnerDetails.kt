/*
 * Parcelable owner record holding an id plus optional avatar and wallet strings, written and read
 * in the order id, avatar, wallet.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class ItemOwnerDetails(
    val id: String,
    val avatar: String?,
    val wallet: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemOwnerDetails> {
            override fun createFromParcel(parcel: Parcel) = ItemOwnerDetails(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ItemOwnerDetails?>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(avatar)
        dest.writeString(wallet)
    }

    override fun describeContents() = 0
}
