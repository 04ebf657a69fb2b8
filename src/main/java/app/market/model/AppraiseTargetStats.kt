/*
 * Lets a map of prices keyed by PriceType2 and a target count cross Android Parcel boundaries.
 * writeToParcel emits the map size, then each key through its own writeToParcel with its value as
 * a Serializable, and then the count. The creator reads the same fields back in that exact order,
 * so the writer and the reader must change together.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AppraiseTargetStats(
    val prices: Map<PriceType2, Serializable?>,
    val totalTargets: Int
) : Parcelable {
    internal class AppraiseTargetStatsCreator : Parcelable.Creator<AppraiseTargetStats> {
        override fun createFromParcel(parcel: Parcel): AppraiseTargetStats {
            val size = parcel.readInt()
            // A LinkedHashMap keeps the entries in the order they were written, so the rebuilt map
            // iterates like the original.
            val prices = LinkedHashMap<PriceType2, Serializable?>(size)
            repeat(size){
                prices.put(
                    PriceType2.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable(),
                )
            }
            // The count comes last in the parcel, so it can only be read after the loop has
            // consumed every entry.
            return AppraiseTargetStats(
                totalTargets = parcel.readInt(),
                prices = prices
            )
        }

        override fun newArray(size: Int): Array<AppraiseTargetStats?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(prices.size)
        for ((key, value) in prices) {
            key.writeToParcel(dest, flags)
            dest.writeSerializable(value)
        }
        dest.writeInt(totalTargets)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppraiseTargetStats> =
            AppraiseTargetStatsCreator()
    }
}
