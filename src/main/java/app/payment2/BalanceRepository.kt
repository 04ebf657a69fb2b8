package app.payment2

import app.coroutines.ResultHandler
import app.currency4.ConvertibleCurrency
import app.locale.Language2
import app.market.model.User2
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.HistoryOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * What the history screen reads: the user's balance with the chosen display currency, the user's
 * updates, the language and the pages of history events.
 */
interface BalanceRepository {
    fun observeConversion(scope: CoroutineScope, observer: (UserBalance, ConvertibleCurrency) -> Unit)

    fun observeUserEvents(scope: CoroutineScope, observer: (User2) -> Unit)

    fun getLanguage(): Language2

    /** Loads endTs events from offset startTs; the handler receives the List of HistoryEvent. */
    fun requestHistory(
        options: HistoryOptions,
        scope: CoroutineScope,
        startTs: Long,
        endTs: Long,
        asyncHandler: ResultHandler
    ): Job
}
