package app.item.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.analytics.events.SnackbarType
import app.analytics.events.dismissSnackbar
import app.analytics.events.showSnackbar
import app.chart.ItemDetailsAdapter
import app.resources3.ColorResources
import app.filter2.SalesInfoFiltersDialog
import app.mvi2.ViewModelScreen
import app.navigation.BalanceView
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.ui.widget.SnackbarView
import app.ui3.ViewAlphaAnimator
import app.ui3.setLoadingVisibility
import app.ui3.showSoftBanDialogForFragment
import app.ui3.showToast
import app.util.animateVisibility
import app.util.bindText
import app.util.openUrl
import app.util.requireArgument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentItemBinding
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import com.garvetor.dmarketmobile.presentation.view.ActionBarView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ItemFragment : ViewModelScreen<ItemViewState, ItemEvent, ItemViewModel>(
    layoutResourceId = LayoutIds.fragment_item,
),
    BalanceView
{

    private val binding by viewBinding(FragmentItemBinding::bind)

    // Item and holder type must be present in the arguments. A missing back-button flag reads as
    // false. The keys must match those written by newInstance.
    override val ownViewModelStore: ItemViewModel by viewModel {
        parametersOf(
            requireArguments().requireArgument<Item>("arg_item"),
            requireArguments().requireArgument<FilterHolderType>("arg_holder_type"),
            requireArguments().getBoolean(ARG_IS_BACK_BUTTON_ENABLED),
        )
    }

    // Type of the parent screen that receives the navigation calls of this fragment.
    override val hostClass = ScreenActions::class

    // Read back from the RecyclerView rather than stored, so it is null until onViewCreated sets
    // the adapter, and onStateTransition then skips the list update.
    private val itemAdapter: ItemDetailsAdapter? get() = binding.recyclerView.adapter as? ItemDetailsAdapter

    private var errorSnackbar: SnackbarView? = null
    private var actionBarTracker: ViewAlphaAnimator? = null
    private var titleTracker: ViewAlphaAnimator? = null
    // Alpha of the action bar background, kept across view destruction. It is written in
    // onDestroyView and applied in onCreateView, so a recreated view resumes the faded level. It
    // starts at 0, so a first view opens fully transparent.
    private var savedAlpha: Float = 0f

    // Nothing is shown when there is no view or the root is not a ViewGroup. The id "item_error"
    // must stay the same here, in dismissItemError and in onErrorAction.
    private fun showItemError() {
        val root = (view as? ViewGroup) ?: return
        errorSnackbar = showSnackbar(
            root = root,
            current = errorSnackbar,
            data = SnackbarData(
                id = "item_error",
                type = SnackbarType.ERROR,
                text = ResourceIds2.item_error_message,
                null,
                bgColor = ColorResources.error_background,
                DrawableRes.ic_error,
                action = SnackbarAction.permanentRetry(),
            ),
            onAction = { id, actionId -> onErrorAction(id, actionId) },
        )
    }

    private fun dismissItemError() {
        dismissSnackbar(errorSnackbar, "item_error")
    }

    // Only the retry action of "item_error" reloads. Other ids and action ids are ignored.
    private fun onErrorAction(id: String, actionId: String) {
        when (id) {
            "item_error" -> {
                if (actionId == "retry") ownViewModelStore.refreshAll()
            }
        }
    }

    // Host calls use a nullable cast: with no host the event is dropped, but a host that does not
    // implement ScreenActions throws ClassCastException.
    override fun handleEvent(event: ItemEvent) {
        when (event) {
            is NextAction -> showItemError()
            is IdleAction -> dismissItemError()
            is UrlEvent -> context?.openUrl(event.url)
            is RetryAction -> {
                showToast(
                    rootView = requireContext(),
                    rootLayout = binding.itemRootLayout,
                    message = getString(ResourceIds2.deposit_removed_item_soon),
                    shouldPulsate = false,
                )
            }
            is BackAction -> {
                showToast(
                    rootView = requireContext(),
                    rootLayout = binding.itemRootLayout,
                    message = getString(ResourceIds2.deposit_removed_item),
                    shouldPulsate = false,
                )
            }
            is QueryAction -> {
                (host as ScreenActions?)?.showError(event.query)
            }
            is OpenItemEvent -> {
                (host as ScreenActions?)?.showItemActions(event.item)
            }
            is ItemMenuEvent -> {
                (host as ScreenActions?)?.showItemMenu(event.menuItemsSet)
            }
            is RefreshAction -> {
                (host as ScreenActions?)?.hideLoading()
            }
            is ReloadAction -> {
                (host as ScreenActions?)?.showLoading()
            }
            is TimeRange -> {
                (host as ScreenActions?)?.showTimeRange(event.start, event.end)
            }
            is CloseAction -> {
                (host as ScreenActions?)?.showEmptyState()
            }
            is SellScreenEvent -> {
                (host as ScreenActions?)?.showSellScreen(event.screenType)
            }
            is ShowItemEvent -> {
                (host as ScreenActions?)?.showItemDetails(event.item)
            }
            is ItemActionEvent -> {
                (host as ScreenActions?)?.showItemPreview(event.item)
            }
            is OpenAction -> {
                showSoftBanDialogForFragment()
            }
            is WebsiteLinkEvent -> {
                // Shares the event's title and website link as text/plain through ShareCompat.
                ShareCompat.IntentBuilder(requireActivity())
                    .d(event.title)
                    .e(event.linkToWebsite)
                    .f("text/plain")
                    .g()
            }
            is ItemSelectedEvent -> {
                (host as ScreenActions?)?.showItemEditor(event.item)
            }
            is ShowInfoDialogEvent -> {
                (host as ScreenActions?)?.showInfoDialog(event.infoDialogType)
            }
            is ItemListEvent -> {
                (host as ScreenActions?)?.showListOptions(event.item, event.listOptions)
            }
            is CancelAction -> {
                (host as ScreenActions?)?.navigateBack()
            }
            is EmailEvent -> {
                (host as ScreenActions?)?.showMessage(event.email)
            }
            is SubmitAction -> {
                (host as ScreenActions?)?.showLoggedOutPrompt(
                    LoggedOutPromptScreenType.Variant.DefaultVariant,
                )
            }
            is DismissAction -> {
                (host as ScreenActions?)?.showLoggedOutPrompt(LoggedOutPromptScreenType.SignUp)
            }
            is SalesInfoFiltersEvent -> {
                // Shown on childFragmentManager with no tag. The chosen list options are forwarded
                // by the listener registered in onViewCreated.
                SalesInfoFiltersDialog.newInstance(
                    listOptions = event.listOptions,
                    filterHolderType = event.filterHolderType,
                    parentId = event.parentId,
                )
                    .h0(childFragmentManager, null)
            }
        }
    }

    // Passes the result on unchanged, tagged with its destination, for the view model to
    // interpret.
    override fun onFragmentResult(destination: Int, result: Bundle) {
        ownViewModelStore.onMenuResult(destination, result)
    }

    // The list is resubmitted on every state. The floating menu and toolbar visibility are touched
    // only when they change, or on the first state, when old is null.
    override fun onStateTransition(old: ItemViewState?, new: ItemViewState) {
        itemAdapter?.submitList(new.elementList)
        if (old?.floatingMenuItemList != new.floatingMenuItemList) {
            binding.floatingMenu.setItemList(new.floatingMenuItemList)
        }
        with(binding.actionBar) {
            bindText(
                textView = titleView,
                textState = new.actionBarTitleTextState,
            )
            with(imageButtonView) {
                // Forced visible on every state, since only its icon varies.
                visibility = View.VISIBLE
                setImageResource(new.toolbarButtonIconResId)
            }
            with(actionButtonView) {
                isEnabled = new.toolbarMenuEnabled
                // Comparing with old avoids restarting the animation on unrelated state changes.
                // The null check makes the first state set the initial visibility.
                if (old == null || old.toolbarMenuVisible != new.toolbarMenuVisible) {
                    // isResumed lets animateVisibility choose between animating and applying the
                    // change directly while the screen is not resumed.
                    animateVisibility(isResumed, new.toolbarMenuVisible)
                }
            }
        }
        // Same resumed check as the toolbar button.
        setLoadingVisibility(
            isResumed,
            binding.itemLoadingView,
            new.loadingShown,
        )
    }

    // Applies the saved alpha before any state or scroll arrives. The title reuses the
    // background's value, since both are driven by the same scroll condition.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            findViewById<ActionBarView>(ResourceIds.actionBar).apply {
                titleView.alpha = savedAlpha
            }
            findViewById<View>(ResourceIds.itemActionBarBackgroundView).alpha = savedAlpha
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snackbar belonged to the destroyed view, so the next showItemError passes null
        // instead of it.
        errorSnackbar = null
        // Only the background alpha is saved. onCreateView applies it to the title as well.
        savedAlpha = binding.itemActionBarBackgroundView.alpha
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Registered on each view creation. New list options go straight to the view model.
            SalesInfoFiltersDialog.registerResultListener(screen = this@ItemFragment) { listOptions ->
                ownViewModelStore.onListOptionsChanged(listOptions)
            }
            // Both animators are bound to the view lifecycle, not the fragment, so they end with
            // the view. canScrollVertically(-1) is true whenever the list is scrolled away from
            // the top.
            actionBarTracker = ViewAlphaAnimator(
                lifecycle = viewLifecycleOwner.lifecycle,
                target = itemActionBarBackgroundView,
                canScrollUp = { recyclerView.canScrollVertically(-1) },
            )
            titleTracker = ViewAlphaAnimator(
                lifecycle = viewLifecycleOwner.lifecycle,
                target = actionBar.titleView,
                canScrollUp = { recyclerView.canScrollVertically(-1) },
            )
            with(actionBar) {
                imageButtonView.setOnClickListener {
                    ownViewModelStore.onAddItemClicked()
                }
                actionButtonView.setOnClickListener {
                    ownViewModelStore.onMenuOpened()
                }
            }
            // Every scroll step re-evaluates both animators. Null checks cover scrolls after the
            // animators are cleared.
            recyclerView.n(
                object : RecyclerView.OnScrollListener() {

                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                    ) {
                        actionBarTracker?.animate()
                        titleTracker?.animate()
                    }
                },
            )
            // A new adapter is created for each view, and its callbacks are forwarded to the view
            // model.
            recyclerView.setAdapter(
                ItemDetailsAdapter().apply {
                    setListener(
                        object : ItemDetailsAdapter.ItemDetailsListener {

                            override fun onChartPointClicked(elementId: String, tabIndex: Int) {
                                ownViewModelStore.onChartPointClicked(elementId, tabIndex)
                            }

                            // elementId is not forwarded for sell, offer, P2P delivery info, trade
                            // lock and NFT address clicks. The view model receives only what each
                            // call passes.
                            override fun onSellClicked(elementId: String) {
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
                                ownViewModelStore.onOfferClicked()
                            }

                            override fun onRefreshClicked(elementId: String) {
                                ownViewModelStore.onRefreshClicked(elementId)
                            }

                            override fun onChartTabSelected(elementId: String, tabIndex: Int) {
                                ownViewModelStore.onChartTabSelected(elementId, tabIndex)
                            }

                            override fun onP2PDeliveryInfoClicked(elementId: String) {
                                ownViewModelStore.onP2PDeliveryInfoClicked()
                            }

                            override fun onTorreToClicked(elementId: String) {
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
                                ownViewModelStore.onNftAddressClicked(nftAddress)
                            }
                        },
                    )
                },
            )
            floatingMenu.setOnItemClickListener { position ->
                ownViewModelStore.onMenuItemClicked(position)
            }
        }
    }

    // newInstance is the only writer of the argument keys read by ownViewModelStore. Item and
    // FilterHolderType must be types a Bundle can hold, or bundleOf throws.
    companion object {

        private const val ARG_IS_BACK_BUTTON_ENABLED = "arg_is_back_button_enabled"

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
