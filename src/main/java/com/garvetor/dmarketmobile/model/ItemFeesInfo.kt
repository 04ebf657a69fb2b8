/*
 * Three fee amounts, each paired with an optional custom fee condition, made parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order, since a Parcel
 * stores values by position and not by name. Each nullable condition is preceded by an int flag, 0
 * for null and 1 for present, and a present condition writes its own fields inline through its
 * writeToParcel. The nested ItemCustomFeeConditionInfo follows the same mirrored pattern, with its
 * two Price values at the end.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.price.util.Price

data class ItemFeesInfo(
    val p2pSellFee: Long,
    val p2pCustomSellFeeCondition: ItemCustomFeeConditionInfo?,
    val dmSellFee: Long,
    val dmCustomSellFeeCondition: ItemCustomFeeConditionInfo?,
    val dmInstantSellFee: Long,
    val dmCustomInstantSellFeeCondition: ItemCustomFeeConditionInfo?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemFeesInfo> {
            // Reads the three groups in write order: a long fee, an int flag, then a condition
            // only when the flag is non-zero. A flag of 0 yields null without consuming any
            // further data, so the next readLong lands on the following fee.
            override fun createFromParcel(parcel: Parcel): ItemFeesInfo =
                ItemFeesInfo(
                    p2pSellFee = parcel.readLong(),
                    p2pCustomSellFeeCondition = if (parcel.readInt() == 0) null else ItemCustomFeeConditionInfo.CREATOR.createFromParcel(parcel),
                    dmSellFee = parcel.readLong(),
                    dmCustomSellFeeCondition = if (parcel.readInt() == 0) null else ItemCustomFeeConditionInfo.CREATOR.createFromParcel(parcel),
                    dmInstantSellFee = parcel.readLong(),
                    dmCustomInstantSellFeeCondition = if (parcel.readInt() == 0) null else ItemCustomFeeConditionInfo.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<ItemFeesInfo?> {
                return arrayOfNulls(size)
            }


        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(p2pSellFee)
        // For example, a null condition adds only the int 0, while a present one adds 1 followed
        // by three longs and two Price values.
        if (p2pCustomSellFeeCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            p2pCustomSellFeeCondition.writeToParcel(dest, flags)
        }
        dest.writeLong(dmSellFee)
        if (dmCustomSellFeeCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dmCustomSellFeeCondition.writeToParcel(dest, flags)
        }
        dest.writeLong(dmInstantSellFee)
        if (dmCustomInstantSellFeeCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dmCustomInstantSellFeeCondition.writeToParcel(dest, flags)
        }
    }

    data class ItemCustomFeeConditionInfo(
        val startsAt: Long,
        val expiresAt: Long,
        val percentage: Long,
        val minPrice: Price,
        val maxPrice: Price
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ItemCustomFeeConditionInfo> {
                // Fields are read in the order writeToParcel below writes them. Each Price is
                // rebuilt from two consecutive longs, so Price.writeToParcel has to emit exactly
                // two longs in constructor-argument order, or every later read in the enclosing
                // ItemFeesInfo goes out of alignment.
                override fun createFromParcel(parcel: Parcel): ItemCustomFeeConditionInfo =
                    ItemCustomFeeConditionInfo(
                        startsAt = parcel.readLong(),
                        expiresAt = parcel.readLong(),
                        percentage = parcel.readLong(),
                        minPrice = Price(parcel.readLong(), parcel.readLong()),
                        maxPrice = Price(parcel.readLong(), parcel.readLong())
                    )

                override fun newArray(size: Int): Array<ItemCustomFeeConditionInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(startsAt)
            dest.writeLong(expiresAt)
            dest.writeLong(percentage)
            minPrice.writeToParcel(dest, flags)
            maxPrice.writeToParcel(dest, flags)
        }
    }
}
