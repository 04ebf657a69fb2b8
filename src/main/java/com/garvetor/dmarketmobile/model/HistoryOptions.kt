package com.garvetor.dmarketmobile.model

import android.os.Parcelable
import datetime.DateValue
import datetime.Moment
import datetime.TimeZoneId
import datetime.ZonedMoment
import kotlinx.parcelize.Parcelize
import delegates.LazyFactory
import app.market.model.OperationType
import app.market.model.TransactionStatus
import util.orDefault

@Parcelize
data class HistoryOptions(
	val typeList: List<OperationType>? = null,
	val statusList: List<TransactionStatus>? = null,
	val fromDate: Long? = null,
	val toDate: Long? = null,
) : Parcelable {

	val typeQuery: String? by LazyFactory.create { computeTypeQuery() }
	val statusQuery: String? by LazyFactory.create { computeStatusQuery() }
	val fromDateTime: DateValue by LazyFactory.create { computeFromDate() }
	val toDateTime: DateValue by LazyFactory.create { computeToDate() }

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
	private fun computeFromDate(): DateValue {
		// Both bounds are converted in the device's default time zone, so the same epoch second
		// can fall on a different date elsewhere.
		return ZonedMoment.ofInstant(
			Moment.ofEpochSecond(fromDate.orDefault(1559347200L)),
			TimeZoneId.systemDefault(),
		).toDateValue()
	}

	// Falls back to the current moment
	private fun computeToDate(): DateValue {
		// toDate is read as epoch seconds, the same as fromDate.
		return ZonedMoment.ofInstant(
			toDate?.let { Moment.ofEpochSecond(it) } ?: Moment.now(),
			TimeZoneId.systemDefault(),
		).toDateValue()
	}

	companion object
}
