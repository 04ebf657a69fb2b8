/*
 * Models the two USD balance screens, deposit with an optional amount or withdraw, each fixing its
 * payment type and title, and maps either one to its KYC screen.
 */
package com.garvetor.dmarketmobile.presentation.fragment.usdaction

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType
import kotlinx.parcelize.Parcelize
import app.resources3.ResourceIds

sealed class UsdActionScreenType : Parcelable {
    abstract val titleResId: Int
    abstract val paymentType: PaymentType
    abstract val flowName: String

    /**
     * Only constructor values are parcelled; payment type and title are reset on restore.
     */
    @Parcelize
    data class Deposit(val amount: Long?, override val flowName: String) : UsdActionScreenType() {
        override val paymentType: PaymentType = PaymentType.BalanceDeposit
        override val titleResId = ResourceIds.depositTitle
    }

    @Parcelize
    data class Withdraw(override val flowName: String) : UsdActionScreenType() {
        override val paymentType: PaymentType = PaymentType.BalanceWithdraw
        override val titleResId = ResourceIds.withdrawTitle
    }

    /**
     * Deposit passes its amount, possibly null, to the KYC screen.
     */
    fun toKycScreenType() = when (this) {
        is Withdraw -> KycScreenType.Withdraw
        is Deposit -> KycScreenType.Deposit(amount)
    }
}
