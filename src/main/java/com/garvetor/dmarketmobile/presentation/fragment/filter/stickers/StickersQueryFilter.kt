/*
 * Holds the selected sticker filter values as a map from key to string list. It writes them to a
 * Parcel as a count followed by key and list pairs in map order. CREATOR reads the same layout
 * back into an insertion-ordered map.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter.stickers

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class StickersQueryFilter(
    val filterMap: Map<String, List<String>>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(filterMap.size)

        filterMap.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeStringList(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StickersQueryFilter> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): StickersQueryFilter {
                // Reads must follow writeToParcel's order exactly. A count of 0 gives an empty
                // map, and any null key or list read back passes through the unchecked cast.
                val size = parcel.readInt()
                val result = LinkedHashMap<String?, List<String>?>(size)

                repeat(size) {
                    val key = parcel.readString()
                    val value = parcel.createStringArrayList()
                    result[key] = value
                }

                return StickersQueryFilter(result as Map<String, List<String>>)
            }

            override fun newArray(size: Int): Array<StickersQueryFilter?> = arrayOfNulls(size)
        }
    }
}
