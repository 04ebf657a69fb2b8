/*
 * Holds the history filter being edited (operation types, statuses, date range) and republishes a
 * full view state after each change. Every mutator replaces the immutable historyOptions with a
 * copy and then calls updateState, which rebuilds the type and status chips, the three preset
 * flags and the formatted range. saveState and restoreState carry the options through a Bundle,
 * and openTypeFilter and openStatusFilter emit the current options as events.
 */
package app.history

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.market.model.OperationType
import app.market.model.TransactionStatus
import app.mvi2.BaseViewModel
import com.garvetor.dmarketmobile.R
import app.ui3.formatDateRange
import app.ui3.getHistoryEventStatusLabelResId
import app.ui3.getHistoryEventStatusStringResId
import app.ui3.getHistoryEventStatusTextColorResId
import app.ui3.getHistoryEventTypeIconResId
import app.ui3.getHistoryEventTypeLabelResId
import app.ui3.getHistoryEventTypeStringResId
import com.garvetor.dmarketmobile.model.HistoryOptions

class HistoryFilterViewModel(
    initialHistoryOptions: HistoryOptions
) : BaseViewModel<HistoryOptionsViewState, HistoryOptionsEvent>() {

    private var historyOptions: HistoryOptions = initialHistoryOptions

    /**
     * These lazy values are computed once on first use and stay fixed for the ViewModel's
     * lifetime, so a preset flag is set only when fromDate equals exactly the value computed then.
     */
    private val yesterday: Long by lazy { yesterday() }

    private val weekAgo: Long by lazy { weekAgo() }

    private val monthAgo: Long by lazy { monthAgo() }

    private val sixMonthsAgo: Long by lazy { sixMonthsAgo() }

    private fun updateState() {
        val typeList = historyOptions.typeList
        val statusList = historyOptions.statusList
        val dateRange = formatDateRange(
            fromDateTime = historyOptions.fromDateTime,
            toDateTime = historyOptions.toDateTime
        )
        // A preset counts as active only when fromDate is its exact start and no end is set, or
        // the end is the yesterday value; any other toDate clears all three flags.
        val weekFilterActive = historyOptions.fromDate == weekAgo &&
            (historyOptions.toDate == null || historyOptions.toDate == yesterday)
        val monthFilterActive = historyOptions.fromDate == monthAgo &&
            (historyOptions.toDate == null || historyOptions.toDate == yesterday)
        val sixMonthsFilterActive = historyOptions.fromDate == sixMonthsAgo &&
            (historyOptions.toDate == null || historyOptions.toDate == yesterday)
        // A null typeList marks no chip as selected.
        val operationElements = operationTypes.map { operationType ->
            HistoryOptionsViewState.OptionElement(
                id = operationType.name,
                backgroundColorResourceId = operationType.getHistoryEventTypeStringResId(),
                imageDrawableResourceId = operationType.getHistoryEventTypeIconResId(),
                titleResourceId = operationType.getHistoryEventTypeLabelResId(),
                isSelected = typeList?.contains(operationType) ?: false
            )
        }
        // Three fixed chips, where UNSUCCESS stands for both CANCELLED and FAILED and shows as
        // selected if either is present.
        val statusElements = listOf(
            HistoryOptionsViewState.OptionElement(
                id = "SUCCESS",
                backgroundColorResourceId = TransactionStatus.SUCCESS.getHistoryEventStatusStringResId(),
                imageDrawableResourceId = TransactionStatus.SUCCESS.getHistoryEventStatusTextColorResId(),
                titleResourceId = TransactionStatus.SUCCESS.getHistoryEventStatusLabelResId(),
                isSelected = statusList?.contains(TransactionStatus.SUCCESS) == true
            ),
            HistoryOptionsViewState.OptionElement(
                id = "PENDING",
                backgroundColorResourceId = TransactionStatus.PENDING.getHistoryEventStatusStringResId(),
                imageDrawableResourceId = TransactionStatus.PENDING.getHistoryEventStatusTextColorResId(),
                titleResourceId = TransactionStatus.PENDING.getHistoryEventStatusLabelResId(),
                isSelected = statusList?.contains(TransactionStatus.PENDING) == true
            ),
            HistoryOptionsViewState.OptionElement(
                id = "UNSUCCESS",
                backgroundColorResourceId = TransactionStatus.FAILED.getHistoryEventStatusStringResId(),
                imageDrawableResourceId = TransactionStatus.FAILED.getHistoryEventStatusTextColorResId(),
                titleResourceId = R.string.history_status_unsuccessful,
                isSelected = statusList?.contains(TransactionStatus.CANCELLED) == true ||
                    statusList?.contains(TransactionStatus.FAILED) == true
            )
        )
        stateLiveData().value = HistoryOptionsViewState(
            dateRange = dateRange,
            isSevenDaysSelected = weekFilterActive,
            isThirtyDaysSelected = monthFilterActive,
            isSixMonthsSelected = sixMonthsFilterActive,
            categoryElementList = operationElements,
            statusElementList = statusElements
        )
    }

    /**
     * Falls back to the current options if the Bundle or key is missing; state is published here
     * whatever the input, and nothing in init publishes it.
     */
    override fun restoreState(parcelable: Parcelable?) {
        (parcelable as? Bundle)?.let { bundle ->
            historyOptions =
                bundle.getParcelable<HistoryOptions?>(EXTRA_OPTIONS) ?: historyOptions
        }
        updateState()
    }

    override fun saveState(): Parcelable {
        return bundleOf(EXTRA_OPTIONS to historyOptions)
    }

    fun openTypeFilter() {
        eventLiveData().value = ApplyHistoryOptions(historyOptions)
    }

    fun toggleOperationType(itemId: String) {
        val currentTypes = historyOptions.typeList
        // valueOf throws if itemId is not an OperationType name; ids come from the chip ids built
        // in updateState.
        val clickedType = OperationType.valueOf(itemId)
        historyOptions =
            when {
                // With nothing selected the clicked type becomes the sole selection, e.g. null
                // then SELL gives [SELL].
                currentTypes.isNullOrEmpty() -> {
                    historyOptions.copy(typeList = listOf(clickedType))
                }
                clickedType in currentTypes -> {
                    historyOptions.copy(
                        typeList = when {
                            // When the list holds every enum value, deselecting one leaves the
                            // nine listed operationTypes minus the clicked one.
                            currentTypes.containsAll(OperationType.values().asList()) -> {
                                operationTypes.filterNot { operationType ->
                                    operationType == clickedType
                                }
                            }
                            (currentTypes - clickedType).isEmpty() -> {
                                // Removing the last selected type stores null rather than an empty
                                // list, e.g. [SELL] then SELL gives null.
                                null
                            }
                            else -> {
                                currentTypes - clickedType
                            }
                        }
                    )
                }
                else -> {
                    val updatedList = currentTypes + clickedType
                    historyOptions.copy(
                        typeList = if (updatedList.containsAll(operationTypes)) {
                            OperationType.values().asList()
                        } else {
                            updatedList
                        }
                    )
                }
            }
        updateState()
    }

    fun openStatusFilter() {
        eventLiveData().value = OpenHistoryOptions(historyOptions)
    }

    fun resetOptions() {
        // Replaces every field with HistoryOptions defaults.
        historyOptions = HistoryOptions()
        updateState()
    }

    fun selectLastWeek() {
        // toDate is cleared so the preset flag computed in updateState matches.
        historyOptions =
            historyOptions.copy(
                fromDate = weekAgo,
                toDate = null
            )
        updateState()
    }

    fun selectLastSixMonths() {
        historyOptions =
            historyOptions.copy(
                fromDate = sixMonthsAgo,
                toDate = null
            )
        updateState()
    }

    fun toggleStatus(itemId: String) {
        val currentStatusList = historyOptions.statusList
        historyOptions =
            when {
                // With no statuses selected the clicked chip becomes the only one; any id besides
                // SUCCESS and PENDING selects both CANCELLED and FAILED.
                currentStatusList.isNullOrEmpty() -> {
                    historyOptions.copy(
                        statusList = when (itemId) {
                            "SUCCESS" -> {
                                listOf(TransactionStatus.SUCCESS)
                            }
                            "PENDING" -> {
                                listOf(TransactionStatus.PENDING)
                            }
                            else -> {
                                listOf(TransactionStatus.CANCELLED, TransactionStatus.FAILED)
                            }
                        }
                    )
                }
                itemId == "SUCCESS" -> {
                    historyOptions.copy(
                        statusList = toggleStatusValue(
                            list = currentStatusList,
                            status = TransactionStatus.SUCCESS
                        )
                    )
                }
                itemId == "PENDING" -> {
                    historyOptions.copy(
                        statusList = toggleStatusValue(
                            list = currentStatusList,
                            status = TransactionStatus.PENDING
                        )
                    )
                }
                else -> {
                    // Any other id is treated as the UNSUCCESS chip.
                    historyOptions.copy(
                        statusList = toggleCancelledAndFailed(list = currentStatusList)
                    )
                }
            }
        updateState()
    }

    fun selectLastMonth() {
        historyOptions =
            historyOptions.copy(
                fromDate = monthAgo,
                toDate = null
            )
        updateState()
    }

    companion object {
        private const val EXTRA_OPTIONS: String = "history_options"

        /**
         * Fixed chip order for the type filter; it may hold fewer entries than
         * OperationType.values().
         */
        private val operationTypes: List<OperationType> = listOf(
            OperationType.SELL,
            OperationType.INSTANT_SELL,
            OperationType.EXCHANGE,
            OperationType.PURCHASE,
            OperationType.TARGET_CLOSED,
            OperationType.CASH_DEPOSIT,
            OperationType.CASH_WITHDRAW,
            OperationType.DEPOSIT,
            OperationType.WITHDRAW
        )

        /**
         * Adds status if absent or removes it if present; an empty result becomes null, e.g.
         * [PENDING] toggled with PENDING gives null.
         */
        private fun toggleStatusValue(
            list: List<TransactionStatus>,
            status: TransactionStatus
        ): List<TransactionStatus>? {
            return if (status in list) {
                list - status
            } else {
                list + status
            }.takeIf { updatedList -> updatedList.isNotEmpty() }
        }

        /**
         * CANCELLED and FAILED move together: if either is present both are removed, otherwise
         * both are added, e.g. [SUCCESS, CANCELLED] gives [SUCCESS]; an empty result becomes null.
         */
        private fun toggleCancelledAndFailed(
            list: List<TransactionStatus>
        ): List<TransactionStatus>? {
            return if (TransactionStatus.CANCELLED in list || TransactionStatus.FAILED in list) {
                list - TransactionStatus.CANCELLED - TransactionStatus.FAILED
            } else {
                list + TransactionStatus.CANCELLED + TransactionStatus.FAILED
            }.takeIf { it.isNotEmpty() }
        }

        private fun weekAgo(): Long {
            // Start of the local day seven days before today in the system zone.
            val dateTime = LocalDateTime.ofInstant(Instant.now(), ZoneId.systemDefault()).toLocalDate().minusDays(7L).atStartOfDay()
            // Converted to epoch seconds with the zone's offset at that local time.
            return dateTime.toEpochSecond(ZoneId.systemDefault().rules.getOffset(dateTime))
        }

        private fun monthAgo(): Long {
            // Thirty calendar days back, not one calendar month.
            val dateTime = LocalDateTime.ofInstant(Instant.now(), ZoneId.systemDefault()).toLocalDate().minusDays(30L).atStartOfDay()
            return dateTime.toEpochSecond(ZoneId.systemDefault().rules.getOffset(dateTime))
        }

        private fun sixMonthsAgo(): Long {
            // minusMonths clamps to the last valid day, so six months before an August 31 gives
            // the last day of February.
            val dateTime = LocalDateTime.ofInstant(Instant.now(), ZoneId.systemDefault()).toLocalDate().minusMonths(6L).atStartOfDay()
            return dateTime.toEpochSecond(ZoneId.systemDefault().rules.getOffset(dateTime))
        }

        private fun yesterday(): Long {
            // Despite the name, this is the last second of the current local day: start of today
            // plus one day minus one second.
            val dateTime = LocalDateTime.ofInstant(Instant.now(), ZoneId.systemDefault()).toLocalDate().atStartOfDay().plusDays(1L).minusSeconds(1L)
            return dateTime.toEpochSecond(ZoneId.systemDefault().rules.getOffset(dateTime))
        }
    }
}
