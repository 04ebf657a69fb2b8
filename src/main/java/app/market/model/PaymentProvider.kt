/*
 * Names payment providers with their wire values and an instant flag, looks one up from a wire
 * value, and parcels each by constant name.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class PaymentProvider(
    val value: String,
    val isInstant: Boolean = false
) : Parcelable {
    CHECKOUT("checkout", true),
    CHECKOUT_LIMITED("checkout-limited", true),
    SOLIDGATE("solidgate", true),
    TIPALTI("tipalti"),
    UNKNOWN("");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name, not value, and the creator uses valueOf, so names must stay
        // stable across parcelled data.
        dest.writeString(name)
    }

    companion object {
        /**
         * Searches the entries one by one for an equal value. Any string with no match returns
         * UNKNOWN instead of throwing.
         */
        fun fromValue(value: String): PaymentProvider =
            entries.find { it.value == value } ?: UNKNOWN

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentProvider> = PaymentProviderCreator()
    }

    class PaymentProviderCreator : Parcelable.Creator<PaymentProvider> {
        override fun createFromParcel(parcel: Parcel): PaymentProvider {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentProvider?> {
            return arrayOfNulls(size)
        }
    }
}
