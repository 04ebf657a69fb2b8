/*
 * Lists transfer statuses with their wire values and parcels each by constant name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class TransferStatus(val value: String) : Parcelable {
    PROCESSING("Processing"),
    COMPLETED("Completed"),
    REFUSED("Refused"),
    FAILED("Failed"),
    PARTIAL_COMPLETED("PartialCompleted"),
    ;

    companion object TransferStatusParser {
        fun fromValue(value: String): TransferStatus {
            // Case-insensitive match on value; unmatched input, such as "Pending", falls back to
            // PROCESSING rather than raising an error.
            return values().find { it.value.equals(value, ignoreCase = true) } ?: PROCESSING
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferStatus> {
            override fun createFromParcel(parcel: Parcel) =
                TransferStatus.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<TransferStatus>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
