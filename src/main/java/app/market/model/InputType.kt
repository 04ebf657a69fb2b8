/*
 * Maps display-type strings to enum constants, and lets the constants travel in a Parcel by their
 * constant name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class InputType(val value: String) : Parcelable {
    CHECKBOXES("checkboxes"),
    INPUT_CHIPS("input-chips"),
    SELECT_SINGLE("select-single"),
    SELECT_MULTIPLE("select-multiple"),
    UNKNOWN("");

    class InputTypeCreator : Parcelable.Creator<InputType> {
        /**
         * Reads the constant's name, not its value, to match writeToParcel; valueOf throws
         * IllegalArgumentException for a name that no constant has.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<InputType>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputType> = InputTypeCreator()

        /**
         * Matches the value exactly, so "select-single" gives SELECT_SINGLE and any unmatched
         * string gives UNKNOWN.
         */
        fun fromValue(type: String): InputType =
            values().firstOrNull { it.value == type } ?: UNKNOWN
    }
}
