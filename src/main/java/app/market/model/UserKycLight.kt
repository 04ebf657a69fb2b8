/*
 * Holds a KYC-light flag, a limit period in milliseconds and two USD amounts. It parcels them as
 * one int for the flag followed by three longs in field order. hasUsdLimit is derived from the two
 * amounts and is neither written to the parcel nor used in equality.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class UserKycLight(
    val isKycLight: Boolean,
    val limitPeriodMillis: Long,
    val usdAvailableAmount: Long,
    val usdLimitAmount: Long
) : Parcelable {

    /**
     * True only when both amounts are positive. Available 100 with limit 5000 gives true, while
     * available 0 with limit 5000 gives false.
     */
    val hasUsdLimit: Boolean get() = usdAvailableAmount > 0 && usdLimitAmount > 0

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserKycLight) return false

        if (isKycLight != other.isKycLight) return false
        if (limitPeriodMillis != other.limitPeriodMillis) return false
        if (usdAvailableAmount != other.usdAvailableAmount) return false
        if (usdLimitAmount != other.usdLimitAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isKycLight.hashCode()
        result = 31 * result + limitPeriodMillis.hashCode()
        result = 31 * result + usdAvailableAmount.hashCode()
        result = 31 * result + usdLimitAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserKycLight(" +
            "isKycLight=$isKycLight, " +
            "limitPeriodMillis=$limitPeriodMillis, " +
            "usdAvailableAmount=$usdAvailableAmount, " +
            "usdLimitAmount=$usdLimitAmount" +
            ")"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag goes out as 1 or 0 and createFromParcel treats any nonzero int as true, so the
        // reader must take this int before the three longs.
        dest.writeInt(if (isKycLight) 1 else 0)
        dest.writeLong(limitPeriodMillis)
        dest.writeLong(usdAvailableAmount)
        dest.writeLong(usdLimitAmount)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserKycLight> {

            override fun createFromParcel(parcel: Parcel): UserKycLight {
                return UserKycLight(
                    isKycLight = parcel.readInt() != 0,
                    limitPeriodMillis = parcel.readLong(),
                    usdAvailableAmount = parcel.readLong(),
                    usdLimitAmount = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<UserKycLight?> = arrayOfNulls(size)
        }
    }
}
