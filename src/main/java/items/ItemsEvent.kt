/*
 * Declares what an item list's view model posts to its screen: the classes carry the data the
 * screen needs, and the objects and argument-less classes are bare signals.
 * ItemsFragment.handleEvent routes several of them to whichever enclosing host it can resolve.
 * Sign-in, URL and trade requests go to the exchange action first and then to the screen
 * navigator. Selection updates and menu picks go to the exchange view.
 */
package items

import android.view.View
import app.market.model.ItemCategory
import app.market.model.User2
import app.menu.FloatingMenuItem
import app.mvi2.ViewEvent
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source

/**
 * What an item list's view model asks its screen to do.
 */
abstract class ItemsEvent : ViewEvent

class ShowBottomNavigationEvent(val isAnimated: Boolean) : ItemsEvent()

class HideBottomNavigationEvent(val isAnimated: Boolean) : ItemsEvent()

class SetCartConstraintSetEvent(val constraintSetId: Int) : ItemsEvent()

class RestoreCartTransitionEvent(
    val startConstraintSetId: Int,
    val endConstraintSetId: Int,
    val transitionProgress: Float,
) : ItemsEvent()

/**
 * ItemsFragment passes all five values, in this order, to ExchangeView.showOffer, which keeps the
 * selection count.
 */
class SelectedItemsUpdatedEvent(
    val contentType: ItemCategory,
    val selectedItemsCount: Long,
    val hasTradeLockedItems: Boolean,
    val hasNonP2PItems: Boolean,
    val hasP2PItems: Boolean,
) : ItemsEvent()

class CartVisibilityChangedEvent(val contentType: ItemCategory, val isVisible: Boolean) : ItemsEvent()

class TotalsUpdatedEvent(val itemsCount: Long, val offersCount: Long) : ItemsEvent()

class SteamGameSelectedEvent(val isSteamGame: Boolean) : ItemsEvent()

/**
 * Handed on with its content type to ExchangeView.showDialog.
 */
class MenuItemSelectedEvent(val contentType: ItemCategory, val menuItem: FloatingMenuItem) : ItemsEvent()

class ShowPurchaseWarningEvent(val item: Item, val contentType: ItemCategory) : ItemsEvent()

class ShowItemMenuEvent(val anchorView: View) : ItemsEvent()

class ShowUserProfilePopupEvent(val userAvatarView: View, val avatarUrl: String, val name: String) : ItemsEvent()

/**
 * Goes to ExchangeAction.showSignIn, or to ScreenNavigator.signIn where no exchange action
 * resolves.
 */
class OpenSignInEvent(val signInProvider: SignInProvider) : ItemsEvent()

class OpenNaviLinkEvent(val link: String) : ItemsEvent()

/**
 * Tried on the exchange action, then the screen navigator, then the exchange wizard actions.
 */
class OpenUrlEvent(val url: String) : ItemsEvent()

class OpenTradeEvent(val source: Source) : ItemsEvent()

class OpenFiltersEvent(val filterHolderType: FilterHolderType) : ItemsEvent()

/**
 * The screen only clears the search input's focus, as it does for DismissPopupsEvent.
 */
class HideKeyboardEvent : ItemsEvent()

class OpenSortingEvent : ItemsEvent()

class OpenMarketEvent : ItemsEvent()

class ShowHelpEvent : ItemsEvent()

class OpenHistoryEvent : ItemsEvent()

object ShowAutoSelectHintEvent : ItemsEvent()

object ShowErrorEvent : ItemsEvent()

object DismissPopupsEvent : ItemsEvent()

object OpenActiveTransfersEvent : ItemsEvent()

object UnsupportedItemsSelectedEvent : ItemsEvent()

object SelectionLimitReachedEvent : ItemsEvent()

object OpenInstantSellEvent : ItemsEvent()

class OpenGameAccountEvent(val game: Game, val user: User2) : ItemsEvent()
