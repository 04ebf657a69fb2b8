/*
 * Maps one operation object from the JSON into its domain model, converting the nested meta, asset
 * and amounts along the way.
 */
package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.garvetor.dmarketmobile.data.rest.entity.CurrencyAmountEntity
import com.squareup.moshi.Json
import p2p.PelroTixOperationObjectMeta
import p2p.transaction.PelroTixOperationObject

/**
 * One entry of "operationObjects" in PelroTixFullEntity.
 */
data class PelroTixOperationObjectFullEntity(
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "meta") val meta: MetaEntity?,
) {

    /**
     * asset is the only required meta field; offerId, price and fee may be missing and map to
     * null.
     */
    data class MetaEntity(
        @Json(name = "offerId") val offerId: String?,
        @Json(name = "asset") val asset: PelroTixAssetEntity,
        @Json(name = "price") val price: CurrencyAmountEntity?,
        @Json(name = "fee") val fee: CurrencyAmountEntity?,
    ) {
        fun toModel() = PelroTixOperationObjectMeta(
            offerId = offerId,
            asset = asset.toModel(),
            price = price?.toModel(),
            fee = fee?.toModel(),
        )
    }

    /**
     * A missing meta stays null in the model instead of failing the conversion.
     */
    fun toModel() = PelroTixOperationObject(
        imageUrl = imageUrl,
        meta = meta?.toModel(),
    )
}
