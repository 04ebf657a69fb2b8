/*
 * Exposes one shared object through which callers get analytics events; it implements nineteen
 * event interfaces, and each public method only forwards to a builder. There are two kinds of
 * target. One is a static method on an interface's nested factory, which receives this instance as
 * its first argument. The other is an unqualified call, which can only resolve to a default method
 * inherited from the implemented interfaces, because the class declares no superclass. The event
 * sent is whatever the delegate builds, whatever the wrapper is called, so read the delegate to
 * learn what a method produces.
 */
package analytics3;

import app.market.model.PriceType;
import app.review2.NotificationType;
import app.review2.ReviewPlatform;
import app.deposit.SellSource;

import analytics.event.AnalyticsEvent;

import com.garvetor.dmarketmobile.model.SignInProvider;
import com.garvetor.dmarketmobile.model.currency.CurrencyType;

import android.os.Bundle;

import java.util.List;

public final class AnalyticsEvents implements SignInEvents, BuyAnalytics, SellEvents, FragmentViewModel, TradeAnalytics, RefillFundsEvents, DepositAnalytics, WithdrawEvents, TargetEvents, AppLifecycleEvents, SubscriptionEvents, TradeExchangeEvents, P2pTradeEvents, NaviStreamEvents, QiwiCardEvents, ItemEventFactory, ReviewEvents, FilterScreenState, AddressVerificationEvents {

    /**
     * The sole instance; the private constructor below stops any other from being made, and the
     * factories receive it as their interface-typed argument.
     */
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    private AnalyticsEvents() {
    }

    /**
     * Returns the sell-now popup click event from the sell factory, passing this instance as the
     * interface argument.
     */
    public AnalyticsEvent trackMarketplaceOpen() {
        return SellEvents.SellEventFactory.clickOnSellNowPopupEvent(this);
    }

    /**
     * Hands all four arguments, in order, to the inherited viewItemList; the amount stays a long
     * and the items go on as a raw List.
     */
    public AnalyticsEvent trackCurrencyTransfer(CurrencyType currencyType, long amount, String listName, List items) {
        return viewItemList(currencyType, amount, listName, items);
    }

    /**
     * Forwards to the inherited tradeViewItemList with the transaction id first.
     */
    public AnalyticsEvent trackCurrencyRequest(String transactionId, CurrencyType currencyType, long amount, List items) {
        return tradeViewItemList(transactionId, currencyType, amount, items);
    }

    /**
     * Returns the sell-offer show-details click event built by the sell factory.
     */
    public AnalyticsEvent trackMarketplaceClose() {
        return SellEvents.SellEventFactory.clickSellOfferShowDetailsEvent(this);
    }

    /**
     * Forwards the method string and the double amount to the inherited itemsWereExchangedEvent.
     */
    public AnalyticsEvent trackAmountChange(String method, double amount) {
        return itemsWereExchangedEvent(method, amount);
    }

    public AnalyticsEvent trackSearchStart() {
        return tradeSuccessfullyDepositItemsEvent();
    }

    /**
     * Returns the sell popup click event built by the sell factory.
     */
    public AnalyticsEvent trackMarketplaceRefresh() {
        return SellEvents.SellEventFactory.clickOnSellPopupEvent(this);
    }

    /**
     * Returns the stream banner-close event for the account screen, built with only a name and a
     * null second argument.
     */
    public AnalyticsEvent trackProfileView() {
        return NaviStreamEvents.Factory.bannerCloseFromAccount(this);
    }

    /**
     * Forwards to the inherited viewCartEvent; the boxed Boolean may be null and is passed on
     * unchanged.
     */
    public AnalyticsEvent trackFilterApplied(double value, String currency, Boolean flag, List products) {
        return viewCartEvent(value, currency, flag, products);
    }

    /**
     * Hands the provider to the sign-in factory as given; the other SignInEvents wrappers below
     * follow the same pattern.
     */
    public AnalyticsEvent trackSignInStart(SignInProvider signInProvider) {
        return SignInEvents.Factory.signInStart(this, signInProvider);
    }

