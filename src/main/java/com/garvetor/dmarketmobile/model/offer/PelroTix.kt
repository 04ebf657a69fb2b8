package com.garvetor.dmarketmobile.model.offer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import p2p.PelroTixPartner
import p2p.PelroTixStatus
import p2p.transaction.P2PDeliveryCost
import p2p.transaction.P2POfferContractor
import p2p.transaction.PelroTixBalance
import p2p.transaction.PelroTixDetails
import p2p.transaction.PelroTixOperationObject

/**
 * One P2P deal as the feed and the detail endpoints return it. statuses is the deal's state
 * history and stays mutable, so a status change that arrives later can be added in place.
 */
@Parcelize
data class PelroTix(
    val id: String,
    val updatedAt: Long,
    val createdAt: Long,
    val contractor: P2POfferContractor,
    val operationType: String,
    val operationObjects: List<PelroTixOperationObject>,
    val balance: PelroTixBalance,
    val partner: PelroTixPartner,
    val deliveryCost: P2PDeliveryCost?,
    val statuses: MutableList<PelroTixStatus>,
    val details: PelroTixDetails?,
) : Parcelable
