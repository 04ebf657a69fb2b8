/*
 * Keeps three maps from currency to a long amount, one map per period, and parcels each one as an
 * entry count followed by key and value pairs. The sections go threeDays, sevenDays, sevenDaysPlus
 * on both write and read, and swapping them would mix the periods. Equality and hashing compare
 * the three maps as maps, so entry order does not matter.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

import com.garvetor.dmarketmobile.model.currency.CurrencyType

class RecommendedPrices(
    private val threeDays: Map<CurrencyType, Long>,
    private val sevenDays: Map<CurrencyType, Long>,
    private val sevenDaysPlus: Map<CurrencyType, Long>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendedPrices) return false

        if (threeDays != other.threeDays) return false
        if (sevenDays != other.sevenDays) return false
        if (sevenDaysPlus != other.sevenDaysPlus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = threeDays.hashCode()
        result = 31 * result + sevenDays.hashCode()
        result = 31 * result + sevenDaysPlus.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecommendedPrices(" +
            "threeDays=$threeDays, " +
            "sevenDays=$sevenDays, " +
            "sevenDaysPlus=$sevenDaysPlus" +
            ")"
    }

    /**
     * For example, a threeDays map holding two currencies writes 2, then currency, long, currency,
     * long, before sevenDays starts with its own count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(threeDays.size)
        threeDays.forEach { (key, value) ->
            key.writeToParcel(this, flags)
            writeLong(value)
        }

        writeInt(sevenDays.size)
        sevenDays.forEach { (key, value) ->
            key.writeToParcel(this, flags)
            writeLong(value)
        }

        writeInt(sevenDaysPlus.size)
        sevenDaysPlus.forEach { (key, value) ->
            key.writeToParcel(this, flags)
            writeLong(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecommendedPrices> {
            override fun createFromParcel(parcel: Parcel): RecommendedPrices = with(parcel) {
                // Inside each pair the currency is read before readLong because the left side of
                // to is evaluated first, which matches the write order. toMap keeps the last value
                // if a key ever repeats.
                RecommendedPrices(
                    threeDays = List(readInt()) { CurrencyType.CREATOR.createFromParcel(parcel) to readLong() }.toMap(),
                    sevenDays = List(readInt()) { CurrencyType.CREATOR.createFromParcel(parcel) to readLong() }.toMap(),
                    sevenDaysPlus = List(readInt()) { CurrencyType.CREATOR.createFromParcel(parcel) to readLong() }.toMap()
                )
            }

            override fun newArray(size: Int): Array<RecommendedPrices?> = arrayOfNulls(size)
        }
    }
}
