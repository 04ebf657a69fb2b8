/*
 * Carries the outcome of an instant sale (transaction id, sold items, their game ids, per-item
 * failures and total price) and flattens it into a parcel by hand. writeToParcel and
 * createFromParcel must keep the same order: id, item count then items, id list, failure count
 * then key/value pairs, currency, amount.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class InstantSaleResultData(
    val transactionId: String?,
    val successItemsList: List<Item>,
    val successItemGameIdList: List<String>,
    val failItemData: Map<String, ItemError>,
    val totalInstantPriceCurrencyType: CurrencyType,
    val totalInstantPriceAmount: Long,
) : Parcelable {

    class InstantSaleResultCreator : Parcelable.Creator<InstantSaleResultData> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InstantSaleResultData {
            return InstantSaleResultData(
                transactionId = parcel.readString(),
                successItemsList = buildList {
                    // The count read first sets how many Items are decoded in place from the same
                    // parcel; an empty list was written as a zero count and yields an empty list.
                    repeat(parcel.readInt()) {
                        add(Item.CREATOR.createFromParcel(parcel))
                    }
                },
                successItemGameIdList = checkNotNull(parcel.createStringArrayList()),
                failItemData = buildMap<String?, ItemError?> {
                    repeat(parcel.readInt()) {
                        // Keys and values come back from nullable reads, so the map is built with
                        // nullable types and then cast to the non-null map type the field
                        // declares.
                        put(parcel.readString(), parcel.readParcelable(InstantSaleResultData::class.java.classLoader))
                    }
                } as Map<String, ItemError>,
                totalInstantPriceCurrencyType = CurrencyType.CREATOR.createFromParcel(parcel),
                totalInstantPriceAmount = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<InstantSaleResultData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        // The count precedes the items so the creator knows how many to read.
        dest.writeInt(successItemsList.size)
        successItemsList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(successItemGameIdList)
        dest.writeInt(failItemData.size)
        failItemData.forEach {
            dest.writeString(it.key)
            dest.writeParcelable(it.value, flags)
        }
        totalInstantPriceCurrencyType.writeToParcel(dest, flags)
        dest.writeLong(totalInstantPriceAmount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InstantSaleResultData> = InstantSaleResultCreator()
    }
}