    /**
     * Returns the stream banner-close event for the items screen.
     */
    public AnalyticsEvent trackAccountView() {
        return NaviStreamEvents.Factory.bannerCloseFromItems(this);
    }

    /**
     * Sends a withdraw-funds success event; amount arrives as a String and value as a double, and
     * both are forwarded in the same order.
     */
    public AnalyticsEvent trackPurchaseStart(String currencyCode, String amount, double value) {
        return WithdrawEvents.WithdrawEventFactory.withdrawFundsSuccessEvent(this, currencyCode, amount, value);
    }

    public AnalyticsEvent trackSignInComplete(SignInProvider signInProvider) {
        return SignInEvents.Factory.signInComplete(this, signInProvider);
    }

    /**
     * Returns the stream open-URL event for the account screen.
     */
    public AnalyticsEvent trackSettingsView() {
        return NaviStreamEvents.Factory.openUrlFromAccount(this);
    }

    public AnalyticsEvent trackWalletView() {
        return FragmentViewModel.Factory.walletView(this);
    }

    /**
     * Returns the target click event from the target factory.
     */
    public AnalyticsEvent trackNotificationsOpen() {
        return TargetEvents.TargetEventFactory.clickOnTargetEvent(this);
    }

    /**
     * Returns the stream open-URL event for the items screen.
     */
    public AnalyticsEvent trackHistoryView() {
        return NaviStreamEvents.Factory.openUrlFromItems(this);
    }

    public AnalyticsEvent trackWalletRefresh() {
        return FragmentViewModel.Factory.walletRefresh(this);
    }

    public AnalyticsEvent trackNotificationsClose() {
        return TargetEvents.TargetEventFactory.clickOnTargetPopupEvent(this);
    }

    public AnalyticsEvent trackOffersView() {
        return SellEvents.SellEventFactory.changeSellSellingPriceEvent(this);
    }

    /**
     * FilterScreenState.ListEntry supplies this builder and several later ones, each of which
     * takes only this instance.
     */
    public AnalyticsEvent trackReviewView() {
        return FilterScreenState.ListEntry.reviewView(this);
    }

    /**
     * Passes the source string to the withdraw-funds click builder.
     */
    public AnalyticsEvent trackSearchQuery(String source) {
        return WithdrawEvents.WithdrawEventFactory.clickOnWithdrawFundsEvent(this, source);
    }

    public AnalyticsEvent trackCartView() {
        return SellEvents.SellEventFactory.changeSellYourIncomeEvent(this);
    }

    public AnalyticsEvent trackPromoView() {
        return FilterScreenState.ListEntry.promoView(this);
    }

    /**
     * Takes the same source argument, but the builder is the popup variant of the withdraw-funds
     * click.
     */
    public AnalyticsEvent trackSearchSubmit(String source) {
        return WithdrawEvents.WithdrawEventFactory.clickOnWithdrawFundsPopupEvent(this, source);
    }

    /**
     * Returns the open_app event from the lifecycle factory.
     */
    public AnalyticsEvent trackBannerView() {
        return AppLifecycleEvents.Factory.openApp(this);
    }

    public AnalyticsEvent trackCheckoutStart() {
        return FilterScreenState.ListEntry.checkoutStart(this);
    }

    /**
     * Returns the card-link click event from the card factory.
     */
    public AnalyticsEvent trackBalanceView() {
        return QiwiCardEvents.Factory.clickCardLink(this);
    }

    /**
     * Builds the peer-to-peer login-failed event, which stores errorType under error_type and
     * errorMessage under error_message; swapping the arguments would swap the values under those
     * keys.
     */
    public AnalyticsEvent trackItemView(String errorType, String errorMessage) {
        return P2pTradeEvents.Factory.steamLoginFailed(this, errorType, errorMessage);
    }

    public AnalyticsEvent trackCheckoutComplete() {
        return FilterScreenState.ListEntry.checkoutComplete(this);
    }

