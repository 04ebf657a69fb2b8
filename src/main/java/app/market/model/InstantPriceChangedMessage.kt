/*
 * Parcelable message reporting a changed instant price for an item: its id, the currency, two long
 * amounts and a target id. writeToParcel and the Parcel constructor walk these five fields in the
 * same order. The currency is handed to CurrencyType's own parcel format, so its encoding sits
 * between the item id and the two amounts.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class InstantPriceChangedMessage(
    val itemId: String,
    val priceCurrencyType: CurrencyType,
    val instantPriceAmount: Long,
    val exchangePriceAmount: Long,
    val targetId: String,
) : ConfigBase(), Parcelable {
    /**
     * This must mirror writeToParcel exactly. CurrencyType.CREATOR consumes just what
     * priceCurrencyType.writeToParcel wrote, which leaves the parcel positioned at the instant
     * amount.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CurrencyType.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        priceCurrencyType.writeToParcel(parcel, flags)
        // Both amounts are longs, so swapping these two writes without swapping the reads would
        // silently exchange the amounts instead of failing.
        parcel.writeLong(instantPriceAmount)
        parcel.writeLong(exchangePriceAmount)
        parcel.writeString(targetId)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "InstantPriceChangedAlvaRio(itemId=$itemId, priceCurrencyType=$priceCurrencyType, " +
            "instantPriceAmount=$instantPriceAmount, exchangePriceAmount=$exchangePriceAmount, targetId=$targetId)"

    companion object CREATOR : Parcelable.Creator<InstantPriceChangedMessage> {
        override fun createFromParcel(parcel: Parcel): InstantPriceChangedMessage {
            return InstantPriceChangedMessage(parcel)
        }

        override fun newArray(size: Int): Array<InstantPriceChangedMessage?> {
            return arrayOfNulls(size)
        }
    }
}
