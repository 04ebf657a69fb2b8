/*
 * Lists transaction states with their wire strings. fromValue reads a wire string and toString
 * returns it, while the Parcel form uses the constant name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class TransactionStatus(private val value: String) : Parcelable {
    SUCCESS("success"),
    PENDING("pending"),
    /**
     * The wire string is spelled canceled, so fromValue matches that spelling and not the constant
     * name.
     */
    CANCELLED("canceled"),
    FAILED("failed"),
    HOLD("hold"),
    APPROVE_REQUIRED("approve_required"),
    PROCESSING("processing"),
    ERROR("error"),
    AUTHORIZED("authorized"),
    REVERSED("reversed");

    override fun toString(): String = value

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object TransactionStatusCompanion {
        @JvmField
        val CREATOR = TransactionStatusCreator()

        /**
         * Any unmatched string yields FAILED instead of throwing.
         */
        fun fromValue(value: String): TransactionStatus =
            entries.firstOrNull { it.value == value } ?: FAILED
    }

    class TransactionStatusCreator : Parcelable.Creator<TransactionStatus> {
        override fun createFromParcel(parcel: Parcel): TransactionStatus {
            // Expects the constant name, not the wire string, to match what writeToParcel wrote.
            return TransactionStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransactionStatus?> {
            return arrayOfNulls(size)
        }
    }
}
