/*
 * Enum naming the exchange wizard's two item lists, each tied to the FilterHolderType its filters
 * use; it is parcelable so it can travel as a navigation argument.
 */
package com.garvetor.dmarketmobile.presentation.fragment.exchangewizard

import android.os.Parcelable

import com.garvetor.dmarketmobile.model.FilterHolderType

import kotlinx.parcelize.Parcelize

@Parcelize
enum class ExchangeWizardScreenType(val filterHolderType: FilterHolderType) : Parcelable {
    USER_ITEMS(FilterHolderType.EXCHANGE_USER_ITEMS),
    MARKET_ITEMS(FilterHolderType.EXCHANGE_MARKET_ITEMS)
}
