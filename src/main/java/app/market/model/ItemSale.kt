/*
 * Parcelable record of one sale: a date, a price amount in a currency type, a transaction
 * operation, and offer and order attribute groups. Nested values are written by their own
 * writeToParcel without tags and read back by their CREATORs in the identical sequence. Reordering
 * either side would misalign every later field.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class ItemSale(
    val date: Long,
    val priceCurrencyType: CurrencyType,
    val priceAmount: Long,
    val transactionOperation: TransactionOperation,
    val offerAttributes: ItemSaleOfferAttributes,
    val orderAttributes: ItemSaleOrderAttributes,
) : Parcelable {

    /**
     * True when the offer side has rare info or the order side has advanced or rare info; false
     * only when both lack it.
     */
    fun hasAttributes() = offerAttributes.hasRareInfo() || orderAttributes.hasAdvancedOrRareInfo()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemSale> {
            override fun createFromParcel(parcel: Parcel) = ItemSale(
                parcel.readLong(),
                CurrencyType.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                TransactionOperation.CREATOR.createFromParcel(parcel),
                ItemSaleOfferAttributes.CREATOR.createFromParcel(parcel),
                ItemSaleOrderAttributes.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<ItemSale?>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(date)
        priceCurrencyType.writeToParcel(dest, flags)
        dest.writeLong(priceAmount)
        transactionOperation.writeToParcel(dest, flags)
        offerAttributes.writeToParcel(dest, flags)
        orderAttributes.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0
}
