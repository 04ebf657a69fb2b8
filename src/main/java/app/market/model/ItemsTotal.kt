/*
 * Bundles five counts (offers, targets, items, completed offers and closed targets) and moves them
 * through a Parcel as five untagged longs.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class ItemsTotal(
        val offerCount: Long,
        val targetCount: Long,
        val itemCount: Long,
        val completedOfferCount: Long,
        val closedTargetCount: Long
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Nothing labels the longs, so this order must match the constructor argument order in
     * createFromParcel. Swapping two lines on one side would silently exchange those counts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(offerCount)
        dest.writeLong(targetCount)
        dest.writeLong(itemCount)
        dest.writeLong(completedOfferCount)
        dest.writeLong(closedTargetCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ItemsTotal> {
            override fun createFromParcel(source: Parcel): ItemsTotal {
                return ItemsTotal(
                        source.readLong(),
                        source.readLong(),
                        source.readLong(),
                        source.readLong(),
                        source.readLong()
                )
            }

            override fun newArray(size: Int): Array<ItemsTotal?> = arrayOfNulls(size)
        }
    }
}
