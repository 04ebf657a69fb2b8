/*
 * Lists four text styles and parcels each one by its constant name. The creator reads the name
 * back with valueOf, which throws on an unknown name, and !! throws on null.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class ItemStyle : Parcelable {
    TITLE,
    HEADER,
    NORMAL,
    NOTE;

    class ItemStyleCreator : Parcelable.Creator<ItemStyle> {
        override fun createFromParcel(parcel: Parcel): ItemStyle = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ItemStyle?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = ItemStyleCreator()
    }
}
