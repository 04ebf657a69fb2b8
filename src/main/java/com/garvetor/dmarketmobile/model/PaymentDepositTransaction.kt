/*
 * A deposit transaction that is parcelable by hand and converts to PaymentTransaction2 through
 * toTransaction. The parcel layout is id, the state's own parcel form, redirectUrl, then type and
 * qrCodeUrl (both nullable), then a 0 or 1 flag ahead of optional additionalProperties. CREATOR
 * reads this same sequence, so any field change must be made in both places.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.AdditionalTransactionStatusProperties
import app.market.model.DepositTransactionStatus
import app.market.model.PaymentTransaction2

data class PaymentDepositTransaction(
    val id: String,
    val state: DepositTransactionStatus,
    val redirectUrl: String,
    val type: String?,
    val qrCodeUrl: String?,
    val additionalProperties: AdditionalTransactionStatusProperties?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentDepositTransaction> {
            // The !! on id and redirectUrl holds for parcels produced by writeToParcel, because
            // both are non-null there. type and qrCodeUrl may come back null, since writeString
            // and readString carry null through.
            override fun createFromParcel(parcel: Parcel): PaymentDepositTransaction =
                PaymentDepositTransaction(
                    id = parcel.readString()!!,
                    state = DepositTransactionStatus.CREATOR.createFromParcel(parcel),
                    redirectUrl = parcel.readString()!!,
                    type = parcel.readString(),
                    qrCodeUrl = parcel.readString(),
                    additionalProperties = if (parcel.readInt() == 0) null else AdditionalTransactionStatusProperties.CREATOR.createFromParcel(
                        parcel
                    )
                )

            override fun newArray(size: Int): Array<PaymentDepositTransaction?> {
                return arrayOfNulls(size)
            }


        }
    }

    /**
     * The result is tagged BalanceDeposit. State is mapped using statusDetails when
     * additionalProperties is present and null otherwise, and the raw type string goes through
     * QrCodeType.fromString, so a null or unrecognised value becomes UNKNOWN_TYPE.
     */
    fun toTransaction() = PaymentTransaction2(
        PaymentType.BalanceDeposit,
        id,
        state.toState(additionalProperties?.statusDetails),
        redirectUrl,
        QrCodeType.fromString(type),
        qrCodeUrl,
        additionalProperties
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        state.writeToParcel(dest, flags)
        dest.writeString(redirectUrl)
        dest.writeString(type)
        dest.writeString(qrCodeUrl)
        if (additionalProperties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalProperties.writeToParcel(dest, flags)
        }
    }
}
