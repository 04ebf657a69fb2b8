package app.payment2

import app.locale.Language2
import app.market.model.Transfer
import app.session3.SteamTradeCanceledEvent
import kotlinx.coroutines.CoroutineScope

/**
 * The deposit transfer the trade timer follows: its updates, its cancellation on Steam, the URL of its trade
 * and the language its dates are written in.
 */
interface CurrencyRepository {
    fun stopTransferTracking()

    fun observeTransfer(scope: CoroutineScope, observer: (Transfer?) -> Unit)

    fun getDateFormatSettings(): Language2

    fun getTradeUrl(transferId: String): String?

    fun observeTransferClosed(scope: CoroutineScope, observer: (SteamTradeCanceledEvent) -> Unit)
}
