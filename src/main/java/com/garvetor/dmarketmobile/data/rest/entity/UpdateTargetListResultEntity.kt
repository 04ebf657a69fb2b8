/*
 * Holds the parsed response of a target-list update and converts it to the domain
 * UpdateTargetListResult. Successful entries become a map from old to new target id. Failed
 * entries become FailedTargetData, each with an enum error code.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.TargetErrorCode
import app.market.model.UpdateTargetListResult
import com.squareup.moshi.Json

data class UpdateTargetListResultEntity(
    @Json(name = "updated")
    val updatedList: List<UpdatedEntity>,
    @Json(name = "failedTargets")
    val failedTargetList: List<FailedTargetEntity>
) {
    data class UpdatedEntity(
        @Json(name = "oldTargetId")
        val oldTargetId: String,
        @Json(name = "newTargetId")
        val newTargetId: String
    )

    /**
     * message and errorCode are nullable, so either may be missing from the JSON; message is
     * passed on to the model as it is, including null.
     */
    data class FailedTargetEntity(
        @Json(name = "targetId")
        val targetId: String,
        @Json(name = "message")
        val message: String?,
        @Json(name = "errorCode")
        val errorCode: String?
    )

    /**
     * A null errorCode becomes TargetErrorCode.UNKNOWN. Non-null strings go through
     * TargetErrorCode.fromCode unchanged.
     */
    fun toUpdateTargetListResult(): UpdateTargetListResult =
        UpdateTargetListResult(
            updatedIdMap = updatedList.associate {
                /**
                 * associate keeps the last pair for a repeated oldTargetId, so an earlier
                 * newTargetId for the same old id is dropped from the map.
                 */
                it.oldTargetId to it.newTargetId
            },
            failedTargetData = failedTargetList.map { targetEntity ->
                val errorCodeEnum = targetEntity.errorCode
                    ?.let { TargetErrorCode.fromCode(it) }
                    ?: TargetErrorCode.UNKNOWN
                UpdateTargetListResult.FailedTargetData(
                    targetId = targetEntity.targetId,
                    errorCode = errorCodeEnum,
                    message = targetEntity.message
                )
            }
        )
}
