package com.garvetor.dmarketmobile.data.rest.entity.p2p.offer

import com.squareup.moshi.Json
import p2p.transaction.PelroTixAsset

/**
 * Entity for p2p trade asset data.
 */
data class PelroTixAssetEntity(
    /**
     * Id of asset.
     */
    @Json(name = "id") val id: String,

    /**
     * Class id of asset.
     */
    @Json(name = "classId") val classId: String,

    /**
     * Current application of asset.
     */
    @Json(name = "currentApp") val currentApp: String,

    /**
     * Meta data of asset.
     */
    @Json(name = "meta") val meta: PelroTixAssetMetaEntity
) {

    /**
     * Map entity data to PelroTixAsset object.
     *
     * @return [PelroTixAsset] object.
     */
    fun toModel(): PelroTixAsset {
        // All four fields are non-null, so a response missing any of them fails to parse; meta
        // goes through its own toModel, the rest are copied unchanged.
        return PelroTixAsset(
            id = id,
            classId = classId,
            currentApp = currentApp,
            meta = meta.toModel()
        )
    }
}
