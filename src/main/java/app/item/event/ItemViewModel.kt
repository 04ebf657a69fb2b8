/*
 * Drives an item screen from either a ready Item or a user offer id, and resolves the id through
 * LinkResolveController. Construction immediately runs loadInitialItem, which either shows the
 * item at once or posts a loading ItemState and waits for launchResolveLink callbacks. If that
 * lookup fails with a no-content or client HTTP error, it falls back to launchResolveLinkItem,
 * whose outcome becomes an ItemUnavailableEvent or a navigation event. Most remaining methods post
 * one ScreenEvent per call on eventChannel, and showTimeRange chooses between two events by a
 * remote config flag.
 */
package app.item.event

import app.coroutines.ResultHandler
import app.item.detail.ScreenActions
import app.logging.TelemetryController
import app.mvi2.BaseViewModel
import app.payment2.LinkResolveController
import app.allazo.AllaZoActions
import retrofit2.HttpException
import config.RemoteConfig
import config.RemoteConfigKey
import app.unavailableitem.ItemUnavailableListener
import app.util.isClientError
import app.util.isNoContent
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import com.garvetor.dmarketmobile.presentation.fragment.infodialog.InfoDialogType
import com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuItemsSet
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType
import androidx.lifecycle.viewModelScope

class ItemViewModel(
    private val item: Item?,
    private val userOfferId: String?,
    private val remoteConfig: RemoteConfig,
    private val interactor: LinkResolveController
) : BaseViewModel<ItemState, ScreenEvent>(), ScreenActions, ItemUnavailableListener, AllaZoActions {

    /**
     * Loading starts during construction, so no separate start call is needed and the constructor
     * arguments decide the first state.
     */
    init {
        loadInitialItem()
    }

    private fun loadInitialItem() {
        when {
            // An item passed in wins over userOfferId, so with both set no network call is made.
            item != null -> showItem(item)
            userOfferId != null -> loadItemByUserOfferId(userOfferId)
            else -> {
                // With neither set, the error is logged and NavigateToScreenEvent(null) is posted,
                // the same event navigateBack sends.
                TelemetryController.instance.logger.e("initialItem and initialUserOfferId cant be both null")
                eventChannel.post(NavigateToScreenEvent(null))
            }
        }
    }

    /**
     * The resolved value reaches the screen only as the third argument of ItemUnavailableEvent,
     * while item and list options stay null.
     */
    private fun onUserOfferIdLoaded(userOfferId: String?) {
        eventChannel.post(ItemUnavailableEvent(null, null, userOfferId))
    }

    private fun onUserOfferIdLoadError(error: Throwable) {
        eventChannel.post(ItemUnavailableEvent(null, null, null))
    }

    private fun onUserOfferIdNotFound() {
        eventChannel.post(NavigateToScreenEvent(null))
    }

    /**
     * This second-stage lookup runs only after launchResolveLink failed, and attrs is that same
     * user offer id.
     */
    private fun resolveUserOfferId(attrs: String) {
        interactor.launchResolveLinkItem(attrs, viewModelScope, ResultHandler(
                onSuccess = { onUserOfferIdLoaded(it as String?) },
                onError = { onUserOfferIdLoadError(it) },
                onCompletion = { onUserOfferIdNotFound() }
        ))
    }

    private fun onItemLoaded(item: Item) {
        showItem(item)
    }

    // Falls back to resolving the offer link when the item lookup fails with a matching API error
    private fun onItemLoadError(userOfferId: String, error: Throwable) {
        // For example, an HttpException reporting no content goes on to resolveUserOfferId, while
        // a non-HTTP exception or any other status ends in the error state.
        if (error is HttpException && (error.isNoContent() || error.isClientError())) {
            resolveUserOfferId(userOfferId)
        } else {
            // Content and loader are both hidden, and reload() is the way to retry.
            viewState.postValue(ItemState(contentVisible = false, loading = false))
            eventChannel.post(ItemLoadingErrorEvent)
        }
    }

    private fun showItem(item: Item) {
        // The state is posted before the event, so content becomes visible along with the item
        // delivery.
        viewState.postValue(ItemState(contentVisible = true, loading = false))
        eventChannel.post(ItemLoadedEvent(item))
    }

    private fun loadItemByUserOfferId(uuid: String) {
        // The loading state goes out before the request is launched in viewModelScope, which ties
        // the request to this view model's lifetime.
        viewState.postValue(ItemState(contentVisible = false, loading = true))
        // The success value is cast to Item, so a value of another type would throw inside
        // onSuccess.
        interactor.launchResolveLink(uuid, viewModelScope, ResultHandler(
                onSuccess = { onItemLoaded(it as Item) },
                onError = { onItemLoadError(uuid, it) }
        ))
    }

    override fun showItemMenu(menuItemsSet: ItemMenuItemsSet) {
        eventChannel.post(ItemMenuEvent(menuItemsSet))
    }

    override fun onNavigate(attrs: String) {
        eventChannel.post(NavigateToScreenEvent(attrs))
    }

    override fun showItemDetails(targetId: Item) {
        eventChannel.post(ShowItemEvent(targetId))
    }

    override fun showMessage(email: String) {
        eventChannel.post(ShowEmailEvent(email))
    }

    override fun showLoading() {
        eventChannel.post(OpenMarketSelectionEvent())
    }

    /**
     * Only the item and list options are set, and the user offer id slot stays null.
     */
    override fun showListOptions(item: Item, listOptions: ListOptions?) {
        eventChannel.post(ItemUnavailableEvent(item, listOptions, null))
    }

    override fun showItemPreview(item: Item) {
        eventChannel.post(ItemActionEvent(item))
    }

    override fun showTargetFlow(targetId: Long) {
        eventChannel.post(TargetFlowEvent(targetId, "target flow"))
    }

    override fun showInfoDialog(infoDialogType: InfoDialogType) {
        eventChannel.post(InfoDialogEvent(infoDialogType))
    }

    override fun showLoggedOutPrompt(screenType: LoggedOutPromptScreenType) {
        eventChannel.post(LoggedOutPromptEvent(screenType))
    }

    override fun showItemEditor(item: Item) {
        eventChannel.post(OpenItemEvent(item))
    }

    override fun hideLoading() {
        eventChannel.post(OpenTargetsEvent())
    }

    override fun navigateBack() {
        eventChannel.post(NavigateToScreenEvent(null))
    }

    override fun showFilter(attrs: String?) {
        eventChannel.post(NavigateToScreenEvent(attrs))
    }

    override fun showTimeRange(targetId: Long, appId: Long) {
        // With TARGET_REDESIGN_ENABLED on, the ids go into NewTargetEvent; otherwise
        // CreateTargetEvent is sent without them.
        if (remoteConfig.isEnabled(RemoteConfigKey.TARGET_REDESIGN_ENABLED)) {
            eventChannel.post(NewTargetEvent(targetId, appId))
        } else {
            eventChannel.post(CreateTargetEvent())
        }
    }

    /**
     * Repeats the construction-time selection, so with a non-null item it only reposts the item
     * and makes no network call.
     */
    fun reload() {
        loadInitialItem()
    }

    /**
     * Posts the same NavigateToScreenEvent(null) as navigateBack and showFilterScreen.
     */
    fun onBackPressed() {
        eventChannel.post(NavigateToScreenEvent(null))
    }

    fun showFilterScreen() {
        eventChannel.post(NavigateToScreenEvent(null))
    }

    override fun showEmptyState() {
        eventChannel.post(OpenAllaZoEvent())
    }

    /**
     * Reuses ItemLoadedEvent, so the screen sees the same event as after a successful load.
     */
    override fun showItemActions(item: Item) {
        eventChannel.post(ItemLoadedEvent(item))
    }

    override fun showSellScreen(screenType: SellScreenType) {
        eventChannel.post(SellScreenEvent(screenType))
    }

    override fun showError(attrs: String?) {
        eventChannel.post(NavigateToScreenEvent(attrs))
    }
}
