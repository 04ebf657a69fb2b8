package app.user;

import com.garvetor.dmarketmobile.model.currency.CurrencyType;

import kotlin.coroutines.Continuation;

/**
 * Wallet and balance operations. Every method takes a Continuation, so each is a suspend function
 * that returns either a result or the suspension marker.
 */
public interface BalanceRepository {
    Object clearBalanceCache(Continuation continuation);

    Object loadBalance(Continuation continuation);

    Object loadDeposits(Continuation continuation);

    Object loadHistory(Continuation continuation);

    Object loadLimitsSummary(Continuation continuation);

    Object loadPendingTransfers(Continuation continuation);

    Object loadRates(Continuation continuation);

    Object loadStatistics(Continuation continuation);

    Object loadWallet(Continuation continuation);

    Object loadWithdrawals(Continuation continuation);

    Object shouldShowP2pBuyOnboarding(Continuation continuation);

    Object setDisplayCurrency(boolean z, CurrencyType currencyType, Continuation continuation);

    Object setHideBalance(boolean z, Continuation continuation);

    Object setShowChart(boolean z, Continuation continuation);
}
