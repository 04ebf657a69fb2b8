/*
 * Acts as a Moshi @FromJson conversion that parses a transaction status's extra properties from a
 * raw JSON string, keeping only status_detail, and returns null instead of throwing when the
 * string is not valid JSON.
 */
package com.garvetor.dmarketmobile.data.rest.adapter.moshi

import app.extensions.optString
import org.json.JSONObject
import com.garvetor.dmarketmobile.data.rest.entity.AdditionalTransactionStatusPropertiesEntity
import com.squareup.moshi.FromJson

class AdditionalTransactionStatusPropertiesAdapter {

    @FromJson
    fun fromJson(jsonValue: String): AdditionalTransactionStatusPropertiesEntity? {
        val json = runCatching { JSONObject(jsonValue) }.getOrNull() ?: return null
        return AdditionalTransactionStatusPropertiesEntity(
            statusDetail = json.optString("status_detail"),
        )
    }
}
