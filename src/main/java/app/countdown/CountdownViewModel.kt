/*
 * Counts down to a deadline set twelve hours after the view model is created and emits a new state
 * about once a second. Each pass takes the milliseconds left, picks a status text by how much
 * remains, and formats the remaining duration with formatHms. After a one-second delay the pass
 * launches the next one, until the deadline has passed.
 */
package app.countdown

import app.filter.label.TextState
import app.kyc.KycCardState
import app.mvi2.BaseViewModel
import app.resources3.DefaultValues
import org.threeten.bp.Instant
import org.threeten.bp.Duration
import app.util.formatHms
import app.util.launchInScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class CountdownViewModel : BaseViewModel<BlockchainTransactionConfirmationState, BlockchainTransactionConfirmationEvent>() {

    init {
        scheduleNextRefresh()
    }

    /**
     * The first matching branch wins, so exactly six hours gives longWaitStatus. For example,
     * 36,000,000 ms (ten hours) gives longWaitStatus, 30,000 ms gives defaultWaitStatus.
     */
    private fun createEvent(millisecond: Long, dateMillis: Long): KycCardState.Content {
        val text = when {
            millisecond in QUARTER_DAY_MILLIS..HALF_DAY_MILLIS -> DefaultValues.longWaitStatus
            millisecond in ONE_MINUTE_MILLIS..QUARTER_DAY_MILLIS -> DefaultValues.shortWaitStatus
            else -> DefaultValues.defaultWaitStatus
        }
        return KycCardState.Content(statusText = text, waitTimeText = TextState.CharSequenceText(formatRemaining(dateMillis)))
    }

    private fun formatRemaining(dateMillis: Long): String {
        val date = Instant.ofEpochMilli(dateMillis)
        // A deadline already in the past yields a zero duration
        val fixedNow = Instant.now().let { now ->
            if (now > date) date else now
        }
        return Duration.between(fixedNow, date).formatHms()
    }

    /**
     * Each pass launches a fresh coroutine for the same deadline. At exactly zero it still emits
     * once, and it stops below zero.
     */
    private fun launchRefreshLoop(dateMillis: Long): Job = launchInScope {
        val now = Instant.now().toEpochMilli()
        val millisecond = dateMillis - now
        if (millisecond < 0) {
            return@launchInScope
        }
        viewStates().emit(BlockchainTransactionConfirmationState(kycState = createEvent(millisecond, dateMillis)))
        delay(ONE_SECOND_MILLIS)
        launchRefreshLoop(dateMillis)
    }

    private fun scheduleNextRefresh() {
        // The first pass sees about 43,200,000 ms, which gives longWaitStatus.
        launchRefreshLoop(Instant.now().toEpochMilli() + HALF_DAY_MILLIS)
    }

    fun requestRefresh() {
        viewEvents().emit(EmptyState())
    }

    companion object {
        private const val ONE_SECOND_MILLIS = 1_000L
        private const val ONE_MINUTE_MILLIS = 60_000L
        private const val QUARTER_DAY_MILLIS = 21_600_000L
        private const val HALF_DAY_MILLIS = 43_200_000L
    }

}
