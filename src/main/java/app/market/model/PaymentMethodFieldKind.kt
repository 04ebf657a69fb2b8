/*
 * Enumerates payment field kinds, each with a display label, and parcels a constant by its name.
 * fromLabel maps a label back to a constant.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

enum class PaymentMethodFieldKind(private val label: String) : Parcelable {
    UNKNOWN("Unknown"),
    DEBIT("Debit"),
    CREDIT("Credit");

    class PaymentMethodFieldKindCreator : Parcelable.Creator<PaymentMethodFieldKind> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodFieldKind? {
            // valueOf throws IllegalArgumentException for a name with no constant, so renaming a
            // constant breaks reading parcels written under the old name.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PaymentMethodFieldKind?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodFieldKind> = PaymentMethodFieldKindCreator()

        fun fromLabel(value: String): PaymentMethodFieldKind {
            // Matching is exact and case-sensitive, so "debit" or any unknown label falls back to
            // UNKNOWN.
            for (v in values()) if (v.label == value) return v
            return UNKNOWN
        }
    }
}
