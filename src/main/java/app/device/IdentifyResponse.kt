/*
 * Turns a raw identification response body into exactly one of two outcomes: a VisitorResult on
 * success or a typed IdentifyResult error. The constructor decodes the bytes, checks the parsed
 * document for the error key and hands it to parseError or parseVisitorResult. Any exception
 * thrown along the way becomes a GenericError. includeIpLocation decides whether network, location
 * and OS fields are read or left as placeholders.
 */
package app.device

import android.os.Build
import result.Confidence
import result.FailedError
import result.GenericError
import result.HeaderRestrictedError
import result.IdentifyResult
import result.InstallationMethodRestrictedError
import result.IpLocation
import result.NotAvailableForCrawlBotsError
import result.NotAvailableWithoutUaError
import result.OriginNotAvailableError
import result.PackageNotAuthorizedError
import result.RequestCannotBeParsedError
import result.RequestTimeoutError
import result.SeenAt
import result.SubscriptionNotActiveError
import result.TokenExpiredError
import result.TokenNotFoundError
import result.TokenRequiredError
import result.TooManyRequestsError
import result.UnknownError
import result.UnsupportedVersionError
import result.VisitorResult
import result.WrongRegionError
import json.JsonArray
import json.JsonDocument
import java.util.LinkedList

internal class IdentifyResponse(
    byteArray: ByteArray?,
    val includeIpLocation: Boolean,
    val errorTranslator: ErrorTranslator
) : RawResponse(byteArray) {
    /**
     * Set only by the constructor, and non-null only when the error key was absent and parsing
     * finished without throwing.
     */
    var visitorResult: VisitorResult? = null
        private set

    /**
     * Non-null exactly when visitorResult is null, so after construction one of the two is always
     * set.
     */
    var errorResult: IdentifyResult? = null
        private set

    init {
        // A null body is treated as an empty JSON object, and Kotlin's String(ByteArray) decodes
        // the bytes as UTF-8.
        val bytes = byteArray?.let { String(it) } ?: "{}"

        // Declared outside the try so the catch can still report the type if it was read before
        // the failure; if the document itself fails to parse, the type stays empty.
        var type = ""
        try {
            val jsonObject = JsonDocument(bytes)
            type = jsonObject.optString(ResponseKeys.typeKey)

            // The presence of the error key alone picks the error path, whatever else the document
            // holds.
            if (jsonObject.has(ResponseKeys.errorKey)) {
                errorResult = parseError(type, jsonObject)
            } else {
                visitorResult = parseVisitorResult(type, jsonObject)
            }
        } catch (exception: Exception) {
            // Both fields are assigned here so the exactly-one rule also holds on the failure
            // path.
            visitorResult = null
            errorResult = GenericError(type)
        }
    }

    /**
     * Maps the code field of the error object to a typed error that carries the top-level response
     * type. The error object is looked up twice, once for the code and once for the message. If
     * either lookup throws, the constructor's catch yields GenericError instead.
     */
    fun parseError(type: String, jsonObject: JsonDocument): IdentifyResult {
        val errorObjectKey = ResponseKeys.errorObjectKey
        val code: String = jsonObject.getJsonObject(errorObjectKey).optString(ResponseKeys.codeKey)
        // Server-provided message, null when absent
        val message = optStringOrNull(ResponseKeys.messageKey, jsonObject.getJsonObject(errorObjectKey))
        // WrongRegion, Failed and TokenExpired always use fixed text and drop the server message.
        // The other listed codes prefer the server message and fall back to the fixed text. Any
        // other code, including an empty one, becomes UnknownError.
        return when (code) {
            "WrongRegion" -> WrongRegionError(type, "Wrong region")
            "Failed" -> FailedError(type, "Request failed")
            "TokenRequired" -> TokenRequiredError(
                type,
                message ?: "API key required"
            )

            "TokenNotFound" -> TokenNotFoundError(
                type,
                message ?: "API key not found"
            )

            "TokenExpired" -> TokenExpiredError(type, "API key expired")
            "SubscriptionNotActive" -> SubscriptionNotActiveError(
                type,
                message ?: "Subscription is not active"
            )

            "UnsupportedVersion" -> UnsupportedVersionError(
                type,
                message ?: "Android agent version not supported"
            )

            "RequestCannotBeParsed" -> RequestCannotBeParsedError(
                type,
                message ?: "Request cannot be parsed"
            )

            "TooManyRequests" -> TooManyRequestsError(
                type,
                message ?: "Too many requests, rate limit exceeded"
            )

            "RequestTimeout" -> RequestTimeoutError(
                type,
                message ?: "Server-side timeout"
            )

            "PackageNotAuthorized" -> PackageNotAuthorizedError(
                type,
                message ?: "Not available for this package"
            )
            "HeaderRestricted" -> HeaderRestrictedError(
                type,
                message ?: "Not available with restricted header"
            )
            "OriginNotAvailable" -> OriginNotAvailableError(
                type,
                message ?: "Not available for this origin"
            )
            "NotAvailableWithoutUA" -> NotAvailableWithoutUaError(
                type,
                message ?: "Not available when User-Agent is unspecified"
            )
            "InstallationMethodRestricted" -> InstallationMethodRestrictedError(
                type,
                message ?: "The installation method of the agent is not allowed for the customer"
            )
            "NotAvailableForCrawlBots" -> NotAvailableForCrawlBotsError(
                type,
                message ?: "Not available for crawl bots"
            )
            else -> UnknownError(type, "Unknown error.")
        }
    }

    /**
     * Reads the visitor fields from the nested products.identification.data.result object.
     * visitorId is read with getString, while every other field has a fallback value. Anything
     * that throws here ends in GenericError through the constructor's catch.
     */
    fun parseVisitorResult(type: String, jsonObject: JsonDocument): VisitorResult {
        // sealedResult is read from the top level of the response, not from the nested result, and
        // stays null when absent.
        val sealedResult = optStringOrNull("sealedResult", jsonObject)
        val result: JsonDocument = jsonObject
            .getJsonObject("products")
            .getJsonObject("identification")
            .getJsonObject("data")
            .getJsonObject("result")

        val visitorId = result.getString("visitorId")
        // The score is 0.0 when either the confidence object or its score field is missing.
        val confidenceScore = result
            .optJsonObject("confidence")
            ?.optDouble("score", 0.0)
            ?: 0.0
        val confidence = Confidence(confidenceScore)
        // The n\a placeholder applies only when the whole seen-at object is missing; a present
        // object with a missing field gets optString's own default instead. The same holds for
        // lastSeenAt below.
        val firstSeenAt = result.optJsonObject("firstSeenAt").let { firstSeenAtJson ->
            SeenAt(
                global = firstSeenAtJson?.optString("global") ?: "n\\a",
                subscription = firstSeenAtJson?.optString("subscription") ?: "n\\a"
            )
        }
        val lastSeenAt = result.optJsonObject("lastSeenAt").let { lastSeenAtJson ->
            SeenAt(
                global = lastSeenAtJson?.optString("global") ?: "n\\a",
                subscription = lastSeenAtJson?.optString("subscription") ?: "n\\a"
            )
        }
        // A missing visitorFound reads as false.
        val visitorFound = result.optBoolean("visitorFound", false)
        // These keep the n\a placeholder, and ipLocation stays null, unless includeIpLocation is
        // true. So os and osVersion are gated by the same flag as the location.
        var ip = "n\\a"
        var ipLocation: IpLocation? = null
        var os = "n\\a"
        var osVersion = "n\\a"
        if (includeIpLocation) {
            ip = result.optString("ip", "n\\a")
            val ipLocationJson = result.optJsonObject("ipLocation")
            val accuracyRadius = ipLocationJson?.optInt("accuracyRadius", 0) ?: 0
            val latitude = ipLocationJson?.optDouble("latitude", 0.0) ?: 0.0
            val longitude = ipLocationJson?.optDouble("longitude", 0.0) ?: 0.0
            val postalCode = ipLocationJson?.optString("postalCode", "n\\a") ?: "n\\a"
            val timezone = ipLocationJson?.optString("timezone", "n\\a") ?: "n\\a"
            val cityJson = ipLocationJson?.optJsonObject("city")
            val city = IpLocation.City(
                name = cityJson?.optString("name", "n\\a") ?: "n\\a"
            )
            val countryJson = ipLocationJson?.optJsonObject("country")
            val country = IpLocation.Country(
                code = countryJson?.optString("code", "n\\a") ?: "n\\a",
                name = countryJson?.optString("name", "n\\a") ?: "n\\a"
            )
            val continentJson = ipLocationJson?.optJsonObject("continent")
            val continent = IpLocation.Continent(
                code = continentJson?.optString("code", "n\\a") ?: "n\\a",
                name = continentJson?.optString("name", "n\\a") ?: "n\\a"
            )
            // A missing subdivisions array becomes an empty one, so the loop below runs zero
            // times. Each entry must be a JSON object: a non-object makes the !! throw, and the
            // whole response then becomes GenericError.
            val subdivisionsArray = ipLocationJson?.optJsonArray("subdivisions")
                ?: JsonArray(emptyArray<JsonDocument>())
            // The LinkedList keeps subdivisions in array order.
            val subdivisions = LinkedList<IpLocation.Subdivision>()
            for (i in 0 until subdivisionsArray.length()) {
                subdivisions.add(
                    IpLocation.Subdivision(
                        isoCode = subdivisionsArray.optJsonObject(i)!!.optString("isoCode", "n\\a"),
                        name = subdivisionsArray.optJsonObject(i)!!.optString("name", "n\\a")
                    )
                )
            }
            ipLocation = IpLocation(
                accuracyRadius = accuracyRadius,
                latitude = latitude,
                longitude = longitude,
                postalCode = postalCode,
                timezone = timezone,
                city = city,
                country = country,
                continent = continent,
                subdivisions = subdivisions
            )
            // os defaults to Android when the field is absent.
            os = result.optString("os", "Android")
            // When the response has no osVersion, the device's release version is used.
            osVersion = result.optString("osVersion", Build.VERSION.RELEASE ?: "")
        }
        // rawJson holds only the nested result object as text, not the whole response, and type is
        // the top-level type passed in.
        return VisitorResult(
            type = type,
            visitorId = visitorId,
            confidence = confidence,
            visitorFound = visitorFound,
            ip = ip,
            ipLocation = ipLocation,
            os = os,
            osVersion = osVersion,
            firstSeenAt = firstSeenAt,
            lastSeenAt = lastSeenAt,
            sealedResult = sealedResult,
            rawJson = result.toString()
        )
    }
}
