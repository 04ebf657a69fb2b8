/*
 * Decides whether one-time onboarding screens and sell notifications should appear, and records
 * that they were shown. Each flag is a boolean in keyValueStorage under a companion-object key. A
 * set method writes true, and the matching check then returns false. After the flag check, most
 * checks take either the first item or all selected items from tradeManager and return true if any
 * item meets a condition. The P2P checks are also gated by a feature toggle, and the onboarding
 * checks by the user state collected in init.
 */
package app.user

import app.coroutines.CoroutineDispatchers
import app.market.model.User2
import app.scope.AppCoroutineScope
import app.selection.UserItemsRepository
import app.storage.KeyValueStorage
import app.util.nullIfZero
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import kotlinx.coroutines.launch

class OnboardingStateStore(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val keyValueStorage: KeyValueStorage,
    private val userManager: UserRepository,
    private val tradeManager: UserItemsRepository,
    private val featureToggleManager: FeatureToggleManager
) : BalanceRepository {

    /**
     * Read once, at construction, so a toggle change later is not seen by this instance; when
     * false every P2P check returns false before touching storage.
     */
    private val p2pTradingEnabled = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)

    /**
     * This stays null until the first KYC emission arrives. Until then shouldShowP2pBuyOnboarding and
     * shouldShowP2pSellOnboarding return false.
     */
    @Volatile
    private var userState: User2? = null

    init {
        // Keeps the latest user state for the P2P onboarding checks.
        applicationScope.launch(dispatchers.background) {
            // Each emission overwrites userState, and @Volatile lets the suspend checks on other
            // threads see the latest write.
            userManager.observeKycState().collect { userState = it }
        }
    }

    override suspend fun setInstantSellNotificationShown() {
        keyValueStorage.putBoolean(INSTANT_SELL_WAS_SHOWN_KEY, true)
    }

    /**
     * An item counts when instantPrice has an entry for currency that nullIfZero does not turn
     * into null, so a price of 0 in that currency does not trigger the notification.
     */
    override suspend fun shouldShowInstantSellNotification(
        selectedOnly: Boolean,
        currency: CurrencyType
    ): Boolean {
        val isUsed = keyValueStorage.getBoolean(INSTANT_SELL_WAS_SHOWN_KEY, false)
        if (isUsed) {
            return false
        }
        // With selectedOnly only the first item is checked; if there is none the list is empty and
        // any() yields false.
        val items = if (selectedOnly) {
            val item = tradeManager.getFirstItem()
            if (item != null) {
                listOf(item)
            } else {
                emptyList()
            }
        } else {
            tradeManager.getSelectedItems() as List<Item>
        }
        return items.any { it.instantPrice?.get(currency).nullIfZero() != null }
    }

    /**
     * True when the flag is unset and at least one chosen item has isInMarket false.
     */
    override suspend fun shouldShowDmBotSellNotification(selectedOnly: Boolean): Boolean {
        val isUsed = keyValueStorage.getBoolean(DM_BOT_SELL_WAS_SHOWN_KEY, false)
        if (isUsed) {
            return false
        }
        val items = if (selectedOnly) {
            val item = tradeManager.getFirstItem()
            if (item != null) {
                listOf(item)
            } else {
                emptyList()
            }
        } else {
            tradeManager.getSelectedItems() as List<Item>
        }
        return items.any { !it.isInMarket }
    }

    /**
     * Unlike shouldShowP2pSellOnboarding, this does not consult userState, so it can return true
     * before any KYC emission.
     */
    override suspend fun shouldShowP2pSellNotification(selectedOnly: Boolean): Boolean {
        if (!p2pTradingEnabled) {
            return false
        }
        val isUsed = keyValueStorage.getBoolean(P2P_SELL_WAS_SHOWN_KEY, false)
        if (isUsed) {
            return false
        }
        val items = if (selectedOnly) {
            val item = tradeManager.getFirstItem()
            if (item != null) {
                listOf(item)
            } else {
                emptyList()
            }
        } else {
            tradeManager.getSelectedItems() as List<Item>
        }
        return items.any { it.isSteamOffMarket }
    }


    override suspend fun setP2pBuyOnboardingShown() {
        keyValueStorage.putBoolean(P2P_BUY_FLOW_WAS_SHOWN_KEY, true)
    }

    override suspend fun setExchangeAutoSelectOnboardingShown() {
        keyValueStorage.putBoolean(EXCHANGE_AUTO_SELECT_WAS_SHOWN_KEY, true)
    }

    override suspend fun setDmBotSellNotificationShown() {
        keyValueStorage.putBoolean(DM_BOT_SELL_WAS_SHOWN_KEY, true)
    }

    override suspend fun setP2pSellNotificationShown() {
        keyValueStorage.putBoolean(P2P_SELL_WAS_SHOWN_KEY, true)
    }

    override suspend fun refreshBalance() {
        userManager.loadCurrencies()
    }

    /**
     * Gates run in order: toggle, known user with isP2pEnabled, unset flag. If the selected market
     * item is already off-market the answer is true without loading the full list; otherwise all
     * selected market items are scanned.
     */
    override suspend fun shouldShowP2pBuyOnboarding(): Boolean {
        if (!p2pTradingEnabled) {
            return false
        }
        val p2pUser = userState?.isP2pEnabled ?: return false
        if (!p2pUser) {
            return false
        }
        // Reads the key that setP2pBuyOnboardingShown writes.
        val isUsed = keyValueStorage.loadBoolean(P2P_BUY_FLOW_WAS_SHOWN_KEY, false)
        if (isUsed) {
            return false
        }
        val item = tradeManager.getSelectedMarketItem()
        return if (item == null || !item.isSteamOffMarket) {
            val allItems = tradeManager.getSelectedMarketItems() as List<Item>
            allItems.any { it.isSteamOffMarket }
        } else {
            true
        }
    }

    /**
     * Same shape as the buy check, but it uses getFirstItem and getSelectedItems. Its key
     * P2P_SELL_FLOW_WAS_SHOWN_KEY is separate from P2P_SELL_WAS_SHOWN_KEY, so onboarding and
     * notification are tracked independently.
     */
    override suspend fun shouldShowP2pSellOnboarding(): Boolean {
        if (!p2pTradingEnabled) {
            return false
        }
        val p2pUser = userState?.isP2pEnabled ?: return false
        if (!p2pUser) {
            return false
        }
        val isUsed = keyValueStorage.loadBoolean(P2P_SELL_FLOW_WAS_SHOWN_KEY, false)
        if (isUsed) {
            return false
        }
        val item = tradeManager.getFirstItem()
        return if (item == null || !item.isSteamOffMarket) {
            val selectedItems = tradeManager.getSelectedItems() as List<Item>
            selectedItems.any { it.isSteamOffMarket }
        } else {
            true
        }
    }

    override suspend fun setP2pGeneralShortOnboardingShown() {
        keyValueStorage.putBoolean(P2P_GENERAL_WAS_SHOWN_KEY, true)
    }

    override suspend fun shouldShowExchangeAutoSelectOnboarding(): Boolean {
        // A missing key reads as false, so this is true until setExchangeAutoSelectOnboardingShown stores the flag.
        return !keyValueStorage.getBoolean(EXCHANGE_AUTO_SELECT_WAS_SHOWN_KEY, false)
    }

    override suspend fun setP2pSellOnboardingShown() {
        keyValueStorage.putBoolean(P2P_SELL_FLOW_WAS_SHOWN_KEY, true)
    }

    /**
     * These strings name persisted entries; renaming one makes earlier stored flags unreadable, so
     * screens already shown would show again.
     */
    companion object {
        private const val INSTANT_SELL_WAS_SHOWN_KEY = "instant_sell_notification_was_shown"
        private const val DM_BOT_SELL_WAS_SHOWN_KEY = "dm_bot_sell_notification_was_shown"
        private const val P2P_BUY_FLOW_WAS_SHOWN_KEY = "p2p_buy_flow_onboarding_was_shown"
        private const val P2P_SELL_FLOW_WAS_SHOWN_KEY = "p2p_sell_flow_onboarding_was_shown"
        private const val P2P_GENERAL_WAS_SHOWN_KEY = "p2p_general_short_onboarding_was_shown"

        private const val EXCHANGE_AUTO_SELECT_WAS_SHOWN_KEY = "exchange_auto_select_onboarding_was_shown"

        private const val P2P_SELL_WAS_SHOWN_KEY = "p2p_sell_notification_was_shown"
    }
}
