/*
 * Holds a default and a remaining time limit in milliseconds and parcels both as longs.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class TargetTimeLimits(
    private val defaultTimeLimitMillis: Long,
    val remainingTimeLimitMillis: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The default limit is written before the remaining one, and the creator reads them in the
     * same order. Both are longs, so a mismatch on one side would silently swap the values rather
     * than fail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(defaultTimeLimitMillis)
        writeLong(remainingTimeLimitMillis)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TargetTimeLimits> = TargetTimeLimitsCreator()
    }

    class TargetTimeLimitsCreator : Parcelable.Creator<TargetTimeLimits> {
        override fun createFromParcel(parcel: Parcel): TargetTimeLimits {
            return TargetTimeLimits(
                defaultTimeLimitMillis = parcel.readLong(),
                remainingTimeLimitMillis = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<TargetTimeLimits?> {
            return arrayOfNulls(size)
        }
    }
}
