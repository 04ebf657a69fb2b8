package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.garvetor.dmarketmobile.data.rest.entity.ItemExtraEntity
import com.squareup.moshi.Json
import p2p.transaction.PelroTixAssetMeta

/**
 * Entity for asset meta data.
 */
data class PelroTixAssetMetaEntity(
    /**
     * Dynamic data of asset.
     */
    @Json(name = "dynamicProperties") val dynamic: ItemExtraEntity
) {

    /**
     * Map entity data to PelroTixAssetMeta object.
     *
     * @return [PelroTixAssetMeta] object.
     */
    fun toModel(): PelroTixAssetMeta {
        // The JSON key dynamicProperties is held as dynamic and converted with toItemExtra, so the
        // model never carries the entity type.
        return PelroTixAssetMeta(dynamic = dynamic.toItemExtra())
    }
}
