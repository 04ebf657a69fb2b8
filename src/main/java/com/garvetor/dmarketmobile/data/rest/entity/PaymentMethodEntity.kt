/*
 * Converts a payment method object parsed by Moshi into the app's PaymentMethod model.
 * PaymentMethodEntity holds the top-level JSON fields, with the nested Field and Limitations
 * classes matching the "Fields" and "Limitations" objects. toPaymentMethod combines these with the
 * optional AdditionalProperties block. It parses amount strings with the caller's currency type
 * and fills in defaults where values are missing. The caller also supplies an optional redirect
 * method, which goes straight into the result.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.PaymentFieldType
import app.market.model.PaymentMethodField
import app.market.model.PaymentProvider
import app.market.model.UserKycLight
import java.util.concurrent.TimeUnit
import app.util.isTrue
import app.util.nullIfZero
import app.util.unboxFloatOrZero
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class PaymentMethodEntity(
    @Json(name = "ID") val id: String,
    @Json(name = "Title") val title: String,
    @Json(name = "Limitations") val limitations: Limitations,
    @Json(name = "Fields") val fieldList: List<Field>,
    @Json(name = "MaxTokenizations") val maxTokenizations: Int,
    @Json(name = "EditableTokenization") val editableTokenization: Boolean,
    @Json(name = "AdditionalProperties") val additionalProperties: AdditionalPaymentMethodPropertiesEntity?,
) {

    /**
     * Every additionalProperties value is read through safe calls, so a missing block gives false
     * flags, amounts parsed from "0", or null values instead of failing.
     */
    fun toPaymentMethod(currencyType: CurrencyType, redirectPaymentMethod: PaymentMethod?): PaymentMethod {
        val roundedImgUrl = additionalProperties?.roundedImgUrl

        val isAmountRequiredValue = additionalProperties?.isAmountRequired?.isTrue() ?: false

        // A missing static fee is parsed from the literal "0", so the model gets a parsed amount
        // rather than null.
        val feeStaticValue = currencyType.parseAmount(additionalProperties?.feeStatic ?: "0")

        val feePercentValue = additionalProperties?.feePercent?.toFloat().unboxFloatOrZero()
        val feeFormulaValue = additionalProperties?.feeFormula
        val feeFormulaType = additionalProperties?.feeFormulaType
        // A missing formula type counts as the default formula
        val isDefaultFormula = feeFormulaType == null ||
            feeFormulaType == "whole" ||
            feeFormulaType == "default"
        // Unlike the static fee, the min and max fee stay null when the string is missing. An
        // empty string is dropped before parsing, so it also stays null.
        val feeMinAmount = additionalProperties?.feeMinAmount
            ?.takeIf(String::isNotEmpty)
            ?.let { currencyType.parseAmount(it).nullIfZero() }
        val feeMaxAmount = additionalProperties?.feeMaxAmount
            ?.takeIf(String::isNotEmpty)
            ?.let { currencyType.parseAmount(it).nullIfZero() }
        // The per-transaction limits and the TIN limit fall back to "0" the same way the static
        // fee does.
        val minAmountPerTx = currencyType.parseAmount(additionalProperties?.minAmountPerTx ?: "0")
        val maxAmountPerTx = currencyType.parseAmount(additionalProperties?.maxAmountPerTx ?: "0")
        val tinLimit = currencyType.parseAmount(additionalProperties?.tinValidationLimitLeft ?: "0")
        val taxable = additionalProperties?.taxable?.isTrue() ?: false

        val kycRequired = limitations.kycRequired
        val kycLight = limitations.kycLight

        // These Limitations strings are non-null, so they are parsed with no fallback.
        val kycLiteAvailableAmount = currencyType.parseAmount(limitations.kycLiteAvailableAmount)
        val kycLiteAmountLimit = currencyType.parseAmount(limitations.kycLiteAmountLimit)
        // The lite period limit arrives in seconds, like LimitPeriodSeconds of the KYC light entity.
        val kycLitePeriodLimitMillis = TimeUnit.SECONDS.toMillis(limitations.kycLitePeriodLimit)
        // The availability flag, the period in milliseconds and both lite amounts are bundled into
        // one UserKycLight.
        val liteLimits = UserKycLight(
            isKycLight = kycLight,
            limitPeriodMillis = kycLitePeriodLimitMillis,
            usdAvailableAmount = kycLiteAvailableAmount,
            usdLimitAmount = kycLiteAmountLimit,
        )
        val kycType = KycType.fromApiValue(limitations.kycType)

        // Each field keeps its raw type string as typeValue next to the PaymentFieldType mapped
        // from it, so the original text is still available.
        val fields = fieldList.map {
            PaymentMethodField(
                type = PaymentFieldType.fromFieldName(it.type),
                typeValue = it.type,
                name = it.name,
                isRequired = it.required,
            )
        }
        val tokenizable = additionalProperties?.isTokenizable?.isTrue() ?: false
        // TokenizationHold is the only nullable Limitations property, and null counts as false.
        val tokenizationHold = limitations.tokenizationHold?.isTrue() ?: false
        // The provider is null when no tokenization type is sent. Otherwise
        // PaymentProvider.fromValue resolves it.
        val paymentProvider = additionalProperties?.tokenizationType?.let { PaymentProvider.fromValue(it) }
        val editableTokenization = editableTokenization
        val paymentBoundedAccountsCount = maxTokenizations
        // isFeeCalculationEnabled takes isDefaultFormula. For example, a formula type of "whole"
        // enables fee calculation, while any other non-null value disables it. displayConfig is
        // converted with toModel only when it is present.
        return PaymentMethod(
            id = id,
            title = title,
            roundedImageUrl = roundedImgUrl,
            isAmountRequired = isAmountRequiredValue,
            feeStatic = feeStaticValue,
            feePercent = feePercentValue,
            feeFormula = feeFormulaValue,
            isFeeCalculationEnabled = isDefaultFormula,
            feeMinAmount = feeMinAmount,
            feeMaxAmount = feeMaxAmount,
            minimalAmountPerTx = minAmountPerTx,
            maximalAmountPerTx = maxAmountPerTx,
            tinValidationLimitLeft = tinLimit,
            isTaxable = taxable,
            isKycRequired = kycRequired,
            kycLight = liteLimits,
            kycType = kycType,
            isTokenizable = tokenizable,
            isTokenizationHold = tokenizationHold,
            tokenizationType = paymentProvider,
            isEditableTokenization = editableTokenization,
            maxTokenizations = paymentBoundedAccountsCount,
            fieldList = fields,
            redirectPaymentMethod = redirectPaymentMethod,
            note = additionalProperties?.note,
            noteData = additionalProperties?.noteData,
            displayConfig = additionalProperties?.displayConfig?.toModel(),
        )
    }

    /**
     * One input that the payment method asks for, given by its name, its type string and whether
     * it is required.
     */
    data class Field(
        @Json(name = "Name") val name: String,
        @Json(name = "Type") val type: String,
        @Json(name = "Required") val required: Boolean,
    )

    /**
     * The KYC lite amounts arrive as strings and the period as a Long of seconds. Both are
     * converted in toPaymentMethod.
     */
    data class Limitations(
        @Json(name = "KYCRequired") val kycRequired: Boolean,
        @Json(name = "TokenizationHold") val tokenizationHold: Boolean?,
        @Json(name = "KYCLite") val kycLight: Boolean,
        @Json(name = "KYCType") val kycType: String,
        @Json(name = "KYCLiteAvailableAmount") val kycLiteAvailableAmount: String,
        @Json(name = "KYCLiteAmountLimit") val kycLiteAmountLimit: String,
        @Json(name = "KYCLitePeriodLimit") val kycLitePeriodLimit: Long,
    )
}
