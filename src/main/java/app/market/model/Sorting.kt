/*
 * One sort option made of a title, order field, direction and icon URL. The four strings are
 * parceled in constructor order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class Sorting(val title: String, val orderBy: String, val orderDir: String, val iconUrl: String) : Parcelable {

    /**
     * Not parceled, but rebuilt by the constructor on unparcel. For example, "price" and "desc"
     * give "price_desc".
     */
    val sortKey = "${orderBy}_${orderDir}"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(orderBy)
        parcel.writeString(orderDir)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int = 0

    class SortingCreator : Parcelable.Creator<Sorting> {
        override fun createFromParcel(parcel: Parcel): Sorting {
            // Reads must follow the write order, and any null string throws.
            return Sorting(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Sorting?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = SortingCreator()
    }
}
