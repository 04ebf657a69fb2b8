/*
 * Declares a contract of Kotlin suspend-style calls: each method takes a Continuation last and
 * returns Object, which by that convention is either the result or a suspension marker. Nested
 * enums pair each constant with a fixed string label, and several calls accept those enums as
 * arguments. MarketServiceDefaults fills in omitted trailing arguments for three calls and then
 * delegates to the service it is given. The interface holds no instance state, so any ordering
 * between calls is left to the implementation.
 */
package app.repository;

import app.locale.Language2;
import app.market.model.ChartPeriod;
import app.market.model.MarketType;

import com.garvetor.dmarketmobile.model.HistoryOptions;
import com.garvetor.dmarketmobile.model.ListOptions;
import com.garvetor.dmarketmobile.model.MarketSubscription;
import com.garvetor.dmarketmobile.model.PaymentCountry;
import com.garvetor.dmarketmobile.model.PaymentMethod;
import com.garvetor.dmarketmobile.model.PaymentType;
import com.garvetor.dmarketmobile.model.SignInProvider;
import com.garvetor.dmarketmobile.model.Target;
import com.garvetor.dmarketmobile.model.currency.CurrencyType;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public interface MarketService {
    /**
     * Holds a single constant, so getLabel always returns cs-stickers; getStickerFilterList
     * receives it as gameType.
     */
    enum GameType {
        CS_GO("cs-stickers");
        
        /**
         * Immutable list of the constants in declaration order, built once from values() at class
         * load.
         */
        private static final EnumEntries<GameType> entries = EnumEntriesKt.enumEntries(values());
        private final String label;

        GameType(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * Static helpers that substitute default values for omitted arguments and then call the
     * matching method on the given service. Bit flags in i mark which parameters were omitted, and
     * the value passed in a flagged slot is ignored. A non-null obj makes each helper throw
     * UnsupportedOperationException before any call is made.
     */
    public abstract static class MarketServiceDefaults {
        /**
         * Bits 4, 8, 16, 32 and 64 cover chartPeriod, list, str3, j and j2, whose defaults are
         * null, null, null, 20 and 0. No bit covers str or str2, so both are always passed
         * through. Example: i = 36 sets bits 4 and 32, so the call gets null for chartPeriod and
         * 20 for j, while list, str3 and j2 keep the caller's values.
         */
        public static Object getLastItemSaleList$default(MarketService marketService, String str, String str2, ChartPeriod chartPeriod, List list, String str3, long j, long j2, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLastItemSaleList");
            }
            return marketService.getLastItemSaleList(str, str2, (i & 4) != 0 ? null : chartPeriod, (i & 8) != 0 ? null : list, (i & 16) != 0 ? null : str3, (i & 32) != 0 ? 20L : j, (i & 64) != 0 ? 0L : j2, continuation);
        }

        /**
         * Bits 4, 8 and 16 default j to 50, j2 to 0 and map to Kotlin's emptyMap(). No bit covers
         * str or gameType, so both always pass through. Example: i = 28 sends 50, 0 and an empty
         * map regardless of what the caller put in those slots.
         */
        public static Object getStickerFilterList$default(MarketService marketService, String str, GameType gameType, long j, long j2, Map map, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStickerFilterList");
            }
            return marketService.getStickerFilterList(str, gameType, (i & 4) != 0 ? 50L : j, (i & 8) != 0 ? 0L : j2, (i & 16) != 0 ? MapsKt.emptyMap() : map, continuation);
        }

        /**
         * Only j (bit 16, default 100) and str3 (bit 32, default null) can be defaulted, and bits
         * 1 through 8 have no effect here. Example: i = 16 passes 100 for j and keeps the caller's
         * str3.
         */
        public static Object getUserTargets$default(MarketService marketService, String str, CurrencyType currencyType, String str2, ListOptions listOptions, long j, String str3, Continuation continuation, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserTargets");
            }
            return marketService.getUserTargets(str, currencyType, str2, listOptions, (i & 16) != 0 ? 100L : j, (i & 32) != 0 ? null : str3, continuation);
        }
    }

    /**
     * Each offer type carries its own label.
     */
    public enum OfferType {
        /**
         * getOffersByType and getFee take an OfferType, and getLabel returns the string fixed here
         * for each constant.
         */
        TARGET("target"),
        INSTANT_SELL("instantSell"),
        SELL("sell");
        
        private static final EnumEntries<OfferType> entries = EnumEntriesKt.enumEntries(values());
        private final String label;

        OfferType(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * Maps two constants to the labels item and offer; getItemsByType receives one of them as
     * source.
     */
    public enum ItemSource {
        USER_ITEM("item"),
        MARKET_ITEM("offer");
        
        private static final EnumEntries<ItemSource> entries = EnumEntriesKt.enumEntries(values());
        private final String label;

        ItemSource(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * Parameters throughout this interface use raw List and Map types, so the interface does not
     * check element, key or value types.
     */
    Object cancelOffers(List list, Continuation continuation);

    Object cancelOrder(String str, Continuation continuation);

    Object getItemLastSalesFilters(String str, String str2, Continuation continuation);

    Object clearSession(Continuation continuation);

    Object getItemMarketDepthFilters(String str, String str2, Continuation continuation);

    Object createOffer(String str, String str2, String str3, Continuation continuation);

    Object createPayment(PaymentMethod paymentMethod, PaymentCountry paymentCountry, CurrencyType currencyType, long j, Map map, Map map2, String str, Continuation continuation);

    Object getOfferByLinkId(String str, Continuation continuation);

    Object deletePaymentMethod(String str, Continuation continuation);

    Object getAccountInfo(Language2 language2, Continuation continuation);

    Object getAvatar(String str, Continuation continuation);

    Object getUserTotal(String str, Continuation continuation);

    Object getUserSubscriptions(Continuation continuation);

    Object getOverpriceBulkInfo(List list, Continuation continuation);

    Object getCurrentUser(Continuation continuation);

    Object getCurrentUserAccount(Continuation continuation);

    Object getFees(Continuation continuation);

    Object getHistory(String str, Continuation continuation);

    /**
     * One of the few declarations with named parameters: a HistoryOptions followed by a limit and
     * an offset as longs.
     */
    Object getHistoryPage(HistoryOptions options, long limit, long offset, Continuation continuation);

    Object getDepositTransfer(String str, Continuation continuation);

    Object getStorefrontInfo(String str, Continuation continuation);

    Object getItemPrices(List list, List list2, Continuation continuation);

    Object deleteOffers(List list, List list2, Continuation continuation);

    Object getTransfers(List list, Continuation continuation);

    Object getItemsByType(ItemSource source, List list, CurrencyType currencyType, Map map, Continuation continuation);

    /**
     * This method takes every argument explicitly. Callers that want the trailing defaults go
     * through MarketServiceDefaults.getLastItemSaleList$default, which supplies null, 20 and 0 for
     * them.
     */
    Object getLastItemSaleList(String str, String str2, ChartPeriod chartPeriod, List list, String str3, long j, long j2, Continuation continuation);

    Object getMarketItems(CurrencyType currencyType, Map map, Map map2, List list, Continuation continuation);

    /**
     * getMarketOffers, getUserItems and getUserTargets share this exact parameter list;
     * getMarketTargets takes the same list with a MarketType added in front.
     */
    Object getMarketOffers(String str, CurrencyType currencyType, String str2, ListOptions listOptions, long j, String str3, Continuation continuation);

    Object getMarketStats(CurrencyType currencyType, List list, Map map, Map map2, Continuation continuation);

    Object getMarketTargets(MarketType marketType, String str, CurrencyType currencyType, String str2, ListOptions listOptions, long j, String str3, Continuation continuation);

    Object getNotifications(Continuation continuation);

    Object getOfferDetails(Language2 language2, String str, Continuation continuation);

    Object appraiseTargets(String str, List list, CurrencyType currencyType, Continuation continuation);

    Object getOfferPrices(List list, List list2, Continuation continuation);

    Object getOffers(String str, Continuation continuation);

    Object getOffersBatch(List list, List list2, Continuation continuation);

    /**
     * The boolean sits between the currency and the OfferType, so the argument order must match
     * this declaration exactly.
     */
    Object getOffersByType(List list, CurrencyType currencyType, boolean z, OfferType offerType, Continuation continuation);

    Object getOffersPage(String str, String str2, ChartPeriod chartPeriod, List list, String str3, Continuation continuation);

    Object getPaymentLimits(PaymentType paymentType, PaymentCountry paymentCountry, CurrencyType currencyType, Continuation continuation);

    Object getPaymentMethods(Continuation continuation);

    Object getPaymentOptions(PaymentType paymentType, String str, List list, Continuation continuation);

    Object getPreferences(Language2 language2, Continuation continuation);

    Object getProfile(String str, Continuation continuation);

    Object getSession(Language2 language2, Continuation continuation);

    Object getSettings(Continuation continuation);

    /**
     * Defaults of 50 for j, 0 for j2 and an empty map come from getStickerFilterList$default, not
     * from this declaration.
     */
    Object getStickerFilterList(String str, GameType gameType, long j, long j2, Map map, Continuation continuation);

    Object getStickerItems(List list, Continuation continuation);

    Object createTargets(List list, Continuation continuation);

    Object getPaymentWithdrawTransactionState(String str, Continuation continuation);

    Object getSubscriptions(Continuation continuation);

    Object useRedeemCode(String str, Continuation continuation);

    Object targetTimeLimits(Target target, Continuation continuation);

    Object getUserBalance(CurrencyType currencyType, Map map, Continuation continuation);

    Object addItemToFavorites(String str, Continuation continuation);

    Object getUserItems(String str, CurrencyType currencyType, String str2, ListOptions listOptions, long j, String str3, Continuation continuation);

    Object getUserSales(String str, Continuation continuation);

    /**
     * Of the four look-alike listing calls, only this one has a defaulting helper, which supplies
     * 100 for j and null for str3.
     */
    Object getUserTargets(String str, CurrencyType currencyType, String str2, ListOptions listOptions, long j, String str3, Continuation continuation);

    Object getSimilarOffersByLinkId(String str, Continuation continuation);

    Object getWallet(Language2 language2, Continuation continuation);

    Object getWalletBalance(String str, Continuation continuation);

    Object depositUserItems(List list, Continuation continuation);

    /**
     * Takes exactly the same parameter list as createPayment, including the long amount-like value
     * and the two maps.
     */
    Object initPayment(PaymentMethod paymentMethod, PaymentCountry paymentCountry, CurrencyType currencyType, long j, Map map, Map map2, String str, Continuation continuation);

    Object withdrawUserItems(String str, Map map, Continuation continuation);

    /**
     * Takes ten positional strings that differ only by position, so every caller must keep the
     * declared order.
     */
    Object getTargetConstructor(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, Continuation continuation);

    Object deleteTargets(List list, Continuation continuation);

    Object searchTargets(String str, Continuation continuation);

    /**
     * deleteTargets and deactivateTargets both take a single raw list, so only the method chosen
     * tells their effect apart.
     */
    Object deactivateTargets(List list, Continuation continuation);

    Object saveSettings(Language2 language2, Continuation continuation);

    Object getFee(String str, String str2, CurrencyType currencyType, long j, boolean z, MarketType marketType, OfferType offerType, Continuation continuation);

    Object blockchainExchangeToken(String str, String str2, Continuation continuation);

    Object setFavorite(String str, boolean z, Continuation continuation);

    Object setNotifications(Language2 language2, boolean z, Continuation continuation);

    /**
     * Pairs a SignInProvider with one string; clearSession, declared earlier, takes only the
     * Continuation.
     */
    Object signIn(SignInProvider signInProvider, String str, Continuation continuation);

    Object subscribe(MarketSubscription marketSubscription, Continuation continuation);

    Object submitOrder(String str, String str2, String str3, Continuation continuation);

    Object getGameSorting(String str, Language2 language2, Continuation continuation);

    Object buyMarketOffers(List list, Map map, String str, Continuation continuation);

    Object updateProfile(String str, String str2, MarketType marketType, Continuation continuation);

    Object updateSettings(String str, String str2, Language2 language2, Continuation continuation);

    /**
     * Takes two strings and declares no checked exceptions, like every other method in this
     * interface.
     */
    Object verifyCode(String str, String str2, Continuation continuation);
}
