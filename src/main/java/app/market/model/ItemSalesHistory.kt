/*
 * Holds sales history in one currency as rows of three longs: a date value, a count and an average
 * price amount. Writing puts the currency first, then the row count, then each row's longs. The
 * creator reads them back in that same order, handing the currency to CurrencyType.CREATOR and
 * each row to SaleData.CREATOR.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class ItemSalesHistory(
    val currencyType: CurrencyType,
    val saleDataList: List<SaleData>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            currencyType.writeToParcel(this, flags)
            // The count comes before the rows so the creator can loop a fixed number of times.
            writeInt(saleDataList.size)
            saleDataList.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int = 0

    data class SaleData(
        val dateLabel: Long,
        val count: Long,
        val averagePriceAmount: Long,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(dateLabel)
                writeLong(count)
                writeLong(averagePriceAmount)
            }
        }

        override fun describeContents(): Int = 0

        class SaleDataCreator : Parcelable.Creator<SaleData> {
            override fun createFromParcel(parcel: Parcel): SaleData {
                // Named arguments are evaluated in source order, which matches the write order
                // dateLabel, count, averagePriceAmount.
                return SaleData(
                    dateLabel = parcel.readLong(),
                    count = parcel.readLong(),
                    averagePriceAmount = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<SaleData?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = SaleDataCreator()
        }
    }

    class ItemSalesHistoryCreator : Parcelable.Creator<ItemSalesHistory> {
        override fun createFromParcel(parcel: Parcel): ItemSalesHistory {
            return with(parcel) {
                ItemSalesHistory(
                    currencyType = CurrencyType.CREATOR.createFromParcel(parcel),
                    saleDataList = mutableListOf<SaleData>().also { list ->
                        for (i in 0 until readInt()) {
                            list.add(SaleData.CREATOR.createFromParcel(parcel))
                        }
                    },
                )
            }
        }

        override fun newArray(size: Int): Array<ItemSalesHistory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ItemSalesHistoryCreator()
    }
}
