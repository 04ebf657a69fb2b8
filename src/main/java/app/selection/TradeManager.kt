package app.selection

import app.logging.TelemetryBootstrap
import app.market.model.AuthState
import app.market.model.ConfigBase
import app.market.model.ItemCategory
import app.market.model.SealedParcelable
import app.market.model.Transfer
import app.market.model.TransferStatus
import app.transactions.TransactionsState
import app.util.containsSameElements
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Routes real-time flows (marketplace and craft messages, transaction results, auth state) to the
 * owning manager. Each collector keeps only a back-reference and forwards each value as it
 * arrives.
 */
internal class TradeManager(dispatcher: CoroutineDispatcher) {
    private class MarketMessageCollector(
        private val manager: TradeManager,
    ) : FlowCollector<ConfigBase> {
        override suspend fun emit(value: ConfigBase) {
            collectMessage(value)
        }

        suspend fun collectMessage(value: ConfigBase) {
            TelemetryBootstrap.log("Received real-time marketplace message: " + value)
            manager.handleAlvaRio(value)
        }
    }

    private class CraftMessageCollector(
        private val manager: TradeManager,
    ) : FlowCollector<SealedParcelable> {
        override suspend fun emit(value: SealedParcelable) {
            collectCraft(value)
        }

        suspend fun collectCraft(value: SealedParcelable) {
            TelemetryBootstrap.log("Received real-time craft message: " + value)
            manager.notifyPackOpen(value)
        }
    }

    private class TransferSuccessCollector(
        private val manager: TradeManager,
    ) : FlowCollector<TransactionsState> {
        override suspend fun emit(value: TransactionsState) {
            collectTransfers(value)
        }

        suspend fun collectTransfers(value: TransactionsState) {
            // Only a Loaded state counts. One matching transaction is enough, and the three
            // categories are refreshed once however many transactions match.
            if (value is TransactionsState.Loaded && value.transactions.firstOrNull { it.firstStatus.value == "ItemsTransferSuccess" } != null) {
                manager.dispatchPairsInternal(arrayOf(ItemCategory.P2P_MARKET_ITEM to "", ItemCategory.USER_OFFER to "", ItemCategory.USER_ITEM to ""))
            }
        }
    }

    private class UserStateCollector(
        private val manager: TradeManager,
    ) : FlowCollector<AuthState> {
        override suspend fun emit(value: AuthState) {
            collectUserState(value)
        }

        suspend fun collectUserState(value: AuthState) {
            // Any state other than LoggedOut leaves all three selections untouched.
            if (value == AuthState.LoggedOut) {
                TelemetryBootstrap.log("Received logged out user state, so clearing selected user items, offers and targets")
                manager.userItemsList.clearSelection()
                manager.transferListHolder.clearSelection()
                manager.offerHolder.clearSelection()
            }
        }
    }

    private class ActiveTransfersObserver(
        initialValue: Set<Transfer>,
        private val manager: TradeManager,
    ) : ObservableProperty<Set<Transfer>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Set<Transfer>, newValue: Set<Transfer>) {
            TelemetryBootstrap.log("Active withdraw transfer set: %s", newValue)
            // Every assignment is logged, but the set is sent only when its elements differ, so
            // reassigning an equal set in another order emits nothing.
            if (!oldValue.containsSameElements(newValue)) {
                // afterChange cannot suspend, so the emit runs in a new coroutine on the
                // repository dispatcher and is not awaited here.
                manager.coroutineScope.launch(manager.repository.dispatcher) {
                    TelemetryBootstrap.log("Send active withdraw transfer set: %s", newValue)
                    manager.stateFlow.emit(newValue)
                }
            }
            // Earliest trade timer end among processing transfers, capped by the update interval.
            var minTime = Long.MAX_VALUE
            newValue.forEach {
                if (it.status == TransferStatus.PROCESSING) {
                    minTime = minOf(minTime, it.createdAt + manager.steamConfig.tradeTimerDurationMs)
                }
            }
            // With no PROCESSING transfer, minTime stays at Long.MAX_VALUE and no update is
            // scheduled.
            if (minTime < Long.MAX_VALUE) {
                manager.launchUpdate(minOf(minTime, manager.steamConfig.tradeTimerUpdateIntervalMs).toLong())
            }
        }
    }

    private class DelayedStart(
        private val delayMs: Long,
        private val manager: TradeManager,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            TelemetryBootstrap.log("Withdraw transfer set update job has been started")
            // Cancelling the job during this delay skips runActiveUpdate entirely.
            delay(delayMs)
            manager.runActiveUpdate()
        }
    }
}
