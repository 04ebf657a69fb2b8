/*
 * Immutable state for a subscription screen: a balance string, a loading flag and an ordered list
 * of row elements. Row variants form a sealed hierarchy, so code branching on Element with when
 * can cover every case without an else branch.
 */
package com.garvetor.dmarketmobile.presentation.fragment.subscriptionlist

import countdown.DaysLeft
import app.mvi2.ViewState
import app.filter.label.TextState

data class SubscriptionListViewState(
    val balance: String,
    val isLoadingShown: Boolean,
    val elementList: List<Element>
) : ViewState {
    /**
     * Every variant must supply an id, so rows of different kinds can be told apart by the same
     * property.
     */
    sealed class Element {
        abstract val id: String

        /**
         * The Float percents sit beside the formatted TextState values, so a view can show
         * progress and text from one row.
         */
        data class UserSubscription(
            override val id: String,
            val cashbackPercent: TextState,
            val bonusTurnoverPercent: Float,
            val bonusTurnover: TextState,
            val daysLeftPercent: Float,
            val daysLeft: DaysLeft
        ) : Element()

        /**
         * Fields with nullable types, priceCurrency, price and blocked, may be absent for a given
         * subscription.
         */
        data class Subscription(
            override val id: String,
            val isHighlighted: Boolean,
            val isActive: Boolean,
            val name: TextState,
            val priceCurrency: Int?,
            val discountPrice: TextState,
            val price: String?,
            val dayCount: TextState,
            val bonusTurnover: TextState,
            val cashbackPercent: TextState,
            val blocked: TextState?,
            val isButtonEnabled: Boolean
        ) : Element()

        data class Cashback(
            override val id: String,
            val cashback: String,
            val isGetCashbackEnabled: Boolean
        ) : Element()

        data class Explanation(
            override val id: String
        ) : Element()
    }
}
