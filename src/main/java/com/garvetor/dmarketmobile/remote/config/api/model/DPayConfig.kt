/*
 * Serializable payment settings models for kotlinx.serialization, nesting Google Pay settings and
 * per-provider gateway data inside the top-level payment config.
 */
package com.garvetor.dmarketmobile.remote.config.api.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits any field still decodes; deposit fee
 * calculation defaults to on, withdraw fee calculation to off.
 */
@Serializable
data class DPayConfig(
    val checkoutPublicKey: String = "",
    val googlePayConfig: GooglePayConfig = GooglePayConfig(),
    val isDepositFeeCalculationEnabled: Boolean = true,
    val isWithdrawFeeCalculationEnabled: Boolean = false,
) {
    @Serializable
    data class GooglePayConfig(
        val isQuickPurchaseEnabled: Boolean = false,
        val isCompleteImmediatePurchaseEnabled: Boolean = false,
        val allowedAuthMethods: List<String> = emptyList(),
        val allowedCardNetworks: List<String> = emptyList(),
        val merchantId: String = "",
        val providerGatewayDataMap: Map<String, GatewayData> = emptyMap(),
    ) {
        /**
         * Unlike its parent classes, both fields have no default, so each map entry must supply
         * them or decoding fails.
         */
        @Serializable
        data class GatewayData(
            val gateway: String,
            val merchantId: String,
        )
    }
}
