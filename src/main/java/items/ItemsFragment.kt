/*
 * Shows the list of one ItemsSource: the source, read back from the arguments, picks the view
 * model class and is also passed to it as its Koin parameter. Each new view gets two adapters, a
 * paged two-column grid and a horizontal strip of selected items, and forwards every click,
 * refresh and search edit to the view model. renderState pushes each ItemsViewState into the
 * views, and handleEvent hands navigation to whichever enclosing host resolves, trying them in a
 * fixed order. While a view exists, the fragment listens to the wizard's and the market page's
 * search requests, and when the view is destroyed it saves the grid's scroll position in the view
 * model.
 */
package items

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.ExchangeView
import app.itemview.ItemAdapter
import app.itemview.ItemPagingAdapter
import app.market.MarketRouter
import app.market.MarketScreenEvent
import app.market.MarketScreenListener
import app.mvi2.ViewModelScreen
import app.mvi2.resolveViewModel
import app.navigation.ExchangeAction
import app.navigation.ScreenNavigator
import app.resources3.LayoutIds
import app.resources3.SpacingDimens
import app.sortingdialog.SortingDialogFragment
import app.util.getArgument
import app.util.getBooleanArgument
import host.NavigationHost
import navigation.ExchangeWizardListener
import app.navigation2.FilterAction
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.koin.core.parameter.parametersOf
import textstate.applyTo

/**
 * The item list of one [ItemsSource] (a market, my-items or favourites page, or an exchange wizard
 * step), shown through the source's view model.
 */
class ItemsFragment : ViewModelScreen<ItemsViewState, ItemsEvent>(LayoutIds.fragment_items) {

    companion object {
        private const val ARG_SOURCE = "items_source"
        private const val ARG_BOTTOM_NAVIGATION_PADDING = "isBottomNavigationPaddingEnabled"

        /**
         * Both values go into the arguments so that they come back when the fragment is recreated;
         * nothing is kept in fields.
         */
        fun newInstance(source: ItemsSource, isBottomNavigationPaddingEnabled: Boolean): ItemsFragment =
            ItemsFragment().apply {
                arguments = bundleOf(
                    ARG_SOURCE to source,
                    ARG_BOTTOM_NAVIGATION_PADDING to isBottomNavigationPaddingEnabled
                )
            }

        /** The view model that loads and selects the items of [source]. */
        private fun viewModelClassOf(source: ItemsSource): KClass<out ItemsViewModel> = when (source) {
            // Both market sources get the same view model class, and each still receives its own
            // source as the Koin parameter.
            AllItems, P2pItems -> MarketItemsViewModel::class
            DmItems -> DmMarketItemsViewModel::class
            Items -> UserItemsListViewModel::class
            Offers -> UserOffersViewModel::class
            Targets -> UserTargetItemsViewModel::class
            is ItemsSource.FavoritesItems -> FavoritesViewModel::class
            is ItemsSource.ScreenItems.UserItemsScreen -> ExchangeUserItemsViewModel::class
            is ItemsSource.ScreenItems.DmItemsScreen -> ExchangeItemsViewModel::class
        }
    }

    /**
     * Read from the arguments on every access; requireArguments throws for an instance that was
     * not built with arguments.
     */
    private val source: ItemsSource
        get() = requireArguments().getArgument(ARG_SOURCE)

    override val viewModel: ItemsViewModel by lazy {
        // Lazy, so the arguments are read only on first use; the source decides both the class and
        // the parameter.
        viewModelForClass(viewModelClassOf(source), parameters = { parametersOf(source) }).value
    }

    /**
     * Binds the current view on each access, so it works only while a view exists; onDestroyView
     * uses it before calling super for that reason.
     */
    private val binding: FragmentItemsBinding
        get() = FragmentItemsBinding.bind(requireView())

    private val isBottomNavigationPaddingEnabled: Boolean
        get() = arguments.getBooleanArgument(ARG_BOTTOM_NAVIGATION_PADDING)

