package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.squareup.moshi.Json
import p2p.transaction.PelroTixBalance

/**
 * Entity for p2p transaction balance data.
 */
data class PelroTixBalanceEntity(
    /**
     * Type of this balance.
     */
    @Json(name = "assetType") val assetType: String,

    /**
     * Title of this balance.
     */
    @Json(name = "assetTitle") val assetTitle: String,

    /**
     * Amount of this balance.
     */
    @Json(name = "amount") val amount: Long,

    /**
     * Operation type of this balance.
     */
    @Json(name = "operationType") val operationType: String
) {

    /**
     * Map entity data to PelroTixBalance object.
     *
     * @return [PelroTixBalance] object.
     */
    fun toModel(): PelroTixBalance {
        // Every field is passed unchanged: assetType and operationType stay raw strings with no
        // check here, and amount is copied as received, including zero or negative values.
        return PelroTixBalance(
            assetType = assetType,
            assetTitle = assetTitle,
            amount = amount,
            operationType = operationType
        )
    }
}
