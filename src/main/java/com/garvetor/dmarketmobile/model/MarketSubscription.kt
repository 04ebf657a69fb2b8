/*
 * Carries one market subscription's prices, discount, turnover, cashback, period and block state
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and MarketSubscriptionCreator reads them back in that same order, so the two must always change
 * together. Currency types are written and read by CurrencyType's own writeToParcel and CREATOR.
 * Booleans travel as ints, and the nullable unblock date travels as a presence flag followed by
 * its value.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class MarketSubscription(
    val id: String,
    val name: String,
    val priceCurrencyType: CurrencyType,
    val priceAmount: Long,
    val priceWithDiscountCurrencyType: CurrencyType,
    val priceWithDiscountAmount: Long,
    val hasDiscount: Boolean,
    val turnoverCurrencyType: CurrencyType,
    val turnoverAmount: Long,
    val cashbackPercent: Float,
    val subscriptionPeriod: Int,
    val isBlocked: Boolean,
    val dateUnblock: Long?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // Each CurrencyType writes itself at this position, and createFromParcel reads it back
        // with CurrencyType.CREATOR at the same position.
        priceCurrencyType.writeToParcel(dest, flags)
        dest.writeLong(priceAmount)
        priceWithDiscountCurrencyType.writeToParcel(dest, flags)
        dest.writeLong(priceWithDiscountAmount)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (hasDiscount) 1 else 0)
        turnoverCurrencyType.writeToParcel(dest, flags)
        dest.writeLong(turnoverAmount)
        dest.writeFloat(cashbackPercent)
        dest.writeInt(subscriptionPeriod)
        dest.writeInt(if (isBlocked) 1 else 0)
        // A null date writes just the int 0, while a value such as 42 writes the int 1 followed by
        // the long 42.
        dest.writeDateUnblock(dateUnblock)
    }

    class MarketSubscriptionCreator: Parcelable.Creator<MarketSubscription> {
        override fun createFromParcel(parcel: Parcel): MarketSubscription {
            // Arguments are read in exactly the order writeToParcel wrote them. readString()!!
            // throws if a null string comes back, which writeToParcel never produces for the
            // non-null id and name.
            return MarketSubscription(
                parcel.readString()!!,
                parcel.readString()!!,
                CurrencyType.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                CurrencyType.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readInt() != 0,
                CurrencyType.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readDateUnblock()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MarketSubscription>(size)

        /**
         * This mirrors writeDateUnblock: a flag of 0 yields null, and any other flag means a long
         * follows.
         */
        private fun Parcel.readDateUnblock() =
            if (readInt() == 0) null
            else readLong()
    }

    // Writes a presence flag, followed by the value when it is set
    private fun Parcel.writeDateUnblock(dateUnblock: Long?) =
        if (dateUnblock == null) writeInt(0)
        else {
            writeInt(1)
            writeLong(dateUnblock)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketSubscription> = MarketSubscriptionCreator()
    }
}
