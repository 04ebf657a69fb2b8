/*
 * Holds the response to an action on a list of targets. It separates the ids that succeeded from
 * the errors for those that failed.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.TargetListActionResult
import com.squareup.moshi.Json

data class TargetListActionResultEntity(@Json(name = "success") val successTargetIdList: List<String>?,
                                        @Json(name = "failed") val failedTargetActionErrorList: List<TargetActionErrorEntity>?) {
    /**
     * Both JSON fields are nullable, so a missing or null field becomes an empty list. Each
     * failure entry is converted through toTargetActionError.
     */
    fun toTargetListActionResult(): TargetListActionResult =
        TargetListActionResult(
            successTargetIdList = successTargetIdList ?: emptyList(),
            failedTargetActionErrorList = failedTargetActionErrorList?.map { it.toTargetActionError() } ?: emptyList()
        )
}
