/*
 * Holds a currency, a price, a Double fee and a profit, and moves them through a Parcel. The
 * currency's own fields come first, followed by a long, a double and a long, read back in that
 * order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class Fee(
        val currencyType: CurrencyType,
        val price: Long,
        val fee: Double,
        val profit: Long
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // CurrencyType writes inline with no class name, so createFromParcel must call
        // CurrencyType.CREATOR first, before reading the numbers.
        currencyType.writeToParcel(dest, flags)
        dest.writeLong(price)
        dest.writeDouble(fee)
        dest.writeLong(profit)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Fee> {
            override fun createFromParcel(source: Parcel) =
                    Fee(
                            CurrencyType.CREATOR.createFromParcel(source),
                            source.readLong(),
                            source.readDouble(),
                            source.readLong()
                    )

            override fun newArray(size: Int) = arrayOfNulls<Fee?>(size)
        }
    }
}