    /**
     * Returns the card-proceed click event.
     */
    public AnalyticsEvent trackBalanceRefresh() {
        return QiwiCardEvents.Factory.clickCardProceed(this);
    }

    /**
     * Returns the passport verification appear event from the address verification factory.
     */
    public AnalyticsEvent trackInventoryView() {
        return AddressVerificationEvents.Factory.passportVerificationAppear(this);
    }

    public AnalyticsEvent trackCheckoutCancel() {
        return FilterScreenState.ListEntry.checkoutCancel(this);
    }

    /**
     * Forwards the source to the inherited depositFundsBtnInPopupEvent.
     */
    public AnalyticsEvent trackListingStart(String source) {
        return depositFundsBtnInPopupEvent(source);
    }

    public AnalyticsEvent trackFavoritesView() {
        return TradeExchangeEvents.Factory.favoritesView(this);
    }

    public AnalyticsEvent trackOrderStart() {
        return FilterScreenState.ListEntry.orderStart(this);
    }

    /**
     * Forwards five strings in the same order to the last-step deposit popup builder; since all
     * five are Strings, the compiler cannot catch a mix-up in their order.
     */
    public AnalyticsEvent trackListingSubmit(String paymentMethod, String amount, String currency, String paymentSystem, String source) {
        return depositFundsBtnInPopupLastStepEvent(paymentMethod, amount, currency, paymentSystem, source);
    }

    /**
     * Returns the address proceed event.
     */
    public AnalyticsEvent trackOrderView() {
        return AddressVerificationEvents.Factory.addressProceed(this);
    }

    public AnalyticsEvent trackOrderConfirm() {
        return FilterScreenState.ListEntry.orderConfirm(this);
    }

    public AnalyticsEvent trackListingDraft() {
        return depositFundsRestrictionsEvent();
    }

    /**
     * Returns the combined passport-and-address proceed event.
     */
    public AnalyticsEvent trackOrderCancel() {
        return AddressVerificationEvents.Factory.passportAddressProceed(this);
    }

    public AnalyticsEvent trackOrderComplete() {
        return FilterScreenState.ListEntry.orderComplete(this);
    }

    /**
     * Has the same parameter shape as trackPurchaseStart, but goes to the inherited deposit-funds
     * success builder rather than the withdraw one.
     */
    public AnalyticsEvent trackPriceSet(String currencyCode, String amount, double value) {
        return depositFundsSuccessEvent(currencyCode, amount, value);
    }

    /**
     * Returns the passport verification proceed event.
     */
    public AnalyticsEvent trackDeliveryView() {
        return AddressVerificationEvents.Factory.passportVerificationProceed(this);
    }

    public AnalyticsEvent trackDeliveryConfirm() {
        return FilterScreenState.ListEntry.deliveryConfirm(this);
    }

    public AnalyticsEvent trackListingPublish() {
        return depositItemsExchangeFlowEvent();
    }

    public AnalyticsEvent trackRefundView() {
        return reviewNegativeFlowEntered();
    }

    public AnalyticsEvent trackRefundStart() {
        return FilterScreenState.ListEntry.refundStart(this);
    }

    public AnalyticsEvent trackListingRemove() {
        return depositItemsSellFlowEvent();
    }

    public AnalyticsEvent trackRefundComplete() {
        return reviewNegativeMessageSentSuccess();
    }

    public AnalyticsEvent trackListingSellNow() {
        return depositItemsSellNowFlowEvent();
    }

    public AnalyticsEvent trackTradeStart() {
        return reviewNeutralFlowEntered();
    }

    public AnalyticsEvent trackExchangeView() {
        return TradeExchangeEvents.Factory.exchangeView(this);
    }

    public AnalyticsEvent trackExchangeStart() {
        return reviewNeutralMessageSentSuccess();
    }

    /**
     * Returns the exit_app event from the lifecycle factory.
     */
    public AnalyticsEvent trackAskView() {
        return AppLifecycleEvents.Factory.exitApp(this);
    }

    public AnalyticsEvent trackFeeView() {
        return SellEvents.SellEventFactory.focusOnSellSellingPriceEvent(this);
    }

