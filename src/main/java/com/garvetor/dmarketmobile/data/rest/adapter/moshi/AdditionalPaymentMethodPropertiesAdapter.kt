/*
 * Parses a payment method's additional properties from a raw JSON string into an entity, acting as
 * a Moshi @FromJson conversion. fromJson builds a JSONObject and copies each field through the opt
 * helpers. It then calls parseDisplayConfigValue for the header and main_page entries of the
 * nested display_config object.
 */
package com.garvetor.dmarketmobile.data.rest.adapter.moshi

import app.extensions.optBoolean
import app.extensions.optJsonObject
import app.extensions.optString
import org.json.JSONObject
import com.garvetor.dmarketmobile.data.rest.entity.AdditionalPaymentMethodPropertiesEntity
import com.garvetor.dmarketmobile.data.rest.entity.AdditionalPaymentMethodPropertiesEntity.DisplayConfigEntity
import com.garvetor.dmarketmobile.data.rest.entity.AdditionalPaymentMethodPropertiesEntity.DisplayConfigValueEntity
import com.squareup.moshi.FromJson

class AdditionalPaymentMethodPropertiesAdapter {

    /**
     * Returns null when optJsonObject finds nothing under configKey or when the entry's key is
     * null or empty; data is kept as read, without that empty check.
     */
    private fun parseDisplayConfigValue(
        jsonDocument: JSONObject,
        configKey: String,
    ): DisplayConfigValueEntity? {
        return jsonDocument.optJsonObject(configKey)?.let { value ->
            val key = value.optString("key")
            val data = value.optString("data")
            if (key.isNullOrEmpty()) return@let null

            DisplayConfigValueEntity(
                key = key,
                data = data,
            )
        }
    }

    @FromJson
    fun fromJson(jsonValue: String): AdditionalPaymentMethodPropertiesEntity? {
        // The JSONObject constructor throws on malformed input, and runCatching turns that into a
        // null result instead of a failure.
        val json = runCatching { JSONObject(jsonValue) }.getOrNull() ?: return null

        // Only the two image URLs have empty strings turned into null by takeIf; the other string
        // fields keep whatever optString returns. display_config stays null when optJsonObject
        // finds no object. For example, {"display_config": {"header": {"key": ""}}} gives a config
        // whose header is null and whose main is null.
        return AdditionalPaymentMethodPropertiesEntity(
            minAmountPerTx = json.optString("min"),
            maxAmountPerTx = json.optString("max"),
            feeStatic = json.optString("fee_static"),
            feePercent = json.optString("fee_percent"),
            feeFormula = json.optString("fee_formula"),
            feeFormulaType = json.optString("fee_formula_type"),
            feeMinAmount = json.optString("fee_min_amount"),
            feeMaxAmount = json.optString("fee_max_amount"),
            tinValidationLimitLeft = json.optString("tin_validation_limit_left"),
            taxable = json.optBoolean("taxable"),
            imgUrl = json.optString("img_url")?.takeIf { it.isNotEmpty() },
            roundedImgUrl = json.optString("rounded_img_url")?.takeIf { it.isNotEmpty() },
            note = json.optString("note"),
            noteData = json.optString("note_data"),
            isAmountRequired = json.optBoolean("amount_required"),
            isTokenizable = json.optBoolean("tokenizable"),
            tokenizationType = json.optString("tokenization_type"),
            rate = json.optString("rate"),
            displayConfig = json.optJsonObject("display_config")?.let { displayConfig ->
                DisplayConfigEntity(
                    header = parseDisplayConfigValue(displayConfig, "header"),
                    main = parseDisplayConfigValue(displayConfig, "main_page"),
                )
            },
        )
    }
}
