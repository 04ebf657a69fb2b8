/*
 * Pairs a trade id with its TradeState and parcels them as the id string followed by the state's
 * constant name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class SteamTrade(
    val tradeId: String,
    val status: TradeState
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        TradeState.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tradeId)
        status.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SteamTrade> {
        override fun createFromParcel(parcel: Parcel): SteamTrade {
            return SteamTrade(parcel)
        }

        override fun newArray(size: Int): Array<SteamTrade?> {
            return arrayOfNulls(size)
        }
    }
}
