package com.garvetor.dmarketmobile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.market.model.OperationType
import app.market.model.TransactionStatus
import app.util.orDefault
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

@Parcelize
data class HistoryOptions(
	val typeList: List<OperationType>? = null,
	val statusList: List<TransactionStatus>? = null,
	val fromDate: Long? = null,
	val toDate: Long? = null,
) : Parcelable {

	val typeQuery: String? by lazy { computeTypeQuery() }
	val statusQuery: String? by lazy { computeStatusQuery() }
	val fromDateTime: LocalDate by lazy { computeFromDate() }
	val toDateTime: LocalDate by lazy { computeToDate() }

	// No filter is sent when every type is selected
	private fun computeTypeQuery(): String? {
		// Both a null list and a list holding every type give null. An empty list is kept and
		// joins to an empty string, not null.
		return typeList
			?.takeIf { !it.containsAll(OperationType.values().asList()) }
			?.joinToString(",")
	}

	// No filter is sent when every status is selected
	private fun computeStatusQuery(): String? {
		return statusList
			?.takeIf { !it.containsAll(TransactionStatus.values().asList()) }
			?.joinToString(",")
	}

	// Falls back to a fixed start date, given in epoch seconds
	private fun computeFromDate(): LocalDate {
		// Both bounds are converted in the device's default time zone, so the same epoch second
		// can fall on a different date elsewhere.
		return ZonedDateTime.ofInstant(
			Instant.ofEpochSecond(fromDate.orDefault(1559347200L)),
			ZoneId.systemDefault(),
		).toLocalDate()
	}

	// Falls back to the current moment
	private fun computeToDate(): LocalDate {
		// toDate is read as epoch seconds, the same as fromDate.
		return ZonedDateTime.ofInstant(
			toDate?.let { Instant.ofEpochSecond(it) } ?: Instant.now(),
			ZoneId.systemDefault(),
		).toLocalDate()
	}

	companion object
}
