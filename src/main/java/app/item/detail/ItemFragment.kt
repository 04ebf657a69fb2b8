/*
 * Shows an item's detail screen, built from the ItemViewModel that Koin creates from the fragment
 * arguments. State flows one way: each new ItemViewState feeds the list adapter, the floating
 * menu, the action bar and the loading overlay. One-off ItemEvents are turned into snackbars,
 * toasts, share sheets, dialogs or calls on the parent ScreenActions listener. User input from the
 * adapter, action bar, floating menu and filter dialog goes back to the view model. The action bar
 * background and title fade as the list scrolls, and their alpha is kept across view re-creation
 * in savedAlpha.
 */
package app.item.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.analytics.events.dismiss
import app.analytics.events.showSnackbarFragment
import app.chart.ItemDetailsAdapter
import app.resources3.ColorResources
import app.filter2.SalesInfoFiltersDialog
import app.mvi2.ViewModelScreen
import balance.BalanceView
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.ui.widget.SnackbarView
import app.ui3.ViewAlphaAnimator
import ui.animateLoadingVisibility
import ui.showSoftBanDialogForFragment
import ui.showToast
import ui.animateVisibility
import util.openUrl
import app.util.BundleArgs
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentItemBinding
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import com.garvetor.dmarketmobile.presentation.view.ActionBarView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ItemFragment : ViewModelScreen<ItemViewState, ItemEvent>(
    layoutId = LayoutIds.fragment_item,
),
    BalanceView
{

    // Bound lazily from the inflated layout, so it is only valid between view creation and
    // destruction.
    private val binding by viewBinding(FragmentItemBinding::bind)

    // The Koin parameters are positional, so their order must match what the view model expects.
    // requireArguments throws if the fragment was not built through newInstance, which supplies
    // all three keys.
    override val ownViewModelStore: ItemViewModel by viewModel {
        parametersOf(
            BundleArgs.requireArgument<Item>(requireArguments(), "arg_item"),
            BundleArgs.requireArgument<FilterHolderType>(requireArguments(), "arg_holder_type"),
            requireArguments().getBoolean(ARG_IS_BACK_BUTTON_ENABLED),
        )
    }

    // Type of the parent screen that receives the navigation calls of this fragment.
    override val listenerClass: KClass<*>? = ScreenActions::class

    // Looked up on each access; it stays null until onViewCreated installs the adapter, so earlier
    // state updates skip the list.
    private val itemAdapter: ItemDetailsAdapter? get() = binding.recyclerView.adapter as? ItemDetailsAdapter

    // The snackbar currently shown, passed back as previousView on the next show and used for
    // dismissal; cleared when the view is destroyed.
    private var errorSnackbar: SnackbarView? = null
    // Fades the action bar background; created per view lifecycle in onViewCreated and dropped in
    // onDestroyView.
    private var actionBarTracker: ViewAlphaAnimator? = null
    private var titleTracker: ViewAlphaAnimator? = null
    // Alpha of the action bar background captured in onDestroyView and reapplied in onCreateView.
    // It starts at 0, so on the first creation the title and background begin fully transparent.
    private var savedAlpha: Float = 0f

    // Returns without showing anything when the view is missing or not a ViewGroup, for example
    // after the view is destroyed.
    private fun showItemError() {
        val root = (view as? ViewGroup) ?: return
        errorSnackbar = showSnackbarFragment(
            snackBarLayout = root,
            previousView = errorSnackbar,
            snackBarData = SnackbarData(
                id = "item_error",
                type = MessageType.ERROR,
                messageResourceId = ResourceIds2.item_error_message,
                null,
                iconBackgroundResourceId = ColorResources.error_background,
                DrawableRes.ic_error,
                snackbarAction = SnackbarAction.RETRY,
            ),
            onAction = { id, actionId -> onErrorAction(id, actionId) },
        )
    }

    // Uses the same "item_error" id that showItemError gives the snackbar.
    private fun dismissItemError() {
        dismiss(errorSnackbar, "item_error")
    }

    // Only the "retry" action of the "item_error" snackbar has an effect, reloading everything
    // through the view model; other ids or actions are ignored.
    private fun onErrorAction(id: String, actionId: String) {
        when (id) {
            "item_error" -> {
                if (actionId == "retry") ownViewModelStore.refreshAll()
            }
        }
    }

    // ItemEvent is abstract rather than sealed, so this when need not be exhaustive, and any
    // subclass not listed is silently ignored. Each `listener as ScreenActions?` cast skips the
    // call when there is no listener, but it throws if the listener is some other type.
    override fun handleEvent(event: ItemEvent) {
        when (event) {
            is NextAction -> showItemError()
            is IdleAction -> dismissItemError()
            is UrlEvent -> context?.openUrl(event.url)
            is RetryAction -> {
                // RetryAction and BackAction both show a short toast over the root view; they
                // differ only in the message text.
                requireContext().showToast(
                    rootView = binding.root,
                    message = getString(ResourceIds2.deposit_removed_item_soon),
                    isLong = false,
                )
            }
            is BackAction -> {
                requireContext().showToast(
                    rootView = binding.root,
                    message = getString(ResourceIds2.deposit_removed_item),
                    isLong = false,
                )
            }
            is QueryAction -> {
                (listener as ScreenActions?)?.showError(event.query)
            }
            is OpenItemEvent -> {
                (listener as ScreenActions?)?.showItemActions(event.item)
            }
            is ItemMenuEvent -> {
                (listener as ScreenActions?)?.showItemMenu(event.menuItemsSet)
            }
            is RefreshAction -> {
                (listener as ScreenActions?)?.hideLoading()
            }
            is ReloadAction -> {
                (listener as ScreenActions?)?.showLoading()
            }
            is TimeRange -> {
                (listener as ScreenActions?)?.showTimeRange(event.start, event.end)
            }
            is CloseAction -> {
                (listener as ScreenActions?)?.showEmptyState()
            }
            is SellScreenEvent -> {
                (listener as ScreenActions?)?.showSellScreen(event.screenType)
            }
            is ShowItemEvent -> {
                (listener as ScreenActions?)?.showItemDetails(event.item)
            }
            is ItemActionEvent -> {
                (listener as ScreenActions?)?.showItemPreview(event.item)
            }
            is OpenAction -> {
                // OpenAction opens the soft-ban dialog, not navigation.
                showSoftBanDialogForFragment()
            }
            is WebsiteLinkEvent -> {
                // Opens the system share sheet with the website link as plain text, titled from
                // the event.
                ShareCompat.IntentBuilder(requireActivity())
                    .setChooserTitle(event.title)
                    .setText(event.linkToWebsite)
                    .setType("text/plain")
                    .startChooser()
            }
            is ItemSelectedEvent -> {
                (listener as ScreenActions?)?.showItemEditor(event.item)
            }
            is ShowInfoDialogEvent -> {
                (listener as ScreenActions?)?.showInfoDialog(event.infoDialogType)
            }
            is ItemListEvent -> {
                (listener as ScreenActions?)?.showListOptions(event.item, event.listOptions)
            }
            is CancelAction -> {
                (listener as ScreenActions?)?.navigateBack()
            }
            is EmailEvent -> {
                (listener as ScreenActions?)?.showMessage(event.email)
            }
            is SubmitAction -> {
                (listener as ScreenActions?)?.showLoggedOutPrompt(
                    LoggedOutPromptScreenType.Variant.Default,
                )
            }
            is DismissAction -> {
                (listener as ScreenActions?)?.showLoggedOutPrompt(LoggedOutPromptScreenType.SignUp)
            }
            is ScreenOpenEvent -> {
                // The dialog is added to the child fragment manager without a tag. Its result
                // arrives through the listener registered in onViewCreated, which passes the
                // chosen list options to the view model.
                SalesInfoFiltersDialog.newInstance(
                    screen = event.screen,
                    source = event.source,
                    listOptions = event.listOptions,
                )
                    .show(childFragmentManager, null)
            }
        }
    }

    // Hands every destination result to the view model, which decides what it means.
    override fun onResult(destination: Int, result: Bundle) {
        ownViewModelStore.onMenuResult(destination, result)
    }

    // old is null on the first state, so then every part is applied; later only changed parts of
    // the floating menu and toolbar menu are reapplied.
    override fun onStateTransition(old: ItemViewState?, new: ItemViewState) {
        // Sent on every transition; the adapter is given the full element list each time.
        itemAdapter?.submitList(new.elementList)
        // Compared with equals. On the first state old is null, so a non-null list is always set
        // once.
        if (old?.floatingMenuItemList != new.floatingMenuItemList) {
            binding.floatingMenu.setItemList(new.floatingMenuItemList)
        }
        with(binding.actionBar) {
            new.actionBarTitleTextState.applyTo(titleView)
            // Made visible and given its icon on every state, whatever the previous state held.
            with(imageButtonView) {
                visibility = View.VISIBLE
                setImageResource(new.toolbarButtonIconDrawableResId)
            }
            with(actionButtonView) {
                // Enabled state is applied on every transition, while visibility is only animated
                // when it changes or on the first state.
                isEnabled = new.isToolbarMenuEnabled
                if (old == null || old.isToolbarMenuVisible != new.isToolbarMenuVisible) {
                    animateVisibility(isResumed, this, new.isToolbarMenuVisible)
                }
            }
        }
        // Runs on every state; isResumed is passed so the helper knows whether the fragment is
        // currently resumed.
        animateLoadingVisibility(
            isResumed,
            binding.loadingView,
            new.isLoadingShown,
        )
    }

    // Restores the faded title and background to savedAlpha before the scroll trackers exist.
    // Without this, a recreated view would not keep the fade it had before.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            findViewById<ActionBarView>(ResourceIds.item_action_bar).apply {
                titleView.alpha = savedAlpha
            }
            findViewById<View>(ResourceIds.itemActionBarBackgroundView).alpha = savedAlpha
        }
    }

    // Drops view-bound helpers so they do not outlive the view.
    override fun onDestroyView() {
        super.onDestroyView()
        errorSnackbar = null
        actionBarTracker = null
        titleTracker = null
        // Read after super.onDestroyView, so it depends on the binding still resolving here. The
        // value feeds the next onCreateView.
        savedAlpha = binding.root.findViewById<View>(ResourceIds.itemActionBarBackgroundView).alpha
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The result listener is registered on each view creation, so filter results reach the
            // view model after re-creation too.
            SalesInfoFiltersDialog.registerResultListener(parent = this@ItemFragment) { listOptions ->
                ownViewModelStore.onListOptionsChanged(listOptions)
            }
            // The predicate is true once the list has scrolled away from the top (it can still
            // scroll up), and the animator fades the background by that test.
            actionBarTracker = ViewAlphaAnimator(
                lifecycle = viewLifecycleOwner.lifecycle,
                targetView = root.findViewById(ResourceIds.itemActionBarBackgroundView),
                alphaPredicate = { recyclerView.canScrollVertically(-1) },
            )
            // Uses the same scroll predicate, so the title fades in step with the background.
            titleTracker = ViewAlphaAnimator(
                lifecycle = viewLifecycleOwner.lifecycle,
                targetView = actionBar.titleView,
                alphaPredicate = { recyclerView.canScrollVertically(-1) },
            )
            with(actionBar) {
                // The image button's icon comes from state, but its click is always reported as
                // add-item.
                imageButtonView.setOnClickListener {
                    ownViewModelStore.onAddItemClicked()
                }
                actionButtonView.setOnClickListener {
                    ownViewModelStore.onMenuOpened()
                }
            }
            // Each scroll event asks both trackers to re-check the predicate; the null checks
            // cover scrolls after the trackers are cleared.
            recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {

                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        // Safe-called because the trackers are nulled in onDestroyView.
                        actionBarTracker?.updateAlpha()
                        titleTracker?.updateAlpha()
                    }
                },
            )
            // The adapter is created once per view, and its listener forwards each callback to the
            // view model. Some callbacks drop the element id on the way.
            recyclerView.setAdapter(
                ItemDetailsAdapter().apply {
                    setListener(
                        object : ItemDetailsAdapter.ItemDetailsListener {

                            override fun onChartPointClicked(elementId: String, tabIndex: Int) {
                                ownViewModelStore.onChartPointClicked(elementId, tabIndex)
                            }

                            override fun onSellClicked(elementId: String) {
                                // The element id is not forwarded; the view model handles sell
                                // without it.
                                ownViewModelStore.onSellClicked()
                            }

                            override fun onSubtitleClicked(elementId: String) {
                                ownViewModelStore.onSubtitleClicked(elementId)
                            }

                            override fun onSubtitleTapped(elementId: String) {
                                ownViewModelStore.onSubtitleTapped(elementId)
                            }

                            override fun onGeneralClicked(elementId: String) {
                                ownViewModelStore.onGeneralClicked(elementId)
                            }

                            override fun onActionTapped(elementId: String) {
                                ownViewModelStore.onActionTapped(elementId)
                            }

                            override fun onViewOnMarketButtonClicked(elementId: String) {
                                ownViewModelStore.onViewOnMarketButtonClicked(elementId)
                            }

                            override fun onOfferClicked(elementId: String) {
                                // The offer click reaches the view model without the element id.
                                ownViewModelStore.onOfferClicked()
                            }

                            override fun onRefreshClicked(elementId: String) {
                                ownViewModelStore.onRefreshClicked(elementId)
                            }

                            override fun onChartTabSelected(elementId: String, tabIndex: Int) {
                                ownViewModelStore.onChartTabSelected(elementId, tabIndex)
                            }

                            override fun onP2PDeliveryInfoClicked(elementId: String) {
                                // The P2P delivery info click is forwarded without the element id.
                                ownViewModelStore.onP2PDeliveryInfoClicked()
                            }

                            override fun onTorreToClicked(elementId: String) {
                                // The TorreTo click is forwarded without the element id.
                                ownViewModelStore.onTorreToClicked()
                            }

                            override fun onViewOnMarketClicked(elementId: String) {
                                ownViewModelStore.onViewOnMarketClicked(elementId)
                            }

                            override fun onChartTapped(elementId: String) {
                                ownViewModelStore.onChartTapped(elementId)
                            }

                            override fun onSimilarItemClicked(elementId: String, itemId: String) {
                                ownViewModelStore.onSimilarItemClicked(elementId, itemId)
                            }

                            override fun onNftAddressClicked(elementId: String, nftAddress: String) {
                                // Only the NFT address is forwarded; the element id is dropped.
                                ownViewModelStore.onNftAddressClicked(nftAddress)
                            }
                        },
                    )
                },
            )
            // The clicked position is passed as-is, so it must index the floatingMenuItemList last
            // set in onStateTransition.
            floatingMenu.setOnItemClickListener { position ->
                ownViewModelStore.onMenuItemClicked(position)
            }
        }
    }

    companion object {

        /**
         * Shared by newInstance and the view model factory; the other two keys are repeated as
         * literals and must stay in sync.
         */
        private const val ARG_IS_BACK_BUTTON_ENABLED = "arg_is_back_button_enabled"

        /**
         * The only builder that fills all the arguments the view model factory requires. bundleOf
         * throws IllegalArgumentException if Item or FilterHolderType is not a type a Bundle can
         * hold.
         */
        fun newInstance(
            item: Item,
            holderType: FilterHolderType,
            isBackIconEnabled: Boolean,
        ): ItemFragment {
            return ItemFragment().apply {
                arguments = bundleOf(
                    "arg_item" to item,
                    "arg_holder_type" to holderType,
                    ARG_IS_BACK_BUTTON_ENABLED to isBackIconEnabled,
                )
            }
        }
    }
}
