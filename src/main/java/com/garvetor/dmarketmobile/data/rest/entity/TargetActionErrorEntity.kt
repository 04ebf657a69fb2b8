package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import app.market.model.OrderError
import app.market.model.TargetActionError

/**
 * Ошибка действия над таргетом.
 */
data class TargetActionErrorEntity(
    @Json(name = "targetId") val targetId: String,
    @Json(name = "errorCode") val errorCode: String,
    @Json(name = "message") val message: String?
) {

    /**
     * Преобразует в [TargetActionError].
     */
    fun toTargetActionError(): TargetActionError {
        // Only targetId and the errorCode parsed by OrderError.fromValue are carried over, so message
        // never reaches TargetActionError.
        return TargetActionError(
            targetId = targetId,
            errorType = OrderError.fromValue(errorCode)
        )
    }
}