    /**
     * Passes the ReviewPlatform on to the inherited reviewPositiveFlowSuccess.
     */
    public AnalyticsEvent trackReviewPlatform(ReviewPlatform platform) {
        return reviewPositiveFlowSuccess(platform);
    }

    public AnalyticsEvent trackFeeConfirm() {
        return SellEvents.SellEventFactory.focusOnSellYourIncomeEvent(this);
    }

    /**
     * Passes the NotificationType on to the inherited reviewRequested.
     */
    public AnalyticsEvent trackReviewNotification(NotificationType notificationType) {
        return reviewRequested(notificationType);
    }

    /**
     * Returns the combined passport-and-address verification appear event.
     */
    public AnalyticsEvent trackLinkOpen() {
        return AddressVerificationEvents.Factory.passportAddressVerificationAppear(this);
    }

    /**
     * Sends the PriceType to the change-price-type builder; selecting a price type uses a separate
     * builder, reached through trackPriceTypeSelect.
     */
    public AnalyticsEvent trackPriceTypeChange(PriceType priceType) {
        return SellEvents.SellEventFactory.changeSellPriceTypeEvent(this, priceType);
    }

    /**
     * Takes the same five strings as trackListingSubmit, in the same order, but routes them to the
     * funds-deposited success builder.
     */
    public AnalyticsEvent trackVerificationSubmit(String paymentMethod, String amount, String currency, String paymentSystem, String source) {
        return fundsSuccessfullyDepositedEvent(paymentMethod, amount, currency, paymentSystem, source);
    }

    /**
     * Opening and closing the price-type list use two separate sell-factory builders.
     */
    public AnalyticsEvent trackPriceTypesOpen() {
        return SellEvents.SellEventFactory.openSellPriceTypesEvent(this);
    }

    public AnalyticsEvent trackVerificationView() {
        return reviewPositiveFlowEntered();
    }

    public AnalyticsEvent trackSubscriptionStart() {
        return gpClickedEvent();
    }

    public AnalyticsEvent trackPriceTypesClose() {
        return SellEvents.SellEventFactory.closeSellPriceTypesEvent(this);
    }

    public AnalyticsEvent trackSubscriptionView() {
        return sumConfirmedEvent();
    }

    public AnalyticsEvent trackPriceTypeSelect(PriceType priceType) {
        return SellEvents.SellEventFactory.selectSellPriceTypeEvent(this, priceType);
    }

    /**
     * Implements an interface method by forwarding all seven arguments, unchanged and in order, to
     * the inherited purchase default, so callers holding either interface type get the same event.
     */
    @Override
    public AnalyticsEvent getItemsPurchaseEvent(TradeMode tradeMode, String itemName, String transactionId, double value, String source, List topSellItems, String currency) {
        return purchase(tradeMode, itemName, transactionId, value, source, topSellItems, currency);
    }

    /**
     * Returns the hide_app event from the lifecycle factory.
     */
    public AnalyticsEvent trackDepositView() {
        return AppLifecycleEvents.Factory.hideApp(this);
    }

    /**
     * Overloaded by trackTransferView(String, String) further down; this no-argument form returns
     * the sell P2P flow selection event, while the other returns a similar-item click.
     */
    public AnalyticsEvent trackTransferView() {
        return SellEvents.SellEventFactory.selectSellP2pFlowEvent(this);
    }

    /**
     * The DepositAnalytics.super form picks that interface's default. If another implemented
     * interface declared the same default, removing this override would stop the class compiling;
     * otherwise removing it would change nothing.
     */
    @Override
    public AnalyticsEvent getGoToRefillEvent(String source, String transactionId, String value, String currencyCode) {
        return DepositAnalytics.super.getGoToRefillEvent(source, transactionId, value, currencyCode);
    }

    /**
     * Passes the source and item name to the inventory accept-trade builder.
     */
    public AnalyticsEvent trackSupportView(String source, String itemName) {
        return SellEvents.SellEventFactory.inventoryAcceptTradeOnSteamEvent(this, source, itemName);
    }

