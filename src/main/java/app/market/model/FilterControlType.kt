/*
 * Enum of filter control kinds that goes into a Parcel by constant name and is matched against
 * external text by its label, with unmatched labels mapped to UNKNOWN.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class FilterControlType(private val label: String) : Parcelable {
    UNKNOWN(""),
    SELECT_SINGLE("select-single"),
    TRADE_LOCK("trade-lock"),
    INPUT_CHIPS("input-chips"),
    EXTERIOR_PICKER("exterior-picker");

    /**
     * Writes the constant name, not the label, so reading back uses valueOf rather than fromValue.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterControlType> {
        override fun createFromParcel(parcel: Parcel): FilterControlType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<FilterControlType>(size)

        /**
         * Scans all constants for an exact label match; "slider", for example, matches none and
         * yields UNKNOWN.
         */
        fun fromValue(value: String) = values().firstOrNull {
            it.label == value
        } ?: UNKNOWN
    }
}