    /** The hosts this list may sit in: a market or favourites page, a my-items page, the exchange wizard. */
    private val exchangeAction by lazy { resolveViewModel(ExchangeAction::class) as ExchangeAction? }
    private val screenNavigator by lazy { resolveViewModel(ScreenNavigator::class) as ScreenNavigator? }
    /**
     * The last fallback for OpenUrlEvent, reached only when neither exchangeAction nor
     * screenNavigator gives a result.
     */
    private val wizardActions by lazy { resolveViewModel(ExchangeWizardActions::class) as ExchangeWizardActions? }
    /** The host that keeps the selection count and handles the floating menu (the home screen through the pages between). */
    private val exchangeView by lazy { resolveViewModel(ExchangeView::class) as ExchangeView? }
    /** The exchange wizard around this list, whose search icon (ExchangeWizardViewModel.openFilters) opens the list's search. */
    private val wizard by lazy { resolveViewModel(ExchangeWizardListener::class) as ExchangeWizardListener? }
    /**
     * Any wizard filter action opens the list's search, whatever its kind. The listener is kept in
     * a field so that the same instance can be removed in onDestroyView.
     */
    private val wizardSearch = object : ExchangeWizardListener.Listener { override fun onAction(action: FilterAction) = viewModel.onSearchOpened() }
    /** The market page around this list, whose screen's search icon (MarketViewModel.notifyFilterHolderSelected) toggles the list's search. */
    private val marketScreen by lazy { resolveViewModel(MarketScreenListener::class) as MarketScreenListener? }
    /**
     * Market screen events pass unchanged to the view model. The same instance is kept for the
     * removal in onDestroyView.
     */
    private val marketSearch = object : MarketScreenListener.ScreenListener { override fun onEvent(event: MarketScreenEvent) = viewModel.onFiltersEvent(event) }

