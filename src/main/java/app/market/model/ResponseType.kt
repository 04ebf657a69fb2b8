/*
 * Names the two response kinds and their wire strings, and restores them from a Parcel by constant
 * name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class ResponseType(private val value: String) : Parcelable {
    INITIATED("ResponseTypeInitiated"),
    CARD_AUTHORIZATION_REQUIRED("ResponseTypeCardAuthorizationRequired");

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object ResponseTypeCompanion {
        @JvmField
        val CREATOR = ResponseTypeCreator()

        /**
         * Any unmatched string yields INITIATED instead of throwing.
         */
        fun fromValue(value: String): ResponseType =
            entries.firstOrNull { it.value == value } ?: INITIATED
    }

    class ResponseTypeCreator : Parcelable.Creator<ResponseType> {
        override fun createFromParcel(parcel: Parcel): ResponseType {
            // Restores from the constant name that writeToParcel wrote. A null or unknown name
            // throws.
            return ResponseType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ResponseType?> {
            return arrayOfNulls(size)
        }
    }
}
