/*
 * Carries optional payment-method properties from a REST response, with amounts, fees and rate
 * kept as raw strings, and converts only its display configuration into domain models. Header and
 * main convert independently, and each picks an AccountDetails variant by its key.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.PaymentMethodDisplayConfig
import com.garvetor.dmarketmobile.model.AccountDetails

data class AdditionalPaymentMethodPropertiesEntity(
    val minAmountPerTx: String?,
    val maxAmountPerTx: String?,
    val feeStatic: String?,
    val feePercent: String?,
    val feeFormula: String?,
    val feeFormulaType: String?,
    val feeMinAmount: String?,
    val feeMaxAmount: String?,
    val tinValidationLimitLeft: String?,
    val taxable: Boolean?,
    val imgUrl: String?,
    val roundedImgUrl: String?,
    val note: String?,
    val noteData: String?,
    val isAmountRequired: Boolean?,
    val isTokenizable: Boolean?,
    val tokenizationType: String?,
    val rate: String?,
    val displayConfig: DisplayConfigEntity?,
) {
    data class DisplayConfigEntity(
        val header: DisplayConfigValueEntity?,
        val main: DisplayConfigValueEntity?,
    ) {
        fun toModel() = PaymentMethodDisplayConfig(
            header = header?.toModel(),
            main = main?.toModel(),
        )
    }

    data class DisplayConfigValueEntity(
        val key: String,
        val data: String?,
    ) {
        /**
         * Unknown keys never fail: a key such as "other" with data "x" becomes Undefined("other",
         * "x"). Missing data turns "custom" or "crypto" into null, while "region_locked" ignores
         * data.
         */
        fun toModel(): AccountDetails? = when (key) {
            "custom" -> data?.let { AccountDetails.Custom(it) }
            "crypto" -> data?.let { AccountDetails.Crypto(it) }
            "region_locked" -> AccountDetails.RegionLocked
            else -> AccountDetails.Undefined(key, data)
        }
    }
}
