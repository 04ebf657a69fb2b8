/*
 * Lists offer states and parcels each constant by its name. fromName matches text leniently, while
 * the creator requires an exact name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class OfferStatus : Parcelable {
    DEFAULT, ACTIVE, INACTIVE, IN_TRANSFER, SOLD, RECALLED, UNAVAILABLE, LOCKED;

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferStatus> = OfferStatusCreator()

        // Matching ignores case, and unknown text such as "foo" falls back to DEFAULT instead of
        // throwing.
        fun fromName(value: String) = values().firstOrNull { it.name.equals(value, true) } ?: DEFAULT
    }

    class OfferStatusCreator : Parcelable.Creator<OfferStatus> {
        /**
         * valueOf is case-sensitive and throws on an unknown name or, through "!!", on null.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<OfferStatus?> = arrayOfNulls(size)
    }
}
