/*
 * Maps a JSON payload to PelroTixStatus.Params in two steps. First, Moshi fills the entity with
 * each key named in the @Json annotations. Then toModel produces the domain object, converting
 * nested amounts and duration fields along the way. Any other field passes through unchanged.
 */
package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import app.util.nullIfZero
import java.util.concurrent.TimeUnit
import com.garvetor.dmarketmobile.data.rest.entity.CurrencyAmountEntity
import com.squareup.moshi.Json
import p2p.PelroTixStatus

/**
 * Every field is nullable, so a key missing from the JSON decodes to null rather than failing the
 * parse. The "timer" key lands in timerInMillis, but toModel still converts it from seconds to millis.
 */
data class PelroTixStatusParamsEntity(
    @Json(name = "id") val id: String?,
    @Json(name = "from") val from: String?,
    @Json(name = "to") val to: String?,
    @Json(name = "tradeOfferLink") val tradeOfferLink: String?,
    @Json(name = "tradeOffersSentLink") val tradeOffersSentLink: String?,
    @Json(name = "amount") val amount: CurrencyAmountEntity?,
    @Json(name = "fees") val fees: CurrencyAmountEntity?,
    @Json(name = "deliveryCostReserved") val deliveryCostReserved: CurrencyAmountEntity?,
    @Json(name = "deliveryCostReturnBuyer") val deliveryCostReturnBuyer: CurrencyAmountEntity?,
    @Json(name = "deliveryCostActual") val deliveryCostActual: CurrencyAmountEntity?,
    @Json(name = "total") val total: CurrencyAmountEntity?,
    @Json(name = "listOfIds") val listOfIds: List<String>?,
    @Json(name = "listOfAssetNames") val listOfAssetNames: List<String>?,
    @Json(name = "timer") val timerInMillis: Long?,
    @Json(name = "restrictedP2PSellingForDays") val restrictedP2PSellingForDays: Long?,
    @Json(name = "additionalTimeAdded") val additionalTimeAdded: Long?,
    @Json(name = "restrictionTimeAfterOfferRemoving") val restrictionTimeAfterOfferRemoving: Long?,
    @Json(name = "registrationDate") val registrationDate: Long?,
    @Json(name = "trackingLink") val trackingLink: String?,
    @Json(name = "inputData") val inputData: String?,
    @Json(name = "smartContractAddress") val smartContractAddress: String?,
    @Json(name = "errorCode") val errorCode: String?
) {
    // Nested CurrencyAmountEntity values are converted only when present, and absent ones stay
    // null. Each duration is scaled by its own unit. The timer uses seconds, so 90 becomes 90000,
    // and that result then goes through nullIfZero. restrictedP2PSellingForDays uses days, so 7
    // becomes 604800000. additionalTimeAdded and restrictionTimeAfterOfferRemoving also use
    // seconds. registrationDate is copied with no scaling. TimeUnit.toMillis saturates at
    // Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
    fun toModel() = PelroTixStatus.Params(
        id = id,
        from = from,
        to = to,
        tradeOfferLink = tradeOfferLink,
        tradeOffersSentLink = tradeOffersSentLink,
        amount = amount?.toModel(),
        fees = fees?.toModel(),
        deliveryCostReserved = deliveryCostReserved?.toModel(),
        deliveryCostReturnBuyer = deliveryCostReturnBuyer?.toModel(),
        deliveryCostActual = deliveryCostActual?.toModel(),
        total = total?.toModel(),
        listOfIds = listOfIds,
        listOfAssetNames = listOfAssetNames,
        timerInMillis = timerInMillis?.let(TimeUnit.SECONDS::toMillis).nullIfZero(),
        restrictedSellingTimeInMillis = restrictedP2PSellingForDays?.let(TimeUnit.DAYS::toMillis),
        additionalTimeAddedInMillis = additionalTimeAdded?.let(TimeUnit.SECONDS::toMillis),
        restrictionTimeAfterOfferRemovingInMillis = restrictionTimeAfterOfferRemoving?.let(TimeUnit.SECONDS::toMillis),
        registrationDateInMillis = registrationDate,
        trackingLink = trackingLink,
        inputData = inputData,
        smartContractAddress = smartContractAddress,
        errorCode = errorCode
    )
}
