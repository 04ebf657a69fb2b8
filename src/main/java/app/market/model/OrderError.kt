/*
 * Maps order failure labels to a fixed enum with hand-written parceling; fromValue looks up by
 * label, while the Parcel round trip uses the constant name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class OrderError(
    private val label: String
) : Parcelable {
    UNKNOWN(label = "Unknown"),
    BALANCE_INSUFFICIENT_FUNDS(label = "BalanceInsufficientFunds"),
    TARGET_LOCKED(label = "TargetLocked");

    class OrderErrorCreator : Parcelable.Creator<OrderError> {
        override fun createFromParcel(parcel: Parcel): OrderError {
            // Expects the constant name that writeToParcel stores; a null string or an unknown
            // name throws.
            return OrderError.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderError?> {
            return arrayOfNulls<OrderError>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Matches on label, not name, case-sensitively: "TargetLocked" gives TARGET_LOCKED, while
         * "TARGET_LOCKED" falls through to UNKNOWN.
         */
        fun fromValue(value: String): OrderError {
            OrderError.values().forEach {
                if (it.label == value) return it
            }
            return UNKNOWN
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OrderError> = OrderErrorCreator()
    }
}
