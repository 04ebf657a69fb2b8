/*
 * Enumerates item kinds and parcels each constant as its name string.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class SteamItemType : Parcelable {
    UNKNOWN,
    ITEM,
    OFFER,
    TARGET,
    CLASS,
    AIRDROP;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SteamItemType> = object : Parcelable.Creator<SteamItemType> {
            override fun createFromParcel(parcel: Parcel): SteamItemType {
                // valueOf needs an exact constant name, so an unknown name throws
                // IllegalArgumentException, unlike fromValue.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SteamItemType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Matches names ignoring case, so "offer" gives OFFER, and unmatched text gives UNKNOWN.
         */
        fun fromValue(value: String): SteamItemType {
            return values().find {
                it.name.equals(value, ignoreCase = true)
            } ?: UNKNOWN
        }
    }
}
