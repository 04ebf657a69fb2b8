/*
 * Defines the two payment directions as a sealed set of objects, each carrying a string value.
 * Parcelize generates the Parcelable code, and toKycScreenType maps a direction to its KYC screen.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcelable
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType
import kotlinx.parcelize.Parcelize

sealed class PaymentType(val value: String) : Parcelable {

    @Parcelize
    data object BalanceDeposit : PaymentType("BalanceDeposit")

    @Parcelize
    data object BalanceWithdraw : PaymentType("BalanceWithdraw")

    /**
     * Deposit carries the given amount into KycScreenType.Deposit. Withdraw ignores the amount.
     * The when is exhaustive because the class is sealed.
     */
    fun toKycScreenType(amount: Long): KycScreenType {
        return when (this) {
            BalanceDeposit -> KycScreenType.Deposit(amount)
            BalanceWithdraw -> KycScreenType.Withdraw
        }
    }
}
