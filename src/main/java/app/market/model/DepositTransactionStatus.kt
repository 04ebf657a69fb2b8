/*
 * Maps deposit event names to statuses, moves a status through a Parcel by its constant name, and
 * turns it into a PaymentTransactionState carrying an optional decline code.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class DepositTransactionStatus(
    private val eventName: String,
) : Parcelable {
    INITIATED("DepositTransactionInitiated"),
    PROCESSING("DepositTransactionProcessing"),
    COMPLETED("DepositTransactionCompleted"),
    FAILED("DepositTransactionFailed"),
    EXCEEDED("DepositLimitExceeded"),
    TEMPORARILY_RESTRICTED("DepositTemporarilyRestricted"),
    APPROVE_REQUIRED("DepositApproveRequired"),
    CREDIT_CARD_REJECTED("DepositCreditCardReject"),
    UNKNOWN("DepositTransactionUnknown"),
    ;

    companion object DepositStatusParser {
        /**
         * Exact, case-sensitive match on the event name; anything else, such as
         * "depositTransactionCompleted", yields UNKNOWN.
         */
        fun fromEventName(value: String) = values().find { it.eventName == value } ?: UNKNOWN

        @JvmField
        val CREATOR = object : Parcelable.Creator<DepositTransactionStatus> {
            // Reads the constant name written by writeToParcel, not the event name; valueOf throws
            // IllegalArgumentException for a name no constant has.
            override fun createFromParcel(parcel: Parcel) =
                DepositTransactionStatus.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<DepositTransactionStatus>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each status maps to the state of the same meaning with the decline code attached, except
     * UNKNOWN, which returns Unknown.UNKNOWN and drops the code; since this is a when expression
     * over the enum, a new constant needs a branch here to compile.
     */
    fun toState(declineCode: DeclineCode?): PaymentTransactionState = when(this) {
        INITIATED -> PaymentTransactionState.Initiated(declineCode)
        PROCESSING -> PaymentTransactionState.Processing(declineCode)
        COMPLETED -> PaymentTransactionState.Completed(declineCode)
        FAILED -> PaymentTransactionState.Failed(declineCode)
        EXCEEDED -> PaymentTransactionState.DepositLimitExceeded(declineCode)
        TEMPORARILY_RESTRICTED -> PaymentTransactionState.DepositTemporarilyRestricted(declineCode)
        APPROVE_REQUIRED -> PaymentTransactionState.ApproveRequired(declineCode)
        CREDIT_CARD_REJECTED -> PaymentTransactionState.CreditCardRejected(declineCode)
        UNKNOWN -> PaymentTransactionState.Unknown.UNKNOWN
    }
}
