/*
 * A withdrawal transaction with the same fields and parcel layout as the deposit model, except
 * that state is a WithdrawStatus. toTransaction builds a PaymentTransaction2 tagged
 * BalanceWithdraw. writeToParcel and CREATOR must keep an identical field order and the same 0 or
 * 1 presence flag ahead of additionalProperties.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.AdditionalTransactionStatusProperties
import app.market.model.PaymentTransaction2
import app.market.model.WithdrawStatus

data class PaymentWithdrawTransaction(
    val id: String,
    val state: WithdrawStatus,
    val redirectUrl: String,
    val type: String?,
    val qrCodeUrl: String?,
    val additionalProperties: AdditionalTransactionStatusProperties?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentWithdrawTransaction> {
            // Reads in exactly the order writeToParcel writes. The state is read through
            // WithdrawStatus.CREATOR at the position where writeToParcel placed it, and a zero
            // flag leaves additionalProperties null without reading past it.
            override fun createFromParcel(parcel: Parcel): PaymentWithdrawTransaction =
                PaymentWithdrawTransaction(
                    id = parcel.readString()!!,
                    state = WithdrawStatus.CREATOR.createFromParcel(parcel)!!,
                    redirectUrl = parcel.readString()!!,
                    type = parcel.readString(),
                    qrCodeUrl = parcel.readString(),
                    additionalProperties = if (parcel.readInt() == 0) null else AdditionalTransactionStatusProperties.CREATOR.createFromParcel(
                        parcel
                    )
                )

            override fun newArray(size: Int): Array<PaymentWithdrawTransaction?> {
                return arrayOfNulls(size)
            }


        }
    }

    /**
     * Mirrors the deposit conversion: state.toState receives statusDetails or null, and an unknown
     * or missing type maps to UNKNOWN_TYPE.
     */
    fun toTransaction() = PaymentTransaction2(
        PaymentType.BalanceWithdraw,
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
