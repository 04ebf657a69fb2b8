/*
 * Holds four currency-to-amount maps, one each for market, threeDays, sevenDays and sevenDaysPlus,
 * and flattens them into a Parcel. Each map is written as an int count followed by that many
 * pairs: the key in CurrencyType's parcel format and the value as a long. The Parcel constructor
 * reads the four blocks back in the same order. Because this is not a data class, equals and
 * hashCode compare instances by reference, not by map contents.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class PeriodAmountMaps(
    val market: Map<CurrencyType, Long>,
    val threeDays: Map<CurrencyType, Long>,
    val sevenDays: Map<CurrencyType, Long>,
    val sevenDaysPlus: Map<CurrencyType, Long>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableMapOf<CurrencyType, Long>().apply {
            // The leading int says how many pairs to read, and a count of 0 reads no CurrencyType
            // at all. For example, a map {A→100, B→250} is stored as 2, A, 100, B, 250 and rebuilt
            // with A first, since mutableMapOf keeps insertion order.
            repeat(parcel.readInt()) {
                put(
                    CurrencyType.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
                )
            }
        },
        mutableMapOf<CurrencyType, Long>().apply {
            repeat(parcel.readInt()) {
                put(
                    CurrencyType.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
                )
            }
        },
        mutableMapOf<CurrencyType, Long>().apply {
            repeat(parcel.readInt()) {
                put(
                    CurrencyType.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
                )
            }
        },
        mutableMapOf<CurrencyType, Long>().apply {
            repeat(parcel.readInt()) {
                put(
                    CurrencyType.CREATOR.createFromParcel(parcel),
                    parcel.readLong()
                )
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Each count is written before its entries so the reader knows how many pairs to
            // consume. The four blocks must stay in the order the constructor reads them, or
            // entries land in the wrong period map.
            writeInt(market.size)
            market.forEach {
                it.key.writeToParcel(parcel, flags)
                writeLong(it.value)
            }

            writeInt(threeDays.size)
            threeDays.forEach {
                it.key.writeToParcel(parcel, flags)
                writeLong(it.value)
            }

            writeInt(sevenDays.size)
            sevenDays.forEach {
                it.key.writeToParcel(parcel, flags)
                writeLong(it.value)
            }

            writeInt(sevenDaysPlus.size)
            sevenDaysPlus.forEach {
                it.key.writeToParcel(parcel, flags)
                writeLong(it.value)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PeriodAmountMaps> {
        override fun createFromParcel(parcel: Parcel) = PeriodAmountMaps(parcel)

        override fun newArray(size: Int): Array<PeriodAmountMaps?> = arrayOfNulls(size)
    }
}
