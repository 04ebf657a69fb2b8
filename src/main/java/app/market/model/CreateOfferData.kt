/*
 * Holds the game, class and item ids, market type, currency type, price, profit and period needed
 * to create an offer, and flattens them into an Android Parcel. writeToParcel and createFromParcel
 * must keep the same order: three strings, the two type values (each using its own parcel code),
 * two longs, then period.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class CreateOfferData(
    val gameId: String,
    val classId: String,
    val itemId: String,
    val offerMarketType: MarketType,
    val currencyType: CurrencyType,
    val price: Long,
    val profit: Long,
    val period: String = "d7plus",
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameId)
        dest.writeString(classId)
        dest.writeString(itemId)
        offerMarketType.writeToParcel(dest, flags)
        currencyType.writeToParcel(dest, flags)
        dest.writeLong(price)
        dest.writeLong(profit)
        dest.writeString(period)
    }

    companion object CREATOR : Parcelable.Creator<CreateOfferData> {
        /**
         * Reads the fields in the order writeToParcel wrote them. If any of the four strings comes
         * back null, !! throws instead of building a partial offer.
         */
        override fun createFromParcel(parcel: Parcel) = CreateOfferData(
            gameId = parcel.readString()!!,
            classId = parcel.readString()!!,
            itemId = parcel.readString()!!,
            offerMarketType = MarketType.CREATOR.createFromParcel(parcel),
            currencyType = CurrencyType.CREATOR.createFromParcel(parcel),
            price = parcel.readLong(),
            profit = parcel.readLong(),
            period = parcel.readString()!!
        )
        override fun newArray(size: Int): Array<CreateOfferData?> = arrayOfNulls(size)
    }
}
