/*
 * Lists the result kinds the balance result screen can show, in two sealed groups. The presenter
 * maps DetailedResult to a deposit and PlainResult to a withdrawal. Only the Success variants set
 * its success flag. Every variant is Parcelable, so it can be written into a Bundle.
 */
package com.garvetor.dmarketmobile.presentation.fragment.balanceresult

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.market.model.DeclineCode

sealed interface BalanceResultScreenType : Parcelable {
    sealed interface DetailedResult : BalanceResultScreenType {
        /**
         * Setting skipResult to true makes refreshIfSkipResult emit the payment event right away
         * instead of waiting for a close or continue.
         */
        @Parcelize
        data class Success(
            val statusDetail: DeclineCode?,
            val skipResult: Boolean,
        ) : DetailedResult

        /**
         * Fail, CreditCardRejected and TemporaryRestricted all count as unsuccessful deposits.
         * They differ only by type.
         */
        @Parcelize
        data class Fail(
            val statusDetail: DeclineCode?,
        ) : DetailedResult

        @Parcelize
        data class CreditCardRejected(
            val statusDetail: DeclineCode?,
        ) : DetailedResult

        @Parcelize
        data class TemporaryRestricted(
            val statusDetail: DeclineCode?,
        ) : DetailedResult
    }

    sealed interface PlainResult : BalanceResultScreenType {
        @Parcelize
        data class Success(
            val statusDetail: DeclineCode?,
        ) : PlainResult

        @Parcelize
        data class Fail(
            val statusDetail: DeclineCode?,
        ) : PlainResult
    }
}
