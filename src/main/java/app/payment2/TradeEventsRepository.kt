/*
 * Adapts UserItemsRepository, LanguageManager and the push notification receiver to the
 * CurrencyRepository contract. Each observe method launches a collector in the caller's scope.
 * That collector lives as long as its flow or the scope. One forwards each value from
 * tradeManager's state flow, cast to Transfer?, and the other forwards each
 * SteamTradeCanceledEvent from the push event flow. The remaining methods delegate directly:
 * stopping tracking, reading the language for date formatting, and building a trade URL from a
 * transfer id.
 */
package app.payment2

import app.language.LanguageManager
import app.locale.Language2
import app.market.model.Transfer
import app.selection.UserItemsRepository
import app.session3.PushNotificationEventsReceiver
import app.session3.SteamTradeCanceledEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

internal class TradeEventsRepository(
    private val tradeManager: UserItemsRepository,
    private val languageManager: LanguageManager,
    private val pushNotificationEventsReceiver: PushNotificationEventsReceiver,
) : CurrencyRepository {
    override fun stopTransferTracking() {
        tradeManager.stop()
    }

    override fun observeTransfer(scope: CoroutineScope, observer: (Transfer?) -> Unit) {
        scope.launch {
            tradeManager.getStateFlow().collect {
                // A null state passes through the nullable cast and reaches the observer as null.
                observer(it as Transfer?)
            }
        }
    }

    override fun getDateFormatSettings(): Language2 {
        return languageManager.language
    }

    override fun getTradeUrl(transferId: String): String? {
        // Returns whatever formatTitle yields for the id, including null.
        return tradeManager.formatTitle(transferId)
    }

    override fun observeTransferClosed(scope: CoroutineScope, observer: (SteamTradeCanceledEvent) -> Unit) {
        scope.launch {
            // Other event types on the flow are dropped, so only canceled-trade events reach the
            // observer.
            pushNotificationEventsReceiver.eventFlow
                .filterIsInstance<SteamTradeCanceledEvent>()
                .collect {
                    observer(it)
                }
        }
    }
}
