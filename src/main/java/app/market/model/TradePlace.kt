/*
 * Pairs each trade place with its API string and parcels it by constant name rather than by that
 * string.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class TradePlace(val apiValue: String) : Parcelable {
    MY_ITEMS("my-items"),
    MY_OFFERS("my-offers"),
    MY_TARGETS("my-targets"),
    MARKET_OFFERS("market-offers"),
    ;

    class TradePlaceCreator : Parcelable.Creator<TradePlace> {
        /**
         * Reads the enum name, not apiValue, to match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): TradePlace = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<TradePlace?> = arrayOfNulls(size)
    }

    companion object TradePlaceCompanion {
        /**
         * Matches on apiValue, not name. So "MY_ITEMS", or "my-items" with a trailing space, finds
         * nothing and falls back to MARKET_OFFERS.
         */
        fun fromPlace(place: String): TradePlace = entries.firstOrNull { entity -> entity.apiValue == place }
            ?: MARKET_OFFERS

        @JvmField
        val CREATOR: Parcelable.Creator<TradePlace> = TradePlaceCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
