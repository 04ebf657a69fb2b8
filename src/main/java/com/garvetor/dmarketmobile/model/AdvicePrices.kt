/*
 * Holds advice prices, a target count plus four currency-to-amount maps, and flattens them into an
 * Android Parcel. writeToParcel writes targetCount, then each map as its size followed by name and
 * amount pairs, in the order topTarget, botOffer, averageOffer, suggested. createFromParcel reads
 * back in that exact order, so any change to one side must be matched on the other.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class AdvicePrices(
    val targetCount: Long,
    val topTarget: Map<CurrencyType, Long>,
    val botOffer: Map<CurrencyType, Long>,
    val averageOffer: Map<CurrencyType, Long>,
    val suggested: Map<CurrencyType, Long>
) : Parcelable {

    /**
     * Kotlin exposes a companion named CREATOR as the static CREATOR field that Android looks up
     * to rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<AdvicePrices> {
        override fun createFromParcel(parcel: Parcel): AdvicePrices {
            val targetCount = parcel.readLong()
            val topTargetSize = parcel.readInt()
            // A LinkedHashMap presized to the written count keeps entries in the order they were
            // written.
            val topTarget = LinkedHashMap<CurrencyType, Long>(topTargetSize).also {
                for (i in 0 until topTargetSize) {
                    // Keys are stored by enum name; an unknown name makes valueOf throw, and a
                    // null string fails at the !!.
                    val key = CurrencyType.valueOf(parcel.readString()!!)
                    val value = parcel.readLong()
                    it[key] = value
                }
            }
            val botOfferSize = parcel.readInt()
            val botOffer = LinkedHashMap<CurrencyType, Long>(botOfferSize).also {
                for (i in 0 until botOfferSize) {
                    val key = CurrencyType.valueOf(parcel.readString()!!)
                    val value = parcel.readLong()
                    it[key] = value
                }
            }
            val averageOfferSize = parcel.readInt()
            val averageOffer = LinkedHashMap<CurrencyType, Long>(averageOfferSize).also {
                for (i in 0 until averageOfferSize) {
                    val key = CurrencyType.valueOf(parcel.readString()!!)
                    val value = parcel.readLong()
                    it[key] = value
                }
            }
            val suggestedSize = parcel.readInt()
            val suggested = LinkedHashMap<CurrencyType, Long>(suggestedSize).also {
                for (i in 0 until suggestedSize) {
                    val key = CurrencyType.valueOf(parcel.readString()!!)
                    val value = parcel.readLong()
                    it[key] = value
                }
            }
            return AdvicePrices(targetCount, topTarget, botOffer, averageOffer, suggested)
        }

        override fun newArray(size: Int): Array<AdvicePrices?> =
            arrayOfNulls(size)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.targetCount)
        // Example: a topTarget of two entries writes int 2, then name, long, name, long; an empty
        // map writes only 0.
        parcel.writeInt(this.topTarget.size)
        this.topTarget.forEach {
            parcel.writeString(it.key.name)
            parcel.writeLong(it.value)
        }
        parcel.writeInt(this.botOffer.size)
        this.botOffer.forEach {
            parcel.writeString(it.key.name)
            parcel.writeLong(it.value)
        }
        parcel.writeInt(this.averageOffer.size)
        this.averageOffer.forEach {
            parcel.writeString(it.key.name)
            parcel.writeLong(it.value)
        }
        parcel.writeInt(this.suggested.size)
        this.suggested.forEach {
            parcel.writeString(it.key.name)
            parcel.writeLong(it.value)
        }
    }
}
