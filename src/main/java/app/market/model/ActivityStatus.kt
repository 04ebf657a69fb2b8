package app.market.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels carry the entry name rather than value, so renaming an entry breaks reading parcels
 * written before the rename.
 */
enum class ActivityStatus(val value: String): Parcelable {
    ACTIVE("active"),
    INACTIVE("inactive");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityStatus?> = object : Parcelable.Creator<ActivityStatus?> {
            override fun createFromParcel(inParcel: Parcel): ActivityStatus {
                return ActivityStatus.valueOf(inParcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ActivityStatus?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * An unrecognized status returns null instead of throwing; first's NoSuchElementException
         * is caught.
         */
        fun fromValue(status: String): ActivityStatus? {
            return try {
                entries.first { it.value == status }
            } catch (e: Throwable) {
                null
            }
        }
    }
}
