/*
 * Maps an authorization state string to an enum constant, and carries the constant across a Parcel
 * by its constant name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class AuthorizationStatus(val value: String) : Parcelable {
    UNKNOWN(""),
    AUTHORIZED("Authorized"),
    OTP_VERIFY_REQUIRED("OTPVerifyRequired"),
    TOKEN_EXCHANGE_REQUIRED("TokenExchangeRequired"),
    IP_CONFIRMATION_REQUIRED("IPConfirmationRequired");

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object AuthorizationStatusCompanion {
        @JvmField
        val CREATOR = AuthorizationStatusCreator()

        /**
         * Compares against the value strings, not the constant names. A null or unmatched string
         * gives UNKNOWN.
         */
        fun fromValue(value: String?): AuthorizationStatus =
            entries.firstOrNull { it.value == value } ?: UNKNOWN
    }

    class AuthorizationStatusCreator : Parcelable.Creator<AuthorizationStatus> {
        override fun createFromParcel(parcel: Parcel): AuthorizationStatus {
            // Reads back the constant name that writeToParcel wrote. A null string fails the !!,
            // and an unknown name makes valueOf throw.
            return AuthorizationStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AuthorizationStatus?> {
            return arrayOfNulls(size)
        }
    }
}
