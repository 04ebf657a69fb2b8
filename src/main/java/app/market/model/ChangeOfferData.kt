/*
 * Carries the identifiers, currency, price, profit and period of an offer change and round-trips
 * them through an Android Parcel. writeToParcel and CREATOR.createFromParcel form a pair that must
 * write and read the nine fields in the same order. The currency is handed to CurrencyType's own
 * parcel code in the middle of that stream. equals and hashCode cover all nine fields.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

import com.garvetor.dmarketmobile.model.currency.CurrencyType

/**
 * period takes a fixed default string when a caller leaves it out, and offerMarketType is the only
 * field allowed to be null.
 */
class ChangeOfferData(
    val gameId: String,
    val classId: String,
    val itemId: String,
    val offerId: String,
    val offerMarketType: String?,
    val currencyType: CurrencyType,
    val price: Long,
    val profit: Long,
    val period: String = "d7plus"
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeOfferData) return false

        if (gameId != other.gameId) return false
        if (classId != other.classId) return false
        if (itemId != other.itemId) return false
        if (offerId != other.offerId) return false
        if (offerMarketType != other.offerMarketType) return false
        if (currencyType != other.currencyType) return false
        if (price != other.price) return false
        if (profit != other.profit) return false
        if (period != other.period) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gameId.hashCode()
        result = 31 * result + classId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + offerId.hashCode()
        // A null offerMarketType adds 0 here, so two objects that both lack it still hash the
        // same.
        result = 31 * result + (offerMarketType?.hashCode() ?: 0)
        result = 31 * result + currencyType.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + profit.hashCode()
        result = 31 * result + period.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeOfferData(" +
            "gameId=$gameId, " +
            "classId=$classId, " +
            "itemId=$itemId, " +
            "offerId=$offerId, " +
            "offerMarketType=$offerMarketType, " +
            "currencyType=$currencyType, " +
            "price=$price, " +
            "profit=$profit, " +
            "period=$period" +
            ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameId)
        dest.writeString(classId)
        dest.writeString(itemId)
        dest.writeString(offerId)
        // writeString accepts null here, and the reader uses readString without !! for this one
        // field so the null comes back as null.
        dest.writeString(offerMarketType)
        // CurrencyType writes its own bytes at this point, so createFromParcel must call
        // CurrencyType.CREATOR at the same position or every later field shifts.
        currencyType.writeToParcel(dest, flags)
        dest.writeLong(price)
        dest.writeLong(profit)
        dest.writeString(period)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeOfferData> {

            override fun createFromParcel(parcel: Parcel): ChangeOfferData {
                // Every non-null string field is read with !!, which throws if that slot holds
                // null.
                return ChangeOfferData(
                    gameId = parcel.readString()!!,
                    classId = parcel.readString()!!,
                    itemId = parcel.readString()!!,
                    offerId = parcel.readString()!!,
                    offerMarketType = parcel.readString(),
                    currencyType = CurrencyType.CREATOR.createFromParcel(parcel),
                    price = parcel.readLong(),
                    profit = parcel.readLong(),
                    period = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChangeOfferData?> = arrayOfNulls(size)
        }
    }
}
