/*
 * Converts a transaction's optional raw status detail into a DeclineCode-based domain model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.AdditionalTransactionStatusProperties
import app.market.model.DeclineCode

data class AdditionalTransactionStatusPropertiesEntity(
    val statusDetail: String?,
) {

    /**
     * A null statusDetail skips DeclineCode.fromValue and leaves statusDetails null.
     */
    fun toModel(): AdditionalTransactionStatusProperties =
        AdditionalTransactionStatusProperties(
            statusDetails = statusDetail?.let { DeclineCode.fromValue(it) },
        )
}
