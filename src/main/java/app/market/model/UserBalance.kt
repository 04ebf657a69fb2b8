package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class UserBalance(
    val balanceMap: Map<CurrencyType, Long>,
    val withdrawableBalanceMap: Map<CurrencyType, Long>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is the balance count, then key and amount pairs, then the same for withdrawable
     * balances. createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(balanceMap.size)
        balanceMap.forEach {
            it.key.writeToParcel(parcel, flags)
            parcel.writeLong(it.value)
        }

        parcel.writeInt(withdrawableBalanceMap.size)
        withdrawableBalanceMap.forEach {
            it.key.writeToParcel(parcel, flags)
            parcel.writeLong(it.value)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserBalance?> {
        override fun createFromParcel(parcel: Parcel): UserBalance {
            // A count of zero or below yields an empty map. A repeated key keeps only its last
            // amount.
            var size = parcel.readInt()

            val mutBalanceMap = mutableMapOf<CurrencyType, Long>().apply {
                while (size > 0) {
                    // Relies on CurrencyType's reader consuming exactly what its writeToParcel
                    // wrote, or the following amount is misread.
                    val key = CurrencyType.CREATOR.createFromParcel(parcel)
                    val value = parcel.readLong()
                    this[key] = value
                    size--
                }
            }

            var withSize = parcel.readInt()

            val mutWithdrawableBalanceMap = mutableMapOf<CurrencyType, Long>().apply {
                while (withSize > 0) {
                    val key = CurrencyType.CREATOR.createFromParcel(parcel)
                    val value = parcel.readLong()
                    this[key] = value
                    withSize--
                }
            }

            return UserBalance(mutBalanceMap, mutWithdrawableBalanceMap)
        }

        override fun newArray(size: Int): Array<UserBalance?> {
            return arrayOfNulls(size)
        }
    }
}
