/*
 * Pairs a PaymentMethodFieldKind and a CurrencyType with a Long amount and parcels them. Each enum
 * writes itself and is read back by its own CREATOR, then the amount follows.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class HistoryChange(
        val type: PaymentMethodFieldKind,
        val currencyType: CurrencyType,
        val amount: Long
) : Parcelable {
    class HistoryChangeCreator : Parcelable.Creator<HistoryChange> {

        override fun createFromParcel(parcel: Parcel): HistoryChange? {
            // Arguments are evaluated in order, matching writeToParcel: kind, then currency type,
            // then amount; reordering them would misread the parcel.
            return HistoryChange(
                    PaymentMethodFieldKind.CREATOR.createFromParcel(parcel),
                    CurrencyType.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<HistoryChange?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        currencyType.writeToParcel(dest, flags)
        dest.writeLong(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryChange> = HistoryChangeCreator()
    }
}
