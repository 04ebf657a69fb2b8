/*
 * Bundles a payment transaction's type, id, state, redirect URL, QR code type and URL, and
 * optional extra properties, and moves them across an Android Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order. Two kinds of field are encoded
 * differently: paymentType and state go through writeParcelable with a class header, while type
 * and additionalProperties are written inline. equals and hashCode cover all seven fields,
 * including the private ones.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.QrCodeType

class PaymentTransaction2(
    private val paymentType: PaymentType,
    private val id: String,
    val state: PaymentTransactionState,
    val redirectUrl: String,
    val type : QrCodeType,
    val qrCodeUrl: String?,
    private val additionalProperties: AdditionalTransactionStatusProperties?
): Parcelable {

    companion object CREATOR : Parcelable.Creator<PaymentTransaction2> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. The !! on paymentType, id,
         * state and redirectUrl throws if the parcel held null there.
         */
        override fun createFromParcel(parcel: Parcel): PaymentTransaction2 {
            return PaymentTransaction2(
                paymentType = parcel.readParcelable<PaymentType>(PaymentTransaction2::class.java.classLoader)!!,
                id = parcel.readString()!!,
                state = parcel.readParcelable<PaymentTransactionState>(PaymentTransaction2::class.java.classLoader)!!,
                redirectUrl = parcel.readString()!!,
                type = QrCodeType.CREATOR.createFromParcel(parcel),
                qrCodeUrl = parcel.readString(),
                additionalProperties = parcel.readInt().let {
                    // A 0 means additionalProperties was null. Any other value means its fields
                    // follow and are read inline.
                    if (it == 0) null
                    else AdditionalTransactionStatusProperties.CREATOR.createFromParcel(
                        parcel
                    )
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentTransaction2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the class name. readParcelable then uses this class's loader to
        // find the right CREATOR, which is how a PaymentTransactionState subclass comes back as
        // the same subclass.
        dest.writeParcelable(paymentType, flags)
        dest.writeString(id)
        dest.writeParcelable(state, flags)
        dest.writeString(redirectUrl)
        // QrCodeType is written inline with no class header, so the reader must call
        // QrCodeType.CREATOR directly at this same position.
        type.writeToParcel(dest, flags)
        // The only nullable string here. readString returns null for it, so it has no !! on the
        // read side.
        dest.writeString(qrCodeUrl)
        // Presence int first, then the properties' own fields, matching the check in
        // createFromParcel.
        if (additionalProperties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalProperties.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentTransaction2) return false

        if (paymentType != other.paymentType) return false
        if (id != other.id) return false
        if (state != other.state) return false
        if (redirectUrl != other.redirectUrl) return false
        if (type != other.type) return false
        if (qrCodeUrl != other.qrCodeUrl) return false
        if (additionalProperties != other.additionalProperties) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with multiplier 31, in declaration order. Null qrCodeUrl or
        // additionalProperties contributes 0.
        var result = paymentType.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + redirectUrl.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (qrCodeUrl?.hashCode() ?: 0)
        result = 31 * result + (additionalProperties?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentTransaction2(paymentType=$paymentType, id=$id, state=$state, redirectUrl=$redirectUrl, type=$type, qrCodeUrl=$qrCodeUrl, additionalProperties=$additionalProperties)"
    }
}
