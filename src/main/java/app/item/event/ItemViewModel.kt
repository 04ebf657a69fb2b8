package app.item.event

import app.coroutines.ResultHandler
import app.item.detail.ScreenActions
import app.logging.TelemetryController
import app.mvi2.BaseViewModel
import app.network.ApiException
import app.payment2.LinkResolveController
import app.allazo.AllaZoActions
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigKey
import app.unavailableitem.UnavailableItemActions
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
) : BaseViewModel(), ScreenActions, UnavailableItemActions, AllaZoActions {

    /**
     * Loading starts at construction, so events may be posted before any view observes them.
     */
    init {
        loadInitialItem()
    }

    private fun loadInitialItem() {
        // A supplied item wins; userOfferId is used only when item is null.
        when {
            item != null -> showItem(item)
            userOfferId != null -> loadItemByUserOfferId(userOfferId)
            else -> {
                // With neither source there is nothing to load, so the filter screen is shown
                // instead.
                TelemetryController.instance.logger.e("initialItem and initialUserOfferId cant be both null")
                eventChannel.post(FilterScreen(null))
            }
        }
    }

    private fun onUserOfferIdLoaded(userOfferId: String?) {
        // Only the resolved offer id is passed on; item and list options stay null.
        eventChannel.post(ShowListOptionsEvent(null, null, userOfferId))
    }

    private fun onUserOfferIdLoadError(error: Throwable) {
        // The error is not forwarded; list options open with every field null.
        eventChannel.post(ShowListOptionsEvent(null, null, null))
    }

    private fun onUserOfferIdNotFound() {
        eventChannel.post(FilterScreen(null))
    }

    private fun resolveUserOfferId(attrs: String) {
        // All three outcomes post an event, so the screen leaves this state through whichever one
        // runs.
        interactor.launchResolveLinkItem(attrs, viewModelScope, ResultHandler(
                onSuccess = { onUserOfferIdLoaded(it) },
                onError = { onUserOfferIdLoadError(it) },
                onCompletion = { onUserOfferIdNotFound() }
        ))
    }

    private fun onItemLoaded(item: Item) {
        showItem(item)
    }

    // Falls back to resolving the offer link when the item lookup fails with a matching API error
    private fun onItemLoadError(userOfferId: String, error: Throwable) {
        // Only API no-content or client errors retry as a link lookup; any other failure stops
        // loading and shows the list holder.
        if (error is ApiException && (isNoContent(error) || isClientError(error))) {
            resolveUserOfferId(userOfferId)
        } else {
            loadingState.post(LoadingState(inProgress = false, isLoadFirstPage = false))
            eventChannel.post(ItemListHolder.instance)
        }
    }

    private fun showItem(item: Item) {
        // Posts an in-progress state right before the loaded item event.
        loadingState.post(LoadingState(inProgress = true, isLoadFirstPage = false))
        eventChannel.post(ItemLoadedEvent(item))
    }

    private fun loadItemByUserOfferId(uuid: String) {
        // Marks a first-page load before the lookup starts.
        loadingState.post(LoadingState(inProgress = false, isLoadFirstPage = true))
        interactor.launchResolveLink(uuid, viewModelScope, ResultHandler(
                onSuccess = { onItemLoaded(it) },
                onError = { onItemLoadError(uuid, it) }
        ))
    }

    override fun showItemMenu(menuItemsSet: ItemMenuItemsSet) {
        eventChannel.post(ItemMenuEvent(menuItemsSet))
    }

    override fun showUnavailableFilter(attrs: String?) {
        eventChannel.post(FilterScreen(attrs))
    }

    override fun showItemDetails(targetId: Item) {
        eventChannel.post(ShowItemEvent(targetId))
    }

    override fun showMessage(email: String) {
        eventChannel.post(ShowEmailEvent(email))
    }

    override fun showLoading() {
        eventChannel.post(ShowLoadingEvent())
    }

    override fun showListOptions(item: Item, listOptions: ListOptions?) {
        eventChannel.post(ShowListOptionsEvent(item, listOptions, null))
    }

    override fun showItemPreview(item: Item) {
        eventChannel.post(ItemActionEvent(item))
    }

    override fun showTargetFlow(targetId: Long) {
        // The flow name is fixed for every target.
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
        eventChannel.post(ItemsRestrictionType())
    }

    override fun navigateBack() {
        eventChannel.post(RestrictionState())
    }

    override fun showFilter(attrs: String?) {
        eventChannel.post(FilterScreen(attrs))
    }

    override fun showTimeRange(targetId: Long, appId: Long) {
        // The remote flag picks between the redesigned and the legacy time range screen.
        if (remoteConfig.isEnabled(RemoteConfigKey.TARGET_REDESIGN_ENABLED)) {
            eventChannel.post(FragmentViewModel(targetId, appId))
        } else {
            eventChannel.post(ShowLegacyTimeRangeEvent())
        }
    }

    fun reload() {
        // Repeats the same precedence as construction: item first, then userOfferId, else filter
        // screen.
        loadInitialItem()
    }

    fun showFilterScreen() {
        eventChannel.post(FilterScreen(null))
    }

    override fun showEmptyState() {
        eventChannel.post(SettingsStore())
    }

    override fun showItemActions(item: Item) {
        eventChannel.post(ItemLoadedEvent(item))
    }

    override fun showSellScreen(screenType: SellScreenType) {
        eventChannel.post(SellScreenEvent(screenType))
    }

    override fun showError(attrs: String?) {
        eventChannel.post(FilterScreen(attrs))
    }
}
