package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.CreateTargetListResult
import app.market.model.TargetErrorCode
import com.squareup.moshi.Json

data class CreateTargetListResultEntity(
    @Json(name = "results")
    val resultList: List<CreateTargetResultEntity>,
) {
    /**
     * Results keep the server's order. A missing ok counts as failure. An empty errorCode becomes
     * null instead of going to TargetErrorCode.fromCode.
     */
    fun toCreateTargetListResult(): CreateTargetListResult {
        return CreateTargetListResult(
            resultList.map { result ->
                CreateTargetListResult.ResultData(
                    targetId = result.targetId,
                    success = result.ok == true,
                    errorCode = result.errorCode?.ifEmpty { null }?.let { errorCode ->
                        TargetErrorCode.fromCode(errorCode)
                    },
                    message = result.message,
                )
            }
        )
    }
}
