/*
 * Enum of filter holder kinds, each pairing a market flag with the TradePlace it filters, made
 * Parcelable by writing only the constant's name and restoring it through valueOf.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.TradePlace as FilterPlace

enum class FilterHolderType(val isMarketHolderType: Boolean, val place: FilterPlace) : Parcelable {

    MARKET_ALL_ITEMS(true, FilterPlace.MARKET_OFFERS),
    MARKET_DM_ITEMS(true, FilterPlace.MARKET_OFFERS),
    MARKET_P2P_ITEMS(true, FilterPlace.MARKET_OFFERS),
    EXCHANGE_MARKET_ITEMS(false, FilterPlace.MARKET_OFFERS),
    EXCHANGE_USER_ITEMS(false, FilterPlace.MY_ITEMS),
    USER_ITEMS(false, FilterPlace.MY_ITEMS),
    USER_OFFER_ITEMS(false, FilterPlace.MY_OFFERS),
    USER_TARGET_ITEMS(false, FilterPlace.MY_TARGETS),
    FAVORITE_ITEMS(false, FilterPlace.MARKET_OFFERS);

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The name is the whole parcel payload, so createFromParcel must read exactly this one
        // string back.
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<FilterHolderType> = FilterHolderTypeCreator()
    }

    private class FilterHolderTypeCreator : Parcelable.Creator<FilterHolderType> {
        /**
         * A null string fails on !!, and a name matching no constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): FilterHolderType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<FilterHolderType?> = arrayOfNulls(size)
    }
}
