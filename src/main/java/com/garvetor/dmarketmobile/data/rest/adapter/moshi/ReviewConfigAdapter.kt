/*
 * Turns a JSON string into a ReviewConfig for Moshi, parsing it with org.json rather than Moshi's
 * reader. fromJson reads the list of required sources and the default config, and the private
 * extensions map each nested object to its ReviewConfig type. Fields read with org.json's get
 * methods are required and throw JSONException when absent or of the wrong type. rateConfig,
 * feedbackConfig, externalSourceUrl and the rate's baseRate are read through the OrNull helpers
 * instead.
 */
package com.garvetor.dmarketmobile.data.rest.adapter.moshi

import com.squareup.moshi.FromJson

import jsonutil.getIntOrNull
import jsonutil.getJSONObjectOrNull
import jsonutil.getStringOrNull
import jsonutil.parseJsonObject

import org.json.JSONArray
import org.json.JSONObject

import rating.RateType

import reviewconfig.ReviewConfig

object ReviewConfigAdapter {
    @FromJson
    fun fromJson(jsonValue: String): ReviewConfig {
        val json = parseJsonObject(jsonValue)
        val requiredReviewSourceConfigs =
            json.getJSONArray("requiredReviewSourceConfigs")
                .parseReviewSourceConfigs()
        val defaultConfig = json.getJSONObject("defaultConfig")
            .parseDefaultConfig()
        return ReviewConfig(requiredReviewSourceConfigs, defaultConfig)
    }

    /**
     * Keeps the array's order, so sources stay in the order the JSON lists them, whatever their
     * priority.
     */
    private fun JSONArray.parseReviewSourceConfigs() = buildList {
        for (itemIndex in 0 until length()) {
            val item = getJSONObject(itemIndex)
            add(item.parseReviewSourceConfig())
        }
    }

    private fun JSONObject.parseReviewSourceConfig() = ReviewConfig.SourceConfig(
        id = getString("id"),
        priority = getInt("priority"),
        maxAttempts = getInt("maxAttempts"),
        minAttemptIntervalMillis = getLong("minAttemptIntervalMillis"),
        rateConfig = getJSONObjectOrNull(
            "rateConfig"
        )
            ?.parseRateConfig(),
        feedbackConfig = getJSONObjectOrNull(
            "feedbackConfig"
        )
            ?.parseFeedbackConfig(),
        externalSourceUrl = getStringOrNull("externalSourceUrl")
    )

    private fun JSONObject.parseFeedbackConfig() =
        ReviewConfig.FeedbackConfig(maxLength = getLong("maxLength"))

    /**
     * The percent thresholds are read as doubles and narrowed to Float; RateType.fromValue decides
     * how an unknown type string is handled.
     */
    private fun JSONObject.parseRateConfig() = ReviewConfig.RateConfig(
        configType = RateType
            .fromValue(getString("type")),
        neutralBottomLinePercent = getDouble("neutralBottomLinePercent")
            .toFloat(),
        positiveBottomLinePercent = getDouble("positiveBottomLinePercent")
            .toFloat(),
        baseRate = getIntOrNull(
            "baseRate"
        )
    )

    /**
     * Unlike in RateConfig, baseRate is required here and read with getInt.
     */
    private fun JSONObject.parseDefaultConfig() = ReviewConfig.DefaultConfig(
        neutralBottomLineRatePercent = getDouble("neutralBottomLineRatePercent")
            .toFloat(),
        positiveBottomLineRatePercent = getDouble("positiveBottomLineRatePercent")
            .toFloat(),
        baseRate = getInt("baseRate")
    )
}