    /**
     * Forwards to the sell-button builder with the transaction id first and the raw item list
     * last.
     */
    public AnalyticsEvent trackAmountEntry(String transactionId, String itemName, double value, String currency, List items) {
        return SellEvents.SellEventFactory.sellButtonEvent(this, transactionId, itemName, value, currency, items);
    }

    /**
     * Returns the address verification appear event.
     */
    public AnalyticsEvent trackAddressOpen() {
        return AddressVerificationEvents.Factory.addressVerificationAppear(this);
    }

    /**
     * Passes the source and item name to the inventory deposit-items popup builder.
     */
    public AnalyticsEvent trackHelpView(String source, String itemName) {
        return SellEvents.SellEventFactory.inventoryDepositItemsPopupEvent(this, source, itemName);
    }

    /**
     * Takes the same arguments as trackAmountEntry without the transaction id, and uses the popup
     * variant of the sell button.
     */
    public AnalyticsEvent trackBuyFlowStart(String itemName, double value, String currency, List items) {
        return SellEvents.SellEventFactory.sellButtonInPopupEvent(this, itemName, value, currency, items);
    }

    public AnalyticsEvent trackSignInMethod(SignInProvider signInProvider) {
        return SignInEvents.Factory.signInMethod(this, signInProvider);
    }

    /**
     * Forwards the Bundle as given to the inherited inventoryAddToCart.
     */
    public AnalyticsEvent trackPaymentView(CurrencyType currencyType, long amount, Bundle bundle) {
        return inventoryAddToCart(currencyType, amount, bundle);
    }

    /**
     * Forwards the item name, value and currency to the sell-now success builder.
     */
    public AnalyticsEvent trackPaymentStart(String itemName, double value, String currency) {
        return SellEvents.SellEventFactory.sellNowSuccessEvent(this, itemName, value, currency);
    }

    /**
     * Passes the code and then the message, after the provider.
     */
    public AnalyticsEvent trackSignInError(SignInProvider signInProvider, String code, String message) {
        return SignInEvents.Factory.signInError(this, signInProvider, code, message);
    }

    /**
     * Takes a double value here, whereas trackPaymentView takes a long amount, so the two are not
     * interchangeable.
     */
    public AnalyticsEvent trackPaymentComplete(CurrencyType currencyType, double value, Bundle bundle) {
        return inventoryViewItem(currencyType, value, bundle);
    }

    public AnalyticsEvent trackReferralView(String itemName) {
        return SellEvents.SellEventFactory.sellP2pOfferCreationSuccessEvent(this, itemName);
    }

    public AnalyticsEvent trackSignInCancel(SignInProvider signInProvider) {
        return SignInEvents.Factory.signInCancel(this, signInProvider);
    }

    /**
     * The list name sits between the amount and the bundle, in the order inventoryRemoveFromCart
     * receives them.
     */
    public AnalyticsEvent trackPaymentCancel(CurrencyType currencyType, long amount, String listName, Bundle bundle) {
        return inventoryRemoveFromCart(currencyType, amount, listName, bundle);
    }

    public AnalyticsEvent trackFavoriteView(String itemName) {
        return SellEvents.SellEventFactory.sellSuccessEvent(this, itemName);
    }

    public AnalyticsEvent trackSignInRetry(SignInProvider signInProvider) {
        return SignInEvents.Factory.signInRetry(this, signInProvider);
    }

    public AnalyticsEvent trackTransferStart(String itemId, Bundle bundle) {
        return inventorySelectItem(itemId, bundle);
    }

    /**
     * Overloads the no-argument trackWithdrawView; this form returns the sell-tab click event and
     * the other the refill-funds buy-flow click, so the argument list decides the event.
     */
    public AnalyticsEvent trackWithdrawView(String amount, double value, String currency) {
        return SellEvents.SellEventFactory.sellTabClickEvent(this, amount, value, currency);
    }

    public AnalyticsEvent trackPermissionGrant(String source, String currency) {
        return balanceButtonEvent(source, currency);
    }

