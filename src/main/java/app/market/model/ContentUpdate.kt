/*
 * Holds a map from item category to an optional game id. It flattens the map into a Parcel as an
 * entry count followed by key/value pairs, then rebuilds it in the same order on read.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class ContentUpdate(
    val typeGameIdMap: Map<ItemCategory, String?>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentUpdate> = object : Parcelable.Creator<ContentUpdate> {

            override fun createFromParcel(parcel: Parcel): ContentUpdate {
                val size = parcel.readInt()
                // LinkedHashMap keeps the written iteration order, so a round trip preserves entry
                // order.
                val typeGameIdMap = LinkedHashMap<ItemCategory, String?>(size)
                repeat(size) {
                    typeGameIdMap[ItemCategory.CREATOR.createFromParcel(parcel)] = parcel.readString()
                }
                return ContentUpdate(typeGameIdMap)
            }

            override fun newArray(size: Int): Array<ContentUpdate?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(typeGameIdMap.size)
        typeGameIdMap.forEach { (key, value) ->
            key.writeToParcel(dest, flags)
            dest.writeString(value)
        }
    }
}
