/*
 * Enum of target error codes that goes into a Parcel by constant name and is looked up from server
 * code strings.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class TargetErrorCode(val code: String) : Parcelable {
    TARGET_UPDATED_RECENTLY("TargetUpdatedRecently"),
    INVALID_PARAM("InvalidParam"),
    UNKNOWN("Unknown");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TargetErrorCode> {
        /**
         * Uses the constant name written by writeToParcel, not the code string.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<TargetErrorCode>(size)

        /**
         * An exact match on code; anything unrecognized, such as "Timeout", yields UNKNOWN.
         */
        fun fromCode(errorCode: String) = values().firstOrNull {
            it.code == errorCode
        } ?: UNKNOWN
    }
}
