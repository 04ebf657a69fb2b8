/*
 * Parcelable screen types passed as a navigation argument: Deposit carries an optional amount, and
 * Withdraw carries nothing.
 */
package com.garvetor.dmarketmobile.presentation.fragment.kyc

import android.os.Parcelable
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.model.PaymentType
import kotlinx.parcelize.Parcelize

sealed class KycScreenType : Parcelable {

    @Parcelize
    data class Deposit(private val amount: Long?) : KycScreenType() {
        /**
         * Body properties are not written to the parcel, so after unparcelling they are set again
         * to these constants.
         */
        private val paymentType: PaymentType = PaymentType.BalanceDeposit
        private val screenId: Int = R.string.deposit
    }

    @Parcelize
    data object Withdraw : KycScreenType() {
        private val paymentType: PaymentType = PaymentType.BalanceWithdraw
        private val screenId: Int = R.string.withdraw
    }
}
