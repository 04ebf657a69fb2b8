/*
 * Pairs a game user id with a username and parcels them as two strings in that order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class LinkedGameUser(
        private val gameUserId: String,
        val gameUsername: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameUserId)
        dest.writeString(gameUsername)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkedGameUser> {
            // Both strings are read with !!, so a null in either position throws here instead of
            // producing a partial object.
            override fun createFromParcel(source: Parcel): LinkedGameUser {
                return LinkedGameUser(
                        source.readString()!!,
                        source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LinkedGameUser?> = arrayOfNulls(size)
        }
    }
}
