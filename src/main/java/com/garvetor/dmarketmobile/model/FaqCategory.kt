/*
 * Pairs an FAQ category id with its title, giving Parcel support and value-based equals, hashCode
 * and toString over both fields.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable

class FaqCategory(val id: String, val title: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FaqCategory> {
            // Reads id and then title, matching writeToParcel, because the arguments are evaluated
            // left to right; a null string throws through !!.
            override fun createFromParcel(parcel: Parcel) =
                FaqCategory(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<FaqCategory?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqCategory) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Follows the 31-multiplier scheme over the same fields equals compares, so equal
        // categories always hash alike.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "FaqCategory(id=$id, title=$title)"
    }
}
