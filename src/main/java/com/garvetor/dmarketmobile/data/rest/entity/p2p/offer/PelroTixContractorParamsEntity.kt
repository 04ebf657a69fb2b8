package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.squareup.moshi.Json
import p2p.transaction.PelroTixContractorParams

/**
 * Entity for params of p2p trade contractor.
 */
data class PelroTixContractorParamsEntity(
    /**
     * Id of contractor params.
     */
    @Json(name = "id") val id: String,

    /**
     * Title of contractor params.
     */
    @Json(name = "title") val title: String?,

    /**
     * Type of contractor params.
     */
    @Json(name = "type") val type: String?
) {
    /**
     * Map entity data to PelroTixContractorParams object.
     *
     * @return [PelroTixContractorParams] object.
     */
    fun toModel(): PelroTixContractorParams {
        // title and type may be absent from the response and are passed on as null; only id is
        // required.
        return PelroTixContractorParams(id = id, title = title, type = type)
    }
}
