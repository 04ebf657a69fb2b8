/*
 * Bundles a title, a map from Parcelable keys to Fee values, and appraisal stats, and moves them
 * across a Parcel. writeToParcel and CREATOR must agree on one field order: title, entry count,
 * key/fee pairs, then stats. Equality and hash cover all three fields.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.AppraiseTargetStats
import app.market.model.Fee

class AppraiseTargetDetails(
    val title: String,
    val prices: Map<Parcelable, Fee>,
    val stats: AppraiseTargetStats
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // The count goes first so createFromParcel knows how many key/fee pairs to read back; an
        // empty map writes just 0 and no pairs.
        dest.writeInt(prices.size)
        prices.forEach {
            dest.writeParcelable(it.key, flags)
            it.value.writeToParcel(dest, flags)
        }
        stats.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppraiseTargetDetails> {
            // The map is built with nullable keys, since readParcelable may return null, and is
            // then cast unchecked to the non-null key type.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): AppraiseTargetDetails {
                val title: String? = parcel.readString()
                val size = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order writeToParcel visited them, so
                // iteration order survives the round trip.
                val prices = LinkedHashMap<Parcelable?, Fee>(size)
                for (i in 0 until size) {
                    // Each key was written with writeParcelable, which records its class, so it is
                    // read back through this class's loader.
                    val key = parcel.readParcelable<Parcelable>(AppraiseTargetDetails::class.java.classLoader)
                    val value = Fee.CREATOR.createFromParcel(parcel)
                    prices[key] = value
                }
                val stats = AppraiseTargetStats.CREATOR.createFromParcel(parcel)
                return AppraiseTargetDetails(
                    title!!,
                    prices as Map<Parcelable, Fee>,
                    stats
                )
            }

            override fun newArray(size: Int): Array<AppraiseTargetDetails?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppraiseTargetDetails) return false

        if (title != other.title) return false
        if (prices != other.prices) return false
        if (stats != other.stats) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + prices.hashCode()
        result = 31 * result + stats.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppraiseTargetDetails(title=$title, prices=$prices, stats=$stats)"
    }
}
