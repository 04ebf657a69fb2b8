/*
 * Holds a named user restriction with an expiry time in milliseconds and an enabled flag. It is
 * parcelled as a string, a long and an int, in that order, and the creator reads them back the
 * same way.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class UserRestriction(
    val name: String,
    val expirationTimeMs: Long,
    val isEnabled: Boolean,
) : Parcelable {

    class UserRestrictionCreator : Parcelable.Creator<UserRestriction> {
        /**
         * !! makes a null name fail at read time.
         */
        override fun createFromParcel(parcel: Parcel) =
            UserRestriction(
                name = parcel.readString()!!,
                expirationTimeMs = parcel.readLong(),
                isEnabled = parcel.readInt() != 0,
            )

        override fun newArray(size: Int) = arrayOfNulls<UserRestriction>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(expirationTimeMs)
        // The flag travels as an int: true becomes 1 through compareTo(false), and the creator
        // maps any non-zero value back to true.
        dest.writeInt(isEnabled.compareTo(false))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRestriction> = UserRestrictionCreator()
    }
}
