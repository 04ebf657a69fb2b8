/*
 * Describes one field of a payment method (a PaymentFieldType, a type value string, a name and a
 * required flag) and parcels these in that order. A companion table maps three field types to one
 * predefined name each, and isOptional consults that table.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Collections

data class PaymentMethodField(
        val type: PaymentFieldType,
        val typeValue: String,
        val name: String,
        val isRequired: Boolean
) : Parcelable {

    // True unless the name is one of the predefined names for its type
    val isOptional: Boolean
        get() = fieldNames[type]?.contains(name) != true

    class PaymentMethodFieldCreator : Parcelable.Creator<PaymentMethodField> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodField? {
            return PaymentMethodField(
                    PaymentFieldType.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * For example, type SIGNATURE with name "signature" makes isOptional false, while any
         * other name, or a type missing from this table (lookup gives null), makes it true.
         */
        private val fieldNames: Map<PaymentFieldType?, List<String?>?>

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodField> = PaymentMethodFieldCreator()

        init {
            val tempMap: MutableMap<PaymentFieldType?, List<String?>?> = HashMap()
            tempMap[PaymentFieldType.STRING] = Collections.singletonList("message")
            tempMap[PaymentFieldType.VERSION] = Collections.singletonList("version")
            tempMap[PaymentFieldType.SIGNATURE] = Collections.singletonList("signature")
            // Wrapping the map makes the shared table read-only once init finishes.
            fieldNames = Collections.unmodifiableMap(tempMap)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeString(typeValue)
        dest.writeString(name)
        dest.writeInt(if (isRequired) 1 else 0)
    }
}