    public AnalyticsEvent trackProfileEdit() {
        return FragmentViewModel.Factory.profileEdit(this);
    }

    public AnalyticsEvent trackSignInConfirm(SignInProvider signInProvider, String code, String message) {
        return SignInEvents.Factory.signInConfirm(this, signInProvider, code, message);
    }

    public AnalyticsEvent trackPriceAlert(double value, String currency, Boolean flag, List products) {
        return beginCheckoutEvent(value, currency, flag, products);
    }

    /**
     * The value is a boxed Double, so a null reaches the deposited-item builder unchanged.
     */
    public AnalyticsEvent trackEditStart(String transactionId, String itemName, Double value, String currency) {
        return SellEvents.SellEventFactory.inventorySuccessfullyDepositItemEvent(this, transactionId, itemName, value, currency);
    }

    public AnalyticsEvent trackSignInReset(SignInProvider signInProvider) {
        return SignInEvents.Factory.signInReset(this, signInProvider);
    }

    public AnalyticsEvent trackAlertSet(String itemName, double value, String currency) {
        return buySuccessEvent(itemName, value, currency);
    }

    public AnalyticsEvent trackNotificationView() {
        return FragmentViewModel.Factory.notificationView(this);
    }

    public AnalyticsEvent trackSignInLink(SignInProvider signInProvider) {
        return SignInEvents.Factory.signInLink(this, signInProvider);
    }

    /**
     * The arguments go in the order amount, payment method, currency, unchanged, to
     * chooseDepositPaymentMethodEvent.
     */
    public AnalyticsEvent trackSupportSubmit(String amount, String paymentMethod, String currency) {
        return chooseDepositPaymentMethodEvent(amount, paymentMethod, currency);
    }

    public AnalyticsEvent trackLanguageView(CurrencyType currencyType, long amount, List items) {
        return inventoryViewItemList(currencyType, amount, items);
    }

    public AnalyticsEvent trackSignInUnlink(SignInProvider signInProvider, String code, String message) {
        return SignInEvents.Factory.signInUnlink(this, signInProvider, code, message);
    }

    public AnalyticsEvent trackReviewStart() {
        return clickOnBuyEvent();
    }

    public AnalyticsEvent trackThemeView() {
        return FragmentViewModel.Factory.themeView(this);
    }

    public AnalyticsEvent trackSignInDelete(SignInProvider signInProvider) {
        return SignInEvents.Factory.signInDelete(this, signInProvider);
    }

    public AnalyticsEvent trackRateStart() {
        return clickOnBuyPopupEvent();
    }

    public AnalyticsEvent trackOnboardingView() {
        return FragmentViewModel.Factory.onboardingView(this);
    }

    public AnalyticsEvent trackSignInLogout(SignInProvider signInProvider) {
        return SignInEvents.Factory.signInLogout(this, signInProvider);
    }

    public AnalyticsEvent trackFeedbackStart(String source) {
        return clickOnDepositFundsEvent(source);
    }

    /**
     * The boxed Boolean flag and the Bundle reach addToCart as given, after the list name.
     */
    public AnalyticsEvent trackDepositComplete(CurrencyType currencyType, long amount, String listName, Boolean flag, Bundle bundle) {
        return addToCart(currencyType, amount, listName, flag, bundle);
    }

    /**
     * Returns the subscription event from the subscription factory.
     */
    public AnalyticsEvent trackLogoutView() {
        return SubscriptionEvents.Factory.subscription(this);
    }

    public AnalyticsEvent trackShareStart() {
        return clickOnExchangeInventoryEvent();
    }

    /**
     * Forwards to the inherited addedFavorites; its counterpart trackBankLinkCancel goes to
     * removedFavorites with the same argument shape.
     */
    public AnalyticsEvent trackDepositStart(CurrencyType currencyType, long amount, Boolean flag, Bundle bundle) {
        return addedFavorites(currencyType, amount, flag, bundle);
    }

    public AnalyticsEvent trackOfferCreate(String currencyCode, double value, String itemName) {
        return successfullyPurchasedEvent(currencyCode, value, itemName);
    }

