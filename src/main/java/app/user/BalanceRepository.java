package app.user;

import com.garvetor.dmarketmobile.model.currency.CurrencyType;

import kotlin.coroutines.Continuation;

/**
 * Onboarding and notification "was shown" flags. Every method takes a Continuation, so each is a suspend function
 * that returns either a result or the suspension marker.
 */
public interface BalanceRepository {
    Object setP2pSellOnboardingShown(Continuation continuation);

    Object setInstantSellNotificationShown(Continuation continuation);

    Object setP2pSellNotificationShown(Continuation continuation);

    Object setExchangeAutoSelectOnboardingShown(Continuation continuation);

    Object shouldShowExchangeAutoSelectOnboarding(Continuation continuation);

    Object setP2pGeneralShortOnboardingShown(Continuation continuation);

    Object setDmBotSellNotificationShown(Continuation continuation);

    Object shouldShowP2pSellOnboarding(Continuation continuation);

    Object setP2pBuyOnboardingShown(Continuation continuation);

    Object refreshBalance(Continuation continuation);

    Object shouldShowP2pBuyOnboarding(Continuation continuation);

    Object shouldShowInstantSellNotification(boolean z, CurrencyType currencyType, Continuation continuation);

    Object shouldShowDmBotSellNotification(boolean z, Continuation continuation);

    Object shouldShowP2pSellNotification(boolean z, Continuation continuation);
}
