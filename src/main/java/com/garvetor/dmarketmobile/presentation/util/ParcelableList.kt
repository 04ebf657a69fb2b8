/*
 * Wraps a list of arbitrary Parcelable items so it can travel as one Parcelable. The parcel layout
 * is a count followed by each item, and createFromParcel reads items back in the same order.
 * fromList casts each element to Parcelable on the way in, and toConcreteList casts them back to a
 * caller-chosen type on the way out.
 */
package com.garvetor.dmarketmobile.presentation.util

import android.os.Parcel
import android.os.Parcelable

data class ParcelableList(
    private val parcelableList: List<Parcelable>,
) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable> toConcreteList(): List<T> {
        // The cast is unchecked because of erasure, so a wrong T fails only when an element is
        // later used as T, not here.
        return parcelableList.map { it as T }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many items to read.
        dest.writeInt(parcelableList.size)
        parcelableList.forEach { listItem ->
            dest.writeParcelable(listItem, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableList> {
            override fun createFromParcel(parcel: Parcel): ParcelableList {
                val size = parcel.readInt()
                // Items are read as written, without null checks
                @Suppress("UNCHECKED_CAST")
                return ParcelableList(
                    MutableList<Parcelable?>(size) {
                        // This class's class loader is used to resolve each item's concrete class.
                        parcel.readParcelable<Parcelable>(ParcelableList::class.java.classLoader)
                    } as List<Parcelable>,
                )
            }

            override fun newArray(size: Int): Array<ParcelableList?> {
                return arrayOfNulls(size)
            }
        }

        fun <T> fromList(list: List<T>): ParcelableList {
            // Any element that is not Parcelable throws ClassCastException here; for example,
            // fromList(listOf("a")) fails.
            return ParcelableList(list.map { it as Parcelable })
        }
    }
}
