/*
 * Holds a title and a string-to-string property map, and writes them to an Android Parcel as the
 * title, the entry count, then alternating keys and values.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class TargetItem(val title: String, val propertyMap: Map<String, String>) : Parcelable {

    /**
     * Pairs are read back into a LinkedHashMap, which keeps the order they were written in. For
     * example, {"a":"1"} is rebuilt from 1, "a", "1".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        linkedMapOf<String?, String?>().apply { repeat(parcel.readInt()) { put(parcel.readString(), parcel.readString()) } } as Map<String, String>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(propertyMap.size)
        for ((k, v) in propertyMap) {
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TargetItem> {
        override fun createFromParcel(parcel: Parcel) = TargetItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TargetItem>(size)
    }
}