    /**
     * Both adapters are rebuilt for each new view in onViewCreated.
     */
    private lateinit var generalAdapter: ItemPagingAdapter
    private lateinit var selectedAdapter: ItemAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBottomNavigationPaddingEnabled) {
            // Adds to the layout's own bottom padding instead of replacing it; each new view
            // starts from its layout value, so the extra padding never accumulates.
            view.updatePadding(bottom = view.paddingBottom + resources.getDimensionPixelSize(SpacingDimens.bottom_navigation_padding))
        }
        // Half the screen width, matching the two grid columns; for example, a screen 1080 px wide
        // gives cells of 540 px in both adapters.
        val itemSize = resources.displayMetrics.widthPixels / 2
        // In the grid, the primary click goes to onItemClicked and the secondary click opens the
        // details.
        generalAdapter = ItemPagingAdapter(itemSize).apply {
            setCallbacks(
                onPrimaryClick = viewModel::onItemClicked,
                onSecondaryClick = viewModel::onItemDetailsClicked,
                onDismiss = null,
                onViewShown = null,
                onViewHidden = null,
                onTextChanged = null
            )
        }
        // In the selected strip, a tap opens the details and dismissing an item removes it from
        // the selection.
        selectedAdapter = ItemAdapter(itemSize, useFixedSize = true).apply {
            setCallbacks(
                onPrimaryClick = viewModel::onItemDetailsClicked,
                onSecondaryClick = null,
                onDismiss = viewModel::onSelectedItemRemoved,
                onViewShown = null,
                onViewHidden = null,
                onTextChanged = null
            )
        }
        binding.apply {
            itemsList.layoutManager = GridLayoutManager(requireContext(), 2)
            itemsList.adapter = generalAdapter
            secondaryList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            secondaryList.adapter = selectedAdapter
            refreshLayout.setOnRefreshListener { viewModel.onRefresh() }
            refreshButton.setOnClickListener { viewModel.onRetry() }
            sortButton.setOnClickListener { viewModel.onSortingClicked() }
            filterButton.setOnClickListener { viewModel.onFiltersClicked() }
            searchButton.setOnClickListener { viewModel.onSearchOpened() }
            clearIcon.setOnClickListener { viewModel.onSearchClosed() }
            // Also fires when renderState writes the query back, so the view model hears that text
            // again.
            searchInput.doAfterTextChanged { viewModel.onSearchQueryChanged(it?.toString()) }
            emptyActionButton.setOnClickListener { viewModel.onGoToMarketClicked() }
            // The continue button of the exchange wizard's item steps hands on to the wizard.
            primaryButton.setOnClickListener { (resolveViewModel(NavigationHost::class) as NavigationHost?)?.onProceed() ?: viewModel.onSellAllClicked() }
            floatingMenu.setOnMenuItemClickListener(viewModel::onMenuItemClicked)
        }
        // Registered for each view and removed with the same instances in onDestroyView, so a
        // recreated view leaves no listener behind.
        wizard?.setFilterListener(wizardSearch)
        marketScreen?.addScreenListener(marketSearch)
    }

    override fun onDestroyView() {
        wizard?.removeFilterListener(wizardSearch)
        marketScreen?.removeScreenListener(marketSearch)
        // Stored in the view model, which outlives the view; the next general list submission
        // restores it once and then clears it.
        viewModel.listState = binding.itemsList.layoutManager?.onSaveInstanceState()
        super.onDestroyView()
    }

    override fun renderState(previous: ItemsViewState?, current: ItemsViewState) {
        binding.apply {
            current.selectedHeaderTitleTextState.applyTo(titleSwitcher)
            current.listSettingsElement?.resultsTextState?.applyTo(counterText)
            refreshLayout.isRefreshing = current.isGeneralLoadingShown
            refreshLayout.setColorSchemeResources(current.generalLoadingColorResourceId)
            (itemsList.layoutManager as GridLayoutManager).spanCount = current.generalSpanCount
            // Compared by identity, not equality, so only a new list instance is resubmitted. When
            // the instance is unchanged, the saved scroll state waits for a later submission.
            if (previous?.generalElementList !== current.generalElementList) {
                generalAdapter.submitList(current.generalElementList) {
                    // Runs once the new list is committed, so the saved position applies to the
                    // new items; clearing it stops later submissions from jumping back.
                    viewModel.listState?.let { itemsList.layoutManager?.onRestoreInstanceState(it) }
                    viewModel.listState = null
                }
            }
            selectedAdapter.submitList(current.selectedElementList)
            // The strip is shown only while at least one item is selected.
            secondaryList.isVisible = current.selectedElementList.isNotEmpty()
            current.listSettingsElement?.sortByTextState?.applyTo(sortButton)
            // The sort button is shown only when the state has list settings; the result counter
            // is then updated as well.
            sortButton.isVisible = current.listSettingsElement != null
            val search = current.itemsSearchViewState
            searchInput.isVisible = search.isVisible
            searchIcon.isVisible = search.isVisible
            clearIcon.isVisible = search.isVisible
            // Writes only when the text differs, which keeps the cursor and does not echo each
            // keystroke back. A null query counts as empty, so a state with a null query and an
            // empty field leaves the field alone.
            if (searchInput.text.toString() != search.searchQuery.orEmpty()) searchInput.setText(search.searchQuery)
            // Focus is requested on every render while the flag stays set.
            if (search.shouldRequestFocus) searchInput.requestFocus()
            // Re-inflated only when the layout id changes; a null layout hides the menu and keeps
            // the last inflated one.
            current.floatingMenuLayout?.let { if (it != previous?.floatingMenuLayout) floatingMenu.inflateLayout(it) }
            floatingMenu.isVisible = current.floatingMenuLayout != null
            val empty = current.emptyListElement
            // The title shows whenever an empty element exists; the message and the action button
            // need their own parts to be present.
            emptyTitle.isVisible = empty != null
            emptyMessage.isVisible = empty?.counterTitleTextState != null
            emptyActionButton.isVisible = empty?.actionButtonType != null
            empty?.titleTextState?.applyTo(emptyTitle)
            empty?.counterTitleTextState?.applyTo(emptyMessage)
            primaryButton.isVisible = current.exchangeButtonState.isContinueVisible
            primaryButton.isEnabled = current.exchangeButtonState.isContinueEnabled
        }
    }

    override fun handleEvent(event: ItemsEvent) {
        // Each ?: chain moves to the next host when the call before it yields null, which is the
        // case when that host did not resolve. For example, with no ExchangeAction but a
        // ScreenNavigator, an OpenUrlEvent goes to screenNavigator.openUrl.
        when (event) {
            is OpenSignInEvent -> exchangeAction?.showSignIn(event.signInProvider)
                ?: screenNavigator?.signIn(event.signInProvider)
            is OpenUrlEvent -> exchangeAction?.openUrl(event.url)
                ?: screenNavigator?.openUrl(event.url)
                ?: wizardActions?.openUrl(event.url)
            is OpenTradeEvent -> exchangeAction?.onSourceSelected(event.source)
                ?: screenNavigator?.selectSource(event.source)
            is HideKeyboardEvent -> binding.searchInput.clearFocus()
            is DismissPopupsEvent -> binding.searchInput.clearFocus()
            is SelectedItemsUpdatedEvent -> exchangeView?.showOffer(event.contentType, event.selectedItemsCount, event.hasTradeLockedItems, event.hasNonP2PItems, event.hasP2PItems)
            is MenuItemSelectedEvent -> exchangeView?.showDialog(event.contentType, event.menuItem)
            is ItemHolder -> exchangeAction?.showDialog(event.item, event.filterHolderType)
                ?: (resolveViewModel(MarketRouter::class) as MarketRouter?)?.onItemClicked(event.item, event.filterHolderType)
            is OpenFiltersEvent -> (resolveViewModel(MarketRouter::class) as MarketRouter?)?.updateFilters(event.filterHolderType)
            is OpenSortingEvent -> SortingDialogFragment.newInstance(viewModel.getFilterHolderType()).show(childFragmentManager, null)
        }
    }
}