    /**
     * Returns the peer-to-peer trade ask event.
     */
    public AnalyticsEvent trackCouponView() {
        return P2pTradeEvents.Factory.tradeAsk(this);
    }

    /**
     * Here the list name comes after the flag, while in trackDepositComplete it comes before it;
     * each follows the order of its own delegate.
     */
    public AnalyticsEvent trackDepositCancel(CurrencyType currencyType, double value, Boolean flag, String listName, Bundle bundle) {
        return viewItem(currencyType, value, flag, listName, bundle);
    }

    public AnalyticsEvent trackCouponApply(String source) {
        return TargetEvents.TargetEventFactory.targetButtonClickEvent(this, source);
    }

    /**
     * Returns the peer-to-peer trade create event.
     */
    public AnalyticsEvent trackCouponRemove() {
        return P2pTradeEvents.Factory.tradeCreate(this);
    }

    public AnalyticsEvent trackDepositSubmit(String itemId, String itemName) {
        return noSimilarItemsReceived(itemId, itemName);
    }

    /**
     * Forwards the source, target hash name and currency code, in that order, to the
     * target-created builder.
     */
    public AnalyticsEvent trackBankLinkView(String source, String targetHashName, String currencyCode) {
        return TargetEvents.TargetEventFactory.targetWasCreatedSuccessfullyEvent(this, source, targetHashName, currencyCode);
    }

    public AnalyticsEvent trackOnboardingStart() {
        return SellEvents.SellEventFactory.clickOnSellP2pPopupEvent(this);
    }

    /**
     * Passes the flag before the list name, the order removeFromCart receives them in.
     */
    public AnalyticsEvent trackBankLinkStart(CurrencyType currencyType, long amount, Boolean flag, String listName, Bundle bundle) {
        return removeFromCart(currencyType, amount, flag, listName, bundle);
    }

    public AnalyticsEvent trackBankLinkConfirm(String source) {
        return TargetEvents.TargetEventFactory.targetSuccessEvent(this, source);
    }

    public AnalyticsEvent trackOnboardingDone() {
        return TargetEvents.TargetEventFactory.clickOnAllaZoEvent(this);
    }

    public AnalyticsEvent trackBankLinkCancel(CurrencyType currencyType, long amount, Boolean flag, Bundle bundle) {
        return removedFavorites(currencyType, amount, flag, bundle);
    }

    public AnalyticsEvent trackWithdrawStart() {
        return tradeAcceptTradeOnSteamButtonEvent();
    }

    /**
     * Returns the refill-funds buy-flow click event.
     */
    public AnalyticsEvent trackWithdrawView() {
        return RefillFundsEvents.Factory.clickBuyFlow(this);
    }

    /**
     * Forwards to the inherited selectItem with the list name before the boxed flag.
     */
    public AnalyticsEvent trackWithdrawSubmit(String itemId, String listName, Boolean flag, Bundle bundle) {
        return selectItem(itemId, listName, flag, bundle);
    }

    public AnalyticsEvent trackWithdrawConfirm(String currencyCode, String source) {
        return tradeAutoSelectEvent(currencyCode, source);
    }

    /**
     * Returns the refill-funds exchange-flow click event.
     */
    public AnalyticsEvent trackWithdrawCancel() {
        return RefillFundsEvents.Factory.clickExchangeFlow(this);
    }

    /**
     * Overloads the no-argument trackTransferView; this one forwards the item name and amount to
     * clickOnSimilarItem.
     */
    public AnalyticsEvent trackTransferView(String itemName, String amount) {
        return clickOnSimilarItem(itemName, amount);
    }

    /**
     * Passes the raw List named msg to tradeButtonEvent as its third argument.
     */
    public AnalyticsEvent trackTransferConfirm(String currencyCode, String source, List msg) {
        return tradeButtonEvent(currencyCode, source, msg);
    }

    /**
     * Returns the refill-funds target-flow click event.
     */
    public AnalyticsEvent trackTransferCancel() {
        return RefillFundsEvents.Factory.clickTargetFlow(this);
    }

