/*
 * Carries a String-to-String map through a Parcel as a count followed by alternating key and value
 * strings. createFromParcel reads the same layout into a LinkedHashMap, so entries keep the order
 * in which they were written.
 */
package com.garvetor.dmarketmobile.presentation.util

import android.os.Parcel
import android.os.Parcelable

data class ParcelableStringMap(
    val map: Map<String, String>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, {"a" to "b"} is written as 1, "a", "b".
        dest.writeInt(map.size)
        map.entries.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ParcelableStringMap> {
        override fun createFromParcel(parcel: Parcel): ParcelableStringMap {
            val size = parcel.readInt()
            // Keys and values are read as written, without null checks
            val map = LinkedHashMap<String?, String?>(size)
            repeat(size) {
                // The key is read before the value, matching the write order; any mismatch would
                // shift every later pair.
                map.put(parcel.readString(), parcel.readString())
            }
            @Suppress("UNCHECKED_CAST")
            return ParcelableStringMap(map as Map<String, String>)
        }

        override fun newArray(size: Int): Array<ParcelableStringMap?> {
            return arrayOfNulls(size)
        }
    }
}
