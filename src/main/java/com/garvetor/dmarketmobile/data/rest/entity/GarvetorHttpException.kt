/*
 * Wraps a Retrofit HTTP error and, when constructed, reads its error body once as text, then tries
 * to parse it with the supplied Moshi instance. Parsing first tries the default shape with
 * lowercase keys, then the marketplace shape with capitalized keys and optional limit details.
 * Each failed attempt is logged through telemetry, and if both fail the parsed body is null.
 * Callers read code, message and details through the shared base type.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.logging.TelemetryController

import retrofit2.HttpException
import retrofit2.Response

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

class GarvetorHttpException(response: Response<*>, moshi: Moshi) : HttpException(response) {
    /**
     * Null when there is no response or no error body, which leaves garvetorErrorBody null too.
     */
    val garvetorErrorBodyString = this.response()?.errorBody()?.string()

    // Tries the default error format first, then falls back to the marketplace one.
    val garvetorErrorBody = garvetorErrorBodyString?.let { body ->
        try {
            // Any exception from this parse, such as malformed JSON, sends the body on to the
            // marketplace format.
            moshi.adapter(GarvetorErrorBodyDefault::class.java).fromJson(body)
        } catch (e: Exception) {
            TelemetryController.instance.logger.e(e)
            try {
                moshi.adapter(GarvetorErrorBodyMarketplace::class.java).fromJson(body)
            } catch (e: Exception) {
                TelemetryController.instance.logger.e(e)
                // Both formats failed, so the parsed body is null while the raw string stays
                // readable.
                null
            }
        }
    }

    /**
     * Both formats extend this base so callers need not know which one matched, and the default
     * format always passes null details.
     */
    open class GarvetorErrorBody(open val code: String, open val message: String, open val details: GarvetorErrorDetails?)

    data class GarvetorErrorBodyDefault(
        @Json(name = "code") override val code: String,
        @Json(name = "message") override val message: String,
    ) : GarvetorErrorBody(code, message, null)

    data class GarvetorErrorBodyMarketplace(
        @Json(name = "Code") override val code: String,
        @Json(name = "Message") override val message: String,
        @Json(name = "Details") override val details: GarvetorErrorDetails?,
    ) : GarvetorErrorBody(code, message, details)

    data class GarvetorErrorDetails(
        @Json(name = "TotalRestrictionTimeLimit") val totalRestrictionSecondsLimit: Long?,
        @Json(name = "TotalRestrictionMoneyLimit") val totalRestrictionMoneyLimit: TotalRestrictionMoneyLimit?,
        @Json(name = "AvailableMoneyMovementLimit") val availableMoneyMovementLimit: AvailableMoneyMovementLimit?,
    ) {
        /**
         * Amount defaults to 0.0 when the JSON leaves it out.
         */
        data class TotalRestrictionMoneyLimit(@Json(name = "Currency") val currency: String, @Json(name = "Amount") val amount: Double = 0.0)
        data class AvailableMoneyMovementLimit(@Json(name = "Currency") val currency: String, @Json(name = "Amount") val amount: Double = 0.0)
    }
}