    /**
     * Uses the same four arguments, in the same order, as the item-sold builder reached through
     * trackOfferView.
     */
    public AnalyticsEvent trackHistoryFilter(String itemName, String amount, double value, String currency) {
        return SellEvents.SellEventFactory.itemSuccessfullyPutOnSaleEvent(this, itemName, amount, value, currency);
    }

    public AnalyticsEvent trackHistoryExport() {
        return tradeCreatingTradeEvent();
    }

    public AnalyticsEvent trackTradeCancel() {
        return SellEvents.SellEventFactory.clickSellBatchPreSetPriceInfoEvent(this);
    }

    public AnalyticsEvent trackOfferView(String itemName, String amount, double value, String currency) {
        return SellEvents.SellEventFactory.itemSuccessfullySoldEvent(this, itemName, amount, value, currency);
    }

    /**
     * The trade-cart wrappers keep the trade id first, then the currency type, the amount and the
     * bundle.
     */
    public AnalyticsEvent trackOfferAccept(String tradeId, CurrencyType currencyType, long amount, Bundle bundle) {
        return tradeAddToCart(tradeId, currencyType, amount, bundle);
    }

    /**
     * Passes the SellSource to the sell click builder; trackInviteSend sends the same argument to
     * the sell-now click builder.
     */
    public AnalyticsEvent trackOfferReject(SellSource sellSource) {
        return SellEvents.SellEventFactory.clickOnSellEvent(this, sellSource);
    }

    public AnalyticsEvent trackOfferRemove(String itemName, String offerId) {
        return clickOnItemTradingStatistics(itemName, offerId);
    }

    public AnalyticsEvent trackOfferEdit(String tradeId, CurrencyType currencyType, double value, Bundle bundle) {
        return tradeViewItem(tradeId, currencyType, value, bundle);
    }

    public AnalyticsEvent trackShareComplete() {
        return SellEvents.SellEventFactory.clickOnSellInventoryEvent(this);
    }

    public AnalyticsEvent trackShareView(String itemName, String amount) {
        return clickOnItemViewOnMarket(itemName, amount);
    }

    public AnalyticsEvent trackInviteStart(String tradeId, CurrencyType currencyType, long amount, Bundle bundle) {
        return tradeRemoveFromCart(tradeId, currencyType, amount, bundle);
    }

    public AnalyticsEvent trackInviteSend(SellSource sellSource) {
        return SellEvents.SellEventFactory.clickOnSellNowEvent(this, sellSource);
    }

    public AnalyticsEvent trackInviteView(String itemName, String amount) {
        return clickOnViewSimilarItems(itemName, amount);
    }

    /**
     * Forwards the item id before the trade id to tradeSelectItem.
     */
    public AnalyticsEvent trackInviteComplete(String itemId, String tradeId, Bundle bundle) {
        return tradeSelectItem(itemId, tradeId, bundle);
    }

    public AnalyticsEvent trackInstantSellView() {
        return SellEvents.SellEventFactory.instantSellViewEvent(this);
    }

    /**
     * Produces "p2p_info_click".
     */
    public AnalyticsEvent trackP2pInfoClick() {
        return P2pTradeEvents.Factory.infoClick(this);
    }

    public AnalyticsEvent trackTransferLinkOpen() {
        return WithdrawEvents.WithdrawEventFactory.transferLinkOpenEvent(this);
    }

    /**
     * Forwards the provider to the sign-up builder of the sign-in factory.
     */
    public AnalyticsEvent signInSignup(SignInProvider signInProvider) {
        return SignInEvents.Factory.signInSignup(this, signInProvider);
    }

    /**
     * The sell-all click and the instant sell-all click use separate sell-factory builders.
     */
    public AnalyticsEvent sellAllClicked() {
        return SellEvents.SellEventFactory.sellAllClickedEvent(this);
    }

    public AnalyticsEvent instantSellAllClicked() {
        return SellEvents.SellEventFactory.instantSellAllClickedEvent(this);
    }
}
