/*
 * Names the trading platforms and parcels each by its constant name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class TradePlatform: Parcelable {
    UNKNOWN,
    STEAM,
    BLOCKCHAIN,
    ;


    companion object TradePlatformParser {
        fun fromName(value: String): TradePlatform {
            // Matches names ignoring case, so "steam" gives STEAM and anything else gives UNKNOWN,
            // whereas the CREATOR's valueOf requires the exact name.
            return TradePlatform.values().find { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TradePlatform> {
            override fun createFromParcel(parcel: Parcel) =
                TradePlatform.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TradePlatform>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
