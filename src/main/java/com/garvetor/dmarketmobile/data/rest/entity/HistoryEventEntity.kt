/*
 * Holds one history record as Moshi parses it from JSON, with its scalar fields kept as strings,
 * and turns it into the HistoryEvent model. The conversion looks up the type, status and currency
 * code through their model enums. It parses the timestamp and balance amount to Long, and maps the
 * nested contractor and each change through their own converters.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json
import app.market.model.OperationType
import app.market.model.TransactionStatus
import app.util.TextUtils2

data class HistoryEventEntity(

    @Json(name = "id")
    val id: String,

    @Json(name = "type")
    val type: String,

    @Json(name = "status")
    val status: String,

    @Json(name = "updatedAt")
    val updatedAt: String,

    @Json(name = "from")
    val from: String,

    @Json(name = "to")
    val to: String,

    @Json(name = "action")
    val action: String,

    @Json(name = "subject")
    val subject: String,

    @Json(name = "emitter")
    val emitter: String,

    @Json(name = "customId")
    val customId: String,

    @Json(name = "balance")
    val balance: CurrencyAmountEntity,

    @Json(name = "contractor")
    val contractor: HistoryContractorEntity,

    @Json(name = "changes")
    val changeList: List<HistoryChangeEntity>

) {

    /**
     * eventId joins id, customId and status with underscores. For example, id "a1", customId "c9"
     * and status "done" give "a1_c9_done", so the same record in another status gets a different
     * eventId.
     */
    fun toHistoryEvent(): HistoryEvent {
        return HistoryEvent(
            eventId = "${id}_${customId}_$status",
            id = id,
            type = OperationType.fromValue(type),
            status = TransactionStatus.fromValue(status),
            updatedAt = TextUtils2.parseToLong(updatedAt),
            from = from,
            to = to,
            action = action,
            subject = subject,
            emitter = emitter,
            customId = customId,
            balanceCurrencyType = CurrencyType.fromCode(balance.currency),
            balanceAmount = TextUtils2.parseToLong(balance.amount),
            contractor = contractor.toHistoryContractor(),
            changeList = changeList.map { it.toHistoryChange() }
        )
    }

}
