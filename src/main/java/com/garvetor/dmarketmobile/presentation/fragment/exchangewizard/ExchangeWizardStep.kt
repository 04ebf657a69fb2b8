/*
 * Ordered wizard steps: two item-picking steps, then PROCEED. fromName throws
 * IllegalArgumentException when given an unknown name.
 */
package com.garvetor.dmarketmobile.presentation.fragment.exchangewizard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class ExchangeWizardStep : Parcelable {
    USER_ITEMS,
    MARKET_ITEMS,
    PROCEED;

    val isItemsStep: Boolean
        get() = this == MARKET_ITEMS || this == USER_ITEMS

    companion object {
        fun fromName(value: String): ExchangeWizardStep = valueOf(value)
    }
}
