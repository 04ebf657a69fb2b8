/*
 * Holds the values the account screen is drawn from, as one immutable ViewState with a nested
 * group of user statistics.
 */
package com.garvetor.dmarketmobile.presentation.fragment.account

import app.mvi2.ViewState
import app.filter.label.TextState

/**
 * Being a data class, a changed state is made with copy and compared by value; isPasswordSet and
 * areNewslettersEnabled may also be null.
 */
data class AccountViewState(
    val isLoadingShown: Boolean,

    val imageUrl: String,
    val hasImageBorders: Boolean,
    val usernameHeadingTitle: String,
    val usernameState: TextState,
    val p2pStateStringResId: Int,

    val accountAuthorizeMessageTextState: TextState,
    val email: TextState,
    val isEmailArrowVisible: Boolean,
    val isPasswordSet: Boolean?,
    val publicKey: String,
    val language: String,
    val steamStatusState: TextState,
    val metamaskStatusState: TextState,
    val brileBexStatusState: TextState,
    val twitchStatusState: TextState,
    val twitterStatusState: TextState,
    val isTwoFactorAuthenticationEnabled: Boolean,
    val areNewslettersEnabled: Boolean?,

    val userStatsState: UserStatsState,
    val balanceTextState: TextState,

    val isLoggedInContentShown: Boolean,
    val isNaviBannerEnabled: Boolean,
    val appVersion: String
) : ViewState {

    /**
     * Pairs each of three statistics with an Int icon field and a String value field.
     */
    data class UserStatsState(
        val deliveryRateIcon: Int,
        val deliveryRateValue: String,
        val purchaseRateIcon: Int,
        val purchaseRateValue: String,
        val deliveryTimeIcon: Int,
        val deliveryTimeValue: String
    )
}
