/*
 * Hosts the market screen, which is an action bar above a ViewPager of item tabs built by
 * ItemsPagerAdapter and driven by MarketViewModel. Clicks and page changes go to the view model.
 * The view model's events come back through handleEvent, which sends each one to the MarketRouter,
 * the ExchangeView content presenter or the pager. onViewCreated registers a listener on the
 * presenter that passes its actions to the view model's onScreenEvent, and onDestroyView removes
 * that listener. Favorite callbacks are handed on to the fragment on the current page.
 */
package app.market

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.analytics.events.FavoriteSelectionListener
import app.home.ExchangeView
import app.home.ScreenDestination
import app.mvi2.ViewModelScreen
import app.mvi2.resolveViewModel
import app.resources3.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.items.tabs.ItemsPagerAdapter
import com.garvetor.dmarketmobile.databinding.FragmentMarketBinding
import com.garvetor.dmarketmobile.databinding.ViewActionBarFavoritesBinding

internal class MarketFragment : ViewModelScreen<MarketViewState, MarketEvent>(LayoutIds.fragment_market, transitionEnabled = true), FavoriteSelectionListener {

    override val viewModel: MarketViewModel by viewModel()

    override val routerClass = MarketRouter::class

    private val binding by viewBinding(FragmentMarketBinding::bind)

    /**
     * The cast result is nullable, and every use goes through ?. so that presenter calls are
     * skipped when no ExchangeView is resolved.
     */
    private val contentPresenter by lazy { resolveViewModel(ExchangeView::class) as ExchangeView? }

    /**
     * Lazy, so the instance added in onViewCreated is the same one removed in onDestroyView.
     */
    private val contentListener by lazy { ItemEventListener(this) }

    /**
     * The safe cast gives null before the adapter is assigned in setupViewPager or when another
     * adapter type is set.
     */
    private fun getPagerAdapter(): ItemsPagerAdapter? = binding.viewPager.adapter as? ItemsPagerAdapter

    private val featureToggles: FeatureToggleManager by inject()

    /**
     * Returns null when no ItemsPagerAdapter is attached, otherwise whatever the adapter holds for
     * the visible position.
     */
    private fun getCurrentFragment(): Fragment? {
        val adapter = getPagerAdapter() ?: return null
        val position = binding.viewPager.currentItem
        return adapter.getExistingFragment(position)
    }

    private fun bindGameFilterIcon(state: MarketViewState) {
        val binding = binding.actionBar
        // A null icon clears the previously set image.
        state.gameFilterImageResId?.also {
            binding.gameFilterImageView.setImageResource(it)
        } ?: binding.gameFilterImageView.setImageDrawable(null)
    }

    private fun isP2pTradingEnabled() = featureToggles.isEnabled(FeatureToggle.P2P_TRADING)

    private fun setupActionBar() {
        val binding = binding.actionBar
        binding.gameFilterImageView.setOnClickListener { viewModel.openGameFilters() }
        // The favorites icon gets a click handler only when the action bar has this custom layout,
        // because the root is nullable.
        binding.customLayoutContainerRoot?.let { layout ->
            ViewActionBarFavoritesBinding.bind(layout).icon.setOnClickListener {
                viewModel.onFavoritesClicked()
            }
        }
        binding.searchButtonView.setOnClickListener { viewModel.openSearch() }
        binding.actionButtonView.setOnClickListener { viewModel.openFilters() }
    }

