/*
 * Keeps menu items in insertion order with no duplicates, so the whole set can travel in a bundle
 * as one `Parcelable`. `writeToParcel` writes a count followed by each item, and `Creator` reads
 * them back in that same sequence.
 */
package com.garvetor.dmarketmobile.presentation.fragment.item.menu

import android.os.Parcel
import android.os.Parcelable
import app.navigation.itemmenu.ItemMenuItem
import java.util.LinkedHashSet

class ItemMenuItemsSet : LinkedHashSet<ItemMenuItem>(), Parcelable {

    override fun remove(element: ItemMenuItem): Boolean {
        return super.remove(element)
    }

    override fun contains(element: ItemMenuItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
        // Each item writes its own fields, and `ItemMenuItem.createFromParcel` must read exactly
        // that layout for the stream to stay aligned.
        forEach { it.writeToParcel(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemMenuItemsSet> = Creator()
    }

    class Creator : Parcelable.Creator<ItemMenuItemsSet> {

        override fun createFromParcel(source: Parcel): ItemMenuItemsSet {
            // This reads the count and then the items that writeToParcel writes, in their order.
            val count = source.readInt()

            // A count of 0 gives an empty set. Items are re-added in read order, which the
            // `LinkedHashSet` keeps.
            return ItemMenuItemsSet().apply { repeat(count) { add(ItemMenuItem.createFromParcel(source)) } }
        }

        override fun newArray(size: Int): Array<out ItemMenuItemsSet?> = arrayOfNulls(size)
    }
}
