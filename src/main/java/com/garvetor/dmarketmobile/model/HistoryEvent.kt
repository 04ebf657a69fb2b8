/*
 * Immutable record of one history entry, holding its operation type, status, update time, parties,
 * balance and list of changes, and parcelable so Android components can pass it to each other.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.parcelize.Parcelize
import app.market.model.HistoryChange
import app.market.model.HistoryContractor
import app.market.model.OperationType
import app.market.model.TransactionStatus

/**
 * Every constructor property is non-null, so any missing value needs a default before an instance
 * is built.
 */
@Parcelize
data class HistoryEvent(
    val eventId: String,
    val id: String,
    val type: OperationType,
    val status: TransactionStatus,
    val updatedAt: Long,
    val from: String,
    val to: String,
    val action: String,
    val subject: String,
    val emitter: String,
    val customId: String,
    val balanceCurrencyType: CurrencyType,
    val balanceAmount: Long,
    val contractor: HistoryContractor,
    val changeList: List<HistoryChange>,
) : Parcelable
