/*
 * Decodes a full p2p offer transaction from JSON and converts it into the domain PelroTix. toModel
 * converts the required nested entities directly and maps each list element by element. The two
 * optional blocks, deliveryCost and details, become null in the model when they are absent.
 */
package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.garvetor.dmarketmobile.model.offer.PelroTix
import com.squareup.moshi.Json

data class PelroTixFullEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "updatedAt")
    val updatedAt: Long,
    @Json(name = "createdAt")
    val createdAt: Long,
    @Json(name = "contractor")
    val contractor: PelroTixContractorEntity,
    @Json(name = "operationType")
    val operationType: String,
    @Json(name = "operationObjects")
    val operationObjects: List<PelroTixOperationObjectFullEntity>,
    @Json(name = "balance")
    val balance: PelroTixBalanceEntity,
    @Json(name = "partner")
    val partner: PelroTixPartnerEntity,
    @Json(name = "deliveryCost")
    val deliveryCost: P2PDeliveryCostEntity?,
    @Json(name = "states")
    val statuses: List<PelroTixStatusEntity>,
    @Json(name = "details")
    val details: PelroTixDetailsEntity?,
) {
    /**
     * statuses is turned into a MutableList copy, while operationObjects stays the read-only List
     * that map returns.
     */
    fun toModel() = PelroTix(
        id = id,
        updatedAt = updatedAt,
        createdAt = createdAt,
        contractor = contractor.toModel(),
        operationType = operationType,
        operationObjects = operationObjects.map { it.toModel() },
        balance = balance.toModel(),
        partner = partner.toModel(),
        deliveryCost = deliveryCost?.toModel(),
        statuses = statuses.map { it.toModel() }.toMutableList(),
        details = details?.toModel(),
    )
}