    private fun setupViewPager() {
        val pagerAdapter = ItemsPagerAdapter(childFragmentManager, requireContext(), isP2pTradingEnabled())
        val pager = binding.viewPager
        // Returns early while no ItemsPagerAdapter is attached, otherwise tells the view model
        // which tab type is now shown.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val item = getPagerAdapter()?.tabTypes?.get(position) ?: return
                viewModel.selectScreen(item)
            }
        })
        // A second listener reports scroll state changes (idle, dragging, settling) to
        // onTabChanged, separate from page selection.
        pager.addOnPageChangeListener(PageChangeForwarder(viewModel))
        // The limit equals the number of MarketTab constants (3), so neighbouring tab pages stay
        // alive while the user switches tabs.
        pager.offscreenPageLimit = MarketTab.entries.size
        pager.adapter = pagerAdapter
        // With a single tab the bar shows that tab's title as plain text; with more tabs the tab
        // layout is bound to the pager.
        if (pagerAdapter.tabTypes.size == 1) {
            binding.actionBar.setTitleModeTabs(false)
            binding.actionBar.titleView.setText(pagerAdapter.tabTypes.first().titleRes)
        } else {
            binding.actionBar.setTitleModeTabs(true)
            binding.actionBar.titleTabLayout.setupWithViewPager(binding.viewPager)
        }
    }

    /**
     * Router calls use a nullable cast, so they do nothing while no router is attached; presenter
     * calls likewise need contentPresenter.
     */
    override fun handleEvent(event: MarketEvent) {
        when (event) {
            is ScreenSelectedEvent -> binding.viewPager.setCurrentItem(event.screen.index, event.animated)
            is FiltersEvent -> (router as MarketRouter?)?.updateFilters(event.filtersHolderType)
            is GameFiltersEvent -> (router as MarketRouter?)?.updateGameFilters(event.filtersHolderType)
            is SignInEvent -> (router as MarketRouter?)?.signIn(event.signInProvider)
            is OpenUrlEvent -> (router as MarketRouter?)?.openUrl(event.url)
            is ItemClickEvent -> (router as MarketRouter?)?.onItemClicked(event.item, event.holderType)
            is ShowFavoritesEvent -> (router as MarketRouter?)?.showFavorites()
            is ShowCategoriesEvent -> (router as MarketRouter?)?.showCategories()
            is HistoryFilterEvent -> (router as MarketRouter?)?.showHistoryOptions(event.value)
            is ShowSearchEvent -> (router as MarketRouter?)?.showSearch()
            is HideBottomNavEvent -> contentPresenter?.setRefreshing(event.refreshing)
            is ShowBottomNavEvent -> contentPresenter?.setInteractive(event.interactive)
            is ContentRequestEvent -> contentPresenter?.showOffer(
                event.contentType,
                event.timestamp,
                event.sortDescending,
                event.showOnlyActive,
                event.refresh
            )
            is FloatingMenuItemEvent -> contentPresenter?.showDialog(
                event.contentType,
                event.floatingMenuItem
            )
            is ContentTypeEvent -> contentPresenter?.showItem(
                event.contentType,
                event.forceReload
            )
            is ShowHistoryEvent -> (router as MarketRouter?)?.showHistory()
            is ShowMenuEvent -> (router as MarketRouter?)?.openMenu()
            is SourceEvent -> (router as MarketRouter?)?.showSource(event.source)
            is ShowSettingsEvent -> (router as MarketRouter?)?.showSettings()
            is ShowAccountEvent -> (router as MarketRouter?)?.showAccount()
            is ResetFiltersEvent -> (router as MarketRouter?)?.refreshItems()
            is HideBottomNavEvent2 -> contentPresenter?.clearItems()
            // Matched by equality rather than type, so OpenSearchEvent is a singleton object.
            OpenSearchEvent -> viewModel.notifyFilterHolderSelected()
        }
    }

    override fun renderState(oldState: MarketViewState?, newState: MarketViewState) {
        // On the first render oldState is null, so a non-null icon id is bound; a null id with no
        // prior state is skipped, since nothing was set.
        if (oldState?.gameFilterImageResId != newState.gameFilterImageResId) {
            bindGameFilterIcon(newState)
        }
    }

    override fun onItemAdded(id: String, actionId: String) {
        val fragment = getCurrentFragment()
        // The favorite change is dropped when the visible page is absent or does not implement
        // FavoriteSelectionListener.
        if (fragment is FavoriteSelectionListener) {
            fragment.onItemAdded(id, actionId)
        }
    }

    override fun onItemRemoved(id: String) {
        val fragment = getCurrentFragment()
        if (fragment is FavoriteSelectionListener) {
            fragment.onItemRemoved(id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This pairs with addListener in onViewCreated, so the presenter stops calling into a
        // fragment whose view is gone.
        contentPresenter?.removeListener(contentListener)
    }

    companion object {

        fun create(): MarketFragment = MarketFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before the action bar and pager are set up, so presenter
        // actions reach the view model from the start.
        contentPresenter?.addListener(contentListener)
        setupActionBar()
        setupViewPager()
    }

    /**
     * Holds the fragment and reads its viewModel on each action, turning presenter destinations
     * into view model screen events.
     */
    class ItemEventListener(private val fragment: MarketFragment) : ExchangeView.ActionListener {

        override fun onAction(event: ScreenDestination) {
            fragment.viewModel.onScreenEvent(event)
        }
    }

    /**
     * Forwards only scroll state changes; page selection is handled by the separate listener in
     * setupViewPager.
     */
    class PageChangeForwarder(private val viewModel: MarketViewModel): ViewPager.SimpleOnPageChangeListener() {

        override fun onPageScrollStateChanged(state: Int) {
            viewModel.onTabChanged(state)
        }
    }
}
