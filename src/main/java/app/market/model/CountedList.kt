/*
 * Pairs a list of Parcelable items with a separate count. Both are written to a Parcel as the
 * element count, then each element, then count, and read back in that order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class CountedList(
    val list: List<Parcelable?>,
    val count: Long,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountedList> {
            override fun createFromParcel(parcel: Parcel): CountedList {
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                repeat(size) {
                    // writeParcelable stores each element's class name, so mixed types and null
                    // entries read back correctly. Classes are resolved through this class's
                    // loader.
                    list.add(parcel.readParcelable(CountedList::class.java.classLoader))
                }
                val count = parcel.readLong()
                return CountedList(
                    list,
                    count,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CountedList?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        list.forEach { dest.writeParcelable(it, flags) }
        // count is written after the elements and is independent of list.size, and nothing here
        // keeps the two equal.
        dest.writeLong(count)
    }
}
