package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class WithdrawStatus(val value: String): Parcelable {
    INITIATED("WithdrawTransactionInitiated"),
    PROCESSING("WithdrawTransactionProcessing"),
    COMPLETED("WithdrawTransactionCompleted"),
    APPROVE_REQUIRED("WithdrawApproveRequired"),
    FAILED("WithdrawTransactionFailed");

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each status maps to the matching state, passing the decline code through unchanged,
     * including null.
     */
    fun toState(declineCode: DeclineCode?): PaymentTransactionState {
        return when (this) {
            INITIATED -> PaymentTransactionState.Initiated(declineCode)
            PROCESSING -> PaymentTransactionState.Processing(declineCode)
            COMPLETED -> PaymentTransactionState.Completed(declineCode)
            APPROVE_REQUIRED -> PaymentTransactionState.ApproveRequired(declineCode)
            FAILED -> PaymentTransactionState.Failed(declineCode)
        }
    }

    /**
     * The entry name is written, so CREATOR restores it with valueOf and throws on an unknown
     * name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawStatus?> = object : Parcelable.Creator<WithdrawStatus?> {
            override fun createFromParcel(inParcel: Parcel): WithdrawStatus {
                return WithdrawStatus.valueOf(inParcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WithdrawStatus?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * An unrecognized server value falls back to INITIATED instead of failing, so it reads as
         * just started.
         */
        fun fromValue(value: String): WithdrawStatus {
            return entries.firstOrNull { it.value == value } ?: INITIATED
        }
    }
}
