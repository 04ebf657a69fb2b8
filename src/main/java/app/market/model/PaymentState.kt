/*
 * Holds one payment region entry as three strings with value-based equality. Its Parcel form
 * writes the fields in constructor order and reads them back the same way.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

class PaymentState(
    val twoLetterCode: String,
    val displayName: String,
    val countryAndStateCode: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PaymentState -> false
            this.twoLetterCode != other.twoLetterCode -> false
            this.displayName != other.displayName -> false
            this.countryAndStateCode != other.countryAndStateCode -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Uses the standard 31-multiplier combination over the same three fields that equals
        // compares, so equal instances hash alike.
        return ((this.twoLetterCode.hashCode() * 31) + this.displayName.hashCode()) * 31 + this.countryAndStateCode.hashCode()
    }

    override fun toString(): String = "PaymentState(twoLetterCode=${this.twoLetterCode}, displayName=${this.displayName}, countryAndStateCode=${this.countryAndStateCode})"

    /**
     * Field order here must match the argument order in PaymentStateCreator, because Parcel
     * strings carry no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(twoLetterCode)
        dest.writeString(displayName)
        dest.writeString(countryAndStateCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = PaymentStateCreator()
    }

    class PaymentStateCreator : Parcelable.Creator<PaymentState> {
        /**
         * Arguments are evaluated left to right, so the three reads land on twoLetterCode,
         * displayName and countryAndStateCode in turn. A null string fails the !!.
         */
        override fun createFromParcel(parcel: Parcel): PaymentState = PaymentState(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<PaymentState?> = arrayOfNulls(size)
    }
}
