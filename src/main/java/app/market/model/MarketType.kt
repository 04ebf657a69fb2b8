/*
 * Lists market kinds with optional wire codes, picks one for an item, and parcels each constant by
 * its name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Item

enum class MarketType(val code: String?) : Parcelable {
    ALL(code = null),
    DM(code = "garvetor"),
    P2P(code = "p2p");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, and the creator reads it with valueOf, so renaming a
        // constant makes older parcels throw on read.
        dest.writeString(name)
    }

    companion object {
        /**
         * An item already in the market, or on any platform other than STEAM, maps to DM. Only a
         * STEAM item not in the market gets P2P, and ALL is never returned here.
         */
        fun fromItem(item: Item): MarketType =
            if (item.isInMarket || item.gameType != TradePlatform.STEAM) DM else P2P

        @JvmField
        val CREATOR: Parcelable.Creator<MarketType> = MarketTypeCreator()
    }

    class MarketTypeCreator : Parcelable.Creator<MarketType> {
        override fun createFromParcel(parcel: Parcel): MarketType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MarketType?> {
            return arrayOfNulls(size)
        }
    }
}
