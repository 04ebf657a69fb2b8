/*
 * Groups three currency-to-amount maps for a user's blocked balance: amounts, pending withdrawals
 * and reserved amounts. Each map is parcelled as an int count followed by currency/long pairs, and
 * the Parcel constructor rebuilds the maps in that same order. Reordering the blocks on only one
 * side would load one map's entries into another. As a data class, it compares the maps by
 * content, so rebuilt maps equal the originals when their entries match.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class UserBlockedBalance(
    val amountsMap: Map<CurrencyType, Long>,
    val pendingWithdrawalsMap: Map<CurrencyType, Long>,
    val reservedMap: Map<CurrencyType, Long>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableMapOf<CurrencyType, Long>().apply {
            // For example, an empty amountsMap and pendingWithdrawalsMap {A→40} are written as 0,
            // then 1, A, 40. The reader then builds an empty map followed by a one-entry map.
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
            // Each count is taken from the map being written, so it always matches the number of
            // pairs that follow. Values are copied as plain longs, with no sign or range check.
            writeInt(amountsMap.size)
            amountsMap.forEach {
                it.key.writeToParcel(parcel, flags)
                parcel.writeLong(it.value)
            }
            writeInt(pendingWithdrawalsMap.size)
            pendingWithdrawalsMap.forEach {
                it.key.writeToParcel(parcel, flags)
                parcel.writeLong(it.value)
            }

            writeInt(reservedMap.size)
            reservedMap.forEach {
                it.key.writeToParcel(parcel, flags)
                parcel.writeLong(it.value)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserBlockedBalance> {
        override fun createFromParcel(parcel: Parcel) = UserBlockedBalance(parcel)

        override fun newArray(size: Int): Array<UserBlockedBalance?> = arrayOfNulls(size)
    }
}
