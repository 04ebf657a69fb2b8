/*
 * Chooses which market section a screen shows and emits it with a bundle of the email, the game
 * and the filter holder type. The section is one of a login prompt, game maintenance, a Steam
 * connection prompt, a non-public inventory notice, or the section's own list. On construction it
 * subscribes to the FilterSelector for the filter holder type mapped from the section parcel. Each
 * callback stores the auth state and game, and three observable properties republish the section
 * whenever that data or one of two dismissal flags actually changes. It also keeps four listener
 * lists for fanning out events, and turns most UI calls into events sent through events().
 */
package app.action

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.action.ParcelableMarketSection.FavoritesParcel
import app.action.ParcelableMarketSection.MarketAllItemsParcel
import app.action.ParcelableMarketSection.MarketDmItemsParcel
import app.action.ParcelableMarketSection.MarketP2PItemsParcel
import app.action.ParcelableMarketSection.MyItemsParcel
import app.action.ParcelableMarketSection.OffersParcel
import app.action.ParcelableMarketSection.TargetsParcel
import app.history.state.FilterHolderEvent
import app.history.state.HistoryController
import app.home.ExchangeView
import app.home.ScreenDestination
import app.market.MarketScreenEvent
import app.market.MarketScreenListener
import app.market.model.AuthState
import app.market.model.ItemCategory
import app.market.model.SteamAccountState
import app.market.model.TradePlatform
import app.menu.FloatingMenuItem
import app.mvi2.BaseViewModel
import app.mvi2.ViewState
import app.navigation.events.FilterEvent
import app.navigation.events.FilterListenerRegistry
import app.payment2.FilterSelector
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import connectaccount.ConnectAccountListener
import items.ExchangeWizardActions
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ui.nonpublicinventory.NonPublicInventoryRouter

