package app.history.state

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.analytics.events.FavoriteSelectionListener
import app.filter.label.TextState
import app.filter.tabs.FilterPagerAdapter
import app.home.ExchangeView
import app.home.WalletAction
import app.mvi2.ViewModelScreen
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.databinding.FragmentMyItemsBinding
import delegates.lazyValue
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Root screen with one pager page per tab. Most events go to the parent FilterHolderListener, item
 * events to the ExchangeView view model.
 */
internal class MyItemsFragment :
    ViewModelScreen<MyItemsViewModel>(layoutResId = LayoutIds.fragment_my_items, isRootScreen = true),
    FavoriteSelectionListener {

    private val binding by viewBinding { fragment: Fragment -> FragmentMyItemsBinding.bind(fragment.requireView()) }
    /**
     * May resolve to null, so every use goes through a safe call.
     */
    private val itemsViewModel by lazyValue { resolveViewModel(ExchangeView::class) }
    private val itemsListener by lazyValue { EventForwarder(this) }

    private val pagerAdapter: FilterPagerAdapter?
        get() = binding.viewPager.adapter as? FilterPagerAdapter

    /**
     * Null when the pager has no adapter; the favorite callbacks below are then dropped.
     */
    private val currentFragment: Fragment?
        get() = pagerAdapter?.getExistingFragment(binding.viewPager.currentItem)

    /**
     * Returns early if the tab or its custom view is missing, as before styleTabs has run. A null
     * state clears and hides the badge.
     */
    private fun applyTabBadge(screen: MyItemsTab, textState: TextState?) {
        val tabView = binding.actionBar.titleTabLayout.getTabAt(screen.index)
            ?.customView
            ?.findViewById<TextView>(ResourceIds.tab_value_text)
            ?: return

        if (textState == null) {
            tabView.text = null
            tabView.visibility = View.GONE
        } else {
            textState.applyTo(tabView)
            tabView.visibility = View.VISIBLE
        }
    }

    override val viewModel: MyItemsViewModel by viewModel()

    override val parentViewModelClass: KClass<FilterHolderListener> = FilterHolderListener::class

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when no ExchangeView view model resolves.
        itemsViewModel?.addListener(itemsListener)

        setupActionButtons()
        setupViewPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemsViewModel?.setListener(itemsListener)
    }

    private fun styleTabs() {
        val tabLayout = binding.actionBar.titleTabLayout

        // Each tab gets the custom layout whose badge view applyTabBadge looks up.
        repeat(tabLayout.tabCount) { index ->
            val tab = tabLayout.getTabAt(index) ?: return@repeat
            tab.setCustomView(LayoutIds.item_my_items_tab)

            val tabView = tab.customView ?: return@repeat
            val tabTitle = tabView.findViewById<TextView>(ResourceIds.tab_title_text)

            // The title comes from MyItemsTab by position, not from the adapter's page title.
            tabTitle.text = getString(MyItemsTab.getByIndex(index).titleRes)

            // The side padding sits on the custom view's parent, not the custom view.
            val extended = tabView.parent as? ViewGroup ?: return@repeat

            extended.updatePadding(
                left = 0,
                right = 0,
            )
        }
    }

    private fun setupActionButtons() {
        binding.actionBar.run {
            gameFilterImageView.setOnClickListener(::onGameFilterClick)
            searchButtonView.setOnClickListener(::onSearchClick)
            actionButtonView.setOnClickListener(::onActionClick)
        }
    }

    private fun onGameFilterClick(view: View) {
        viewModel.hideFilters()
    }

    private fun onSearchClick(view: View) {
        viewModel.refreshScreen()
    }

    private fun onActionClick(view: View) {
        viewModel.showFilters()
    }

    private fun setupViewPager() {
        binding.viewPager.run {
            // Positions map to tabs through the adapter's tab list, not through MyItemsTab order.
            addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        pagerAdapter
                            ?.tabs
                            ?.get(position)
                            ?.let(viewModel::setScreen)
                    }
                },
            )
            // Forwards the raw ViewPager scroll states: idle, dragging and settling.
            addOnPageChangeListener(PageScrollStateListener(viewModel))
            // Keeps every tab's page alive, so switching tabs never recreates a page.
            offscreenPageLimit = MyItemsTab.entries.size
            adapter = FilterPagerAdapter(requireContext(), childFragmentManager)
        }

        // Must run before styleTabs, because setupWithViewPager rebuilds the tabs from the adapter
        // and drops their custom views.
        binding.actionBar.titleTabLayout.setupWithViewPager(binding.viewPager)
        styleTabs()
    }

    /**
     * When the parent listener or the items view model is absent, its events are silently dropped.
     */
    override fun dispatchEvent(event: MyItemsEvent) {
        when (event) {
            is ScreenSelectedEvent -> {
                binding.viewPager.setCurrentItem(event.screen.index, event.animated)
            }

            is ShowFiltersEvent -> {
                (parentViewModel as FilterHolderListener?)?.selectFilterHolder2(event.filtersHolderType)
            }

            is HideFiltersEvent -> {
                (parentViewModel as FilterHolderListener?)?.deselectFilterHolder2(event.filtersHolderType)
            }

            is SignInProviderEvent -> {
                (parentViewModel as FilterHolderListener?)?.signIn(event.signInProvider)
            }

            is OpenUrlEvent -> {
                (parentViewModel as FilterHolderListener?)?.openUrl(event.url)
            }

            is ItemClickedEvent -> {
                (parentViewModel as FilterHolderListener?)?.onItemClick(
                    item = event.item,
                    itemCategory = event.itemCategory,
                )
            }

            is SortEvent -> {
                (parentViewModel as FilterHolderListener?)?.openSettings()
            }

            is CloseScreenEvent -> {
                (parentViewModel as FilterHolderListener?)?.closeScreen()
            }

            is SearchEvent -> {
                (parentViewModel as FilterHolderListener?)?.search(event.keywords)
            }

            is RefreshEvent -> {
                (parentViewModel as FilterHolderListener?)?.refresh()
            }

            is ItemsSelectionEvent -> {
                itemsViewModel?.showSelection(event.selection)
            }

            is ItemsUpdateEvent -> {
                itemsViewModel?.updateItems(event.items)
            }

            is ItemsLoadEvent -> {
                itemsViewModel?.showOffer(
                    event.contentType,
                    event.durationMillis,
                    event.hasPrice,
                    event.hasCount,
                    event.isSelected,
                )
            }

            is FloatingMenuItemEvent -> {
                itemsViewModel?.showDialog(event.contentType, event.floatingMenuItem)
            }

            is ContentTypeEvent -> {
                itemsViewModel?.showItem(event.contentType, event.enabled)
            }

            is RetryEvent -> {
                (parentViewModel as FilterHolderListener?)?.onRetry()
            }

            is LoginEvent -> {
                (parentViewModel as FilterHolderListener?)?.openLoginScreen()
            }

            is ResetScreenEvent -> {
                (parentViewModel as FilterHolderListener?)?.resetScreen()
            }

            is ApplyFiltersEvent -> {
                (parentViewModel as FilterHolderListener?)?.applyFilters(event.filters)
            }

            is NavigateBackEvent -> {
                (parentViewModel as FilterHolderListener?)?.navigateBack()
            }
        }
    }

    override fun renderState(
        currentState: MyItemsViewState?,
        nextState: MyItemsViewState,
    ) {
        binding.actionBar.run {
            // The image is set only when the id changes; a null id leaves the previous image in
            // place.
            if (currentState?.gameFilterImageResId != nextState.gameFilterImageResId) {
                nextState.gameFilterImageResId?.let(gameFilterImageView::setImageResource)
            }
        }
        // Only OFFERS and TARGETS get badges; ITEMS never receives one here.
        if (currentState?.totalOffersCountTextState != nextState.totalOffersCountTextState) {
            applyTabBadge(MyItemsTab.OFFERS, nextState.totalOffersCountTextState)
        }
        if (currentState?.totalTargetsCountTextState != nextState.totalTargetsCountTextState) {
            applyTabBadge(MyItemsTab.TARGETS, nextState.totalTargetsCountTextState)
        }
    }

    /**
     * Favorite callbacks reach only the current page, and only if it implements
     * FavoriteSelectionListener.
     */
    override fun onAction(id: String, actionId: String) {
        currentFragment?.let { fragment ->
            if (fragment is FavoriteSelectionListener) {
                fragment.onAction(id, actionId)
            }
        }
    }

    override fun onSelected(id: String) {
        currentFragment?.let { fragment ->
            if (fragment is FavoriteSelectionListener) {
                fragment.onSelected(id)
            }
        }
    }

    /**
     * Bridges ExchangeView actions into this screen's view model.
     */
    private class EventForwarder(
        private val fragment: MyItemsFragment,
    ) : ExchangeView.ActionListener {

        override fun onAction(event: WalletAction) {
            fragment.viewModel.onEvent(event)
        }
    }

    private class PageScrollStateListener(
        private val viewModel: MyItemsViewModel,
    ) : ViewPager.SimpleOnPageChangeListener() {

        override fun onPageScrollStateChanged(state: Int) {
            viewModel.setScreenMode(state)
        }
    }

    companion object {
        fun create(): MyItemsFragment {
            return MyItemsFragment()
        }
    }
}
