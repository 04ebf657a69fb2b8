/*
 * Lists the outcomes the target result screen can show. Each case is Parcelable through
 * @Parcelize, so it can travel in navigation arguments, and the data cases carry the limits,
 * amounts or ids that outcome needs.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetresult

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.parcelize.Parcelize

sealed class TargetResultScreenType : Parcelable {

    @Parcelize
    object Closed : TargetResultScreenType()

    @Parcelize
    data class FailLimit(
        val targetLimit: Long,
        private val selectedItemCount: Long
    ) : TargetResultScreenType()

    @Parcelize
    object Retry : TargetResultScreenType()

    @Parcelize
    data class SuccessRefill(
        val currencyType: CurrencyType,
        val refillAmount: Long
    ) : TargetResultScreenType()

    @Parcelize
    object Done : TargetResultScreenType()

    @Parcelize
    data class Target(val targetId: String, val gameId: String) : TargetResultScreenType()
}
