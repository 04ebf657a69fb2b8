/*
 * Immutable screen state holding display strings, a loading flag and an error resource id that is
 * null when there is no error.
 */
package app.pricing

import app.mvi2.ViewState

data class TargetPriceViewState(
    val balance: String,
    val isLoadingShown: Boolean,
    val pricePrefix: String,
    val payErrorResourceId: Int?,
    val fee: String,
    val topPrice: String,
    val minimumPrice: String,
    val steamPrice: String,
    val targetCount: String
): ViewState
