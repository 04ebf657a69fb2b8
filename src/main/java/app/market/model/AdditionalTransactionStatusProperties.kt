/*
 * Wraps an optional decline code for parcelling. A presence flag is written before the value, so
 * the creator can tell an absent value from a present one before handing off to the decline code's
 * own creator.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class AdditionalTransactionStatusProperties(
    val statusDetails: DeclineCode?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A leading int of 0 marks null and 1 marks a present value. The creator only tests for 0,
        // so it reads any non-zero flag as present.
        if (statusDetails == null) writeInt(0)
        else {
            writeInt(1)
            statusDetails.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalTransactionStatusProperties> =
            AdditionalTransactionStatusPropertiesCreator()
    }

    class AdditionalTransactionStatusPropertiesCreator :
        Parcelable.Creator<AdditionalTransactionStatusProperties> {
        override fun createFromParcel(parcel: Parcel): AdditionalTransactionStatusProperties {
            return AdditionalTransactionStatusProperties(
                statusDetails = if (parcel.readInt() == 0) null else DeclineCode.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AdditionalTransactionStatusProperties?> {
            return arrayOfNulls(size)
        }
    }
}