class ItemsRestrictionViewModel(
    private val type: ParcelableMarketSection,
    restrictionInteractor: FilterSelector
) : BaseViewModel<ViewState, SectionBase>(),
    ExchangeView,
    MarketScreenListener,
    HistoryController,
    FilterListenerRegistry,
    ConnectAccountListener,
    NonPublicInventoryRouter,
    ExchangeWizardActions {

    /**
     * Lazy, so the mapping runs on first use (the init block below) and only once per instance.
     */
    private val filterHolderType by lazy { resolveFilterHolderType() }

    /**
     * Plain lists: `+=` appends even if the listener is already present, and `-=` removes only the
     * first equal entry.
     */
    private val itemListeners = arrayListOf<ExchangeView.ActionListener>()
    private val targetListeners = arrayListOf<MarketScreenListener.ScreenListener>()
    private val inventoryListeners = arrayListOf<HistoryController.HistoryListener>()
    private val balanceListeners = arrayListOf<FilterListenerRegistry.FilterListener>()

    /**
     * Starts null, so publishState emits nothing until the FilterSelector callback has delivered a
     * first state.
     */
    private var gameUserStateData by GameUserStateProperty(null)
    /**
     * Becomes true through onDismiss; while true the ConnectSteam branch is skipped and the next
     * matching section is shown.
     */
    private var ignoreSteamNotConnected by IgnoreSteamNotConnectedProperty(false)
    /**
     * Becomes true through showInfo; while true the NonPublicInventory branch is skipped.
     */
    private var ignoreInventoryNotPublic by IgnoreInventoryNotPublicProperty(false)

    /**
     * Kotlin runs initializers in textual order, so the three delegated properties above already
     * exist when this subscription is made and its callback can assign them.
     */
    init {
        restrictionInteractor.selectFilter(filterHolderType, viewModelScope) { userState, game ->
            onUserStateChanged(userState, game)
        }
    }

    /**
     * Wrapping both values in one object with value equality means a repeated identical state and
     * game does not trigger another publish.
     */
    private fun onUserStateChanged(userState: AuthState, game: Game?) {
        gameUserStateData = GameUserStateData(userState, game)
    }

    /**
     * FavoritesParcel is matched with `is` because it carries data (its source, used later); the
     * other cases are compared by equality.
     */
    private fun resolveFilterHolderType(): FilterHolderType {
        return when (type) {
            TargetsParcel -> FilterHolderType.USER_TARGET_ITEMS
            OffersParcel -> FilterHolderType.USER_OFFER_ITEMS
            MyItemsParcel -> FilterHolderType.USER_ITEMS
            MarketAllItemsParcel -> FilterHolderType.MARKET_ALL_ITEMS
            MarketDmItemsParcel -> FilterHolderType.MARKET_DM_ITEMS
            MarketP2PItemsParcel -> FilterHolderType.MARKET_P2P_ITEMS
            is FavoritesParcel -> FilterHolderType.FAVORITE_ITEMS
        }
    }

    // Picks the section to show from the user state, the game and the screen type, then emits it.
    private fun publishState() {
        // No-op until the first state has arrived.
        gameUserStateData?.let { data ->
            val userState = data.userState
            val game = data.game
            val result = events()
            // First matching branch wins, so order matters. For example, a logged-out user on an
            // auth-required section of a game under maintenance gets LoggedOut, not
            // GameMaintenance. Maintenance applies even to sections that need no auth.
            val section = when {
                type.authRequired && userState == AuthState.LoggedOut -> MarketSection.LoggedOut
                game?.isMaintenance == true -> MarketSection.GameMaintenance
                // Requires a Steam game; with a null game the gameType comparison is false and
                // this branch cannot match.
                type.authRequired
                    && userState.steamState == SteamAccountState.UnlinkedSteamState
                    && game?.gameType == TradePlatform.STEAM
                    && !ignoreSteamNotConnected -> MarketSection.ConnectSteam

                // A verified Steam account on a Steam game gets this notice until showInfo sets
                // the ignore flag.
                type.authRequired
                    && userState.steamState == SteamAccountState.VerifiedSteamState
                    && game?.gameType == TradePlatform.STEAM
                    && !ignoreInventoryNotPublic -> MarketSection.NonPublicInventory

                // Only reached when no restriction applies; each section type then maps to its own
                // content section.
                type == TargetsParcel -> MarketSection.Targets
                type == OffersParcel -> MarketSection.Offers
                type == MyItemsParcel -> MarketSection.MyItems
                type == MarketAllItemsParcel -> MarketSection.MarketAllItems
                type == MarketDmItemsParcel -> MarketSection.MarketDmItems
                type == MarketP2PItemsParcel -> MarketSection.MarketP2PItems
                type is FavoritesParcel -> MarketSection.Favorites(type.source)
                else -> throw NoWhenBranchMatchedException()
            }
            // The email entry is non-null only when the state is EmailNotConfirmed; every other
            // state puts null under that key.
            result.send(
                ScreenEvent(
                    section, bundleOf(
                        EMAIL_KEY to (userState as? AuthState.EmailNotConfirmed)?.email,
                        GAME_KEY to game,
                        FILTER_HOLDER_TYPE_KEY to filterHolderType
                    )
                )
            )
        }
    }

    /**
     * afterChange runs after the new value is stored, so publishState reads the updated
     * gameUserStateData.
     */
    private inner class GameUserStateProperty(
        initialValue: GameUserStateData?
    ) : ObservableProperty<GameUserStateData?>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: GameUserStateData?,
            newValue: GameUserStateData?
        ) {
            // Equality here uses GameUserStateData.equals, so only a real change of state or game
            // republishes.
            if (oldValue != newValue) publishState()
        }
    }

    private inner class IgnoreSteamNotConnectedProperty(
        initialValue: Boolean
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Only the transition between values republishes; setting true again does nothing.
            if (oldValue != newValue) publishState()
        }
    }

    private inner class IgnoreInventoryNotPublicProperty(
        initialValue: Boolean
    ) : ObservableProperty<Boolean>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Same rule as above for the inventory flag.
            if (oldValue != newValue) publishState()
        }
    }

    /**
     * Hand-written value semantics over both fields, which the change check in
     * GameUserStateProperty depends on.
     */
    private class GameUserStateData(val userState: AuthState, val game: Game?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GameUserStateData) return false
            if (userState != other.userState) return false
            if (game != other.game) return false
            return true
        }

        /**
         * Consistent with equals: a null game contributes 0. For example, a null game gives 31 *
         * userState.hashCode().
         */
        override fun hashCode(): Int {
            var result = userState.hashCode()
            result = 31 * result + (game?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GameUserStateData(userState=$userState, game=$game)"
        }
    }

    /**
     * Bundle keys read by whoever handles ScreenEvent.
     */
    companion object {
        private const val GAME_KEY = "game"
        private const val EMAIL_KEY = "email"
        private const val FILTER_HOLDER_TYPE_KEY = "filter_holder_type"
    }

    override fun addListener(listener: ExchangeView.ActionListener) {
        itemListeners += listener
    }

    override fun removeListener(listener: ExchangeView.ActionListener) {
        itemListeners -= listener
    }

    /**
     * Sends the same event as onSignIn.
     */
    fun signIn(signInProvider: SignInProvider) {
        events().send(SignInProviderAction(signInProvider))
    }

    fun dismiss() {
        events().send(Dismiss.INSTANCE)
    }

    override fun openUrl(url: String) {
        events().send(UrlEvent(url))
    }

    fun refresh() {
        events().send(Refresh())
    }

    /**
     * Hides the non-public inventory notice by setting the flag, whose delegate republishes the
     * section.
     */
    override fun showInfo() {
        ignoreInventoryNotPublic = true
    }

    fun load() {
        events().send(Load.INSTANCE)
    }

    fun dispatchRestrictionEvent(action: ScreenDestination) {
        notifyRestrictionListeners(action)
    }

    /**
     * Listeners are called synchronously in registration order.
     */
    fun notifyRestrictionListeners(action: ScreenDestination) {
        itemListeners.forEach { it.onAction(action) }
    }

    override fun addScreenListener(listener: MarketScreenListener.ScreenListener) {
        targetListeners += listener
    }

    override fun removeScreenListener(listener: MarketScreenListener.ScreenListener) {
        targetListeners -= listener
    }

    /**
     * Called synchronously for every registered screen listener, in registration order.
     */
    fun dispatchTargetEvent(event: MarketScreenEvent) {
        targetListeners.forEach { it.onEvent(event) }
    }

    override fun onSignIn(signInProvider: SignInProvider) {
        events().send(SignInProviderAction(signInProvider))
    }

    /**
     * Dismissing the Steam prompt sets the flag, which republishes the next applicable section.
     */
    override fun onDismiss() {
        ignoreSteamNotConnected = true
    }

    override fun updateRange(min: Long, max: Long) {
        events().send(Range(min, max))
    }

    fun reset() {
        events().send(Reset())
    }

    override fun showOffer(
        contentType: ItemCategory,
        marketBestOffer: Long,
        newItemId: Boolean,
        hasSteamOffer: Boolean,
        hasMarketOffer: Boolean
    ) {
        events().send(ContentTypeOptionsEvent(contentType, marketBestOffer, newItemId, hasSteamOffer, hasMarketOffer))
    }

    fun initialize() {
        events().send(Initialize.INSTANCE)
    }

    override fun setInteractive(value: Boolean) {
        events().send(EnabledToggle(value))
    }

    fun selectItem(item: Item, holderType: FilterHolderType) {
        events().send(ItemFilterEvent(item, holderType))
    }

    override fun setRefreshing(value: Boolean) {
        events().send(VisibleToggle(value))
    }

    /**
     * Always throws IllegalStateException through error().
     */
    override fun clearItems() {
        error("Operation is not supported")
    }

    override fun addListener2(listener: FilterListenerRegistry.FilterListener) {
        balanceListeners += listener
    }

    /**
     * Overload of removeListener, chosen by parameter type; it edits balanceListeners, not
     * itemListeners.
     */
    override fun removeListener(listener: FilterListenerRegistry.FilterListener) {
        balanceListeners -= listener
    }

    /**
     * Public entry point that forwards to the private notify method.
     */
    fun dispatchBalanceEvent(event: FilterEvent) {
        notifyBalanceListeners(event)
    }

    private fun notifyBalanceListeners(event: FilterEvent) {
        balanceListeners.forEach { it.onEvent(event) }
    }

    /**
     * Internal, so only code in the same module can push history events to the listeners.
     */
    internal fun dispatchInventoryEvent(event: FilterHolderEvent) {
        notifyInventoryListeners(event)
    }

    override fun showItem(contentType: ItemCategory, showSteamFee: Boolean) {
        events().send(ContentTypeFlagEvent(contentType, showSteamFee))
    }

    /**
     * Pairs with removeListener2 below.
     */
    override fun addListener3(listener: HistoryController.HistoryListener) {
        inventoryListeners += listener
    }

    override fun showDialog(contentType: ItemCategory, floatingMenuItem: FloatingMenuItem) {
        events().send(FloatingMenuEvent(contentType, floatingMenuItem))
    }

    override fun removeListener2(listener: HistoryController.HistoryListener) {
        inventoryListeners -= listener
    }

    /**
     * Each history listener receives the event in registration order.
     */
    private fun notifyInventoryListeners(event: FilterHolderEvent) {
        inventoryListeners.forEach { it.onEvent(event) }
    }

    fun cancel() {
        events().send(Cancel())
    }

    fun clear() {
        events().send(Clear.INSTANCE)
    }

    /**
     * Null options are passed through unchanged inside the event.
     */
    fun showHistory(options: HistoryOptions?) {
        events().send(ShowHistory(options))
    }

    fun showSource(source: Source) {
        events().send(FeeSource(source))
    }

    fun showUrl(url: String) {
        events().send(UrlEvent(url))
    }

}
