package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.squareup.moshi.Json
import p2p.transaction.P2POfferContractor

/**
 * Entity for p2p trade contractor.
 */
data class PelroTixContractorEntity(
    /**
     * Id of contractor.
     */
    @Json(name = "id") val id: String,

    /**
     * Params of contractor.
     */
    @Json(name = "params") val params: PelroTixContractorParamsEntity
) {
    /**
     * Map entity data to P2POfferContractor object.
     *
     * @return [P2POfferContractor] object.
     */
    fun toModel(): P2POfferContractor {
        // Only params needs conversion; id is copied. Both are non-null, so a response missing
        // either fails to parse.
        return P2POfferContractor(
            id = id,
            params = params.toModel()
        )
    }
}
