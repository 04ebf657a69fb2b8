/*
 * Shows the user's items as a swipeable pager of MyItemsTab pages under a tab layout, with offer
 * and target counts shown as tab badges. Page selection, scroll state, action-bar clicks and
 * ExchangeView actions all feed into MyItemsViewModel. The view model answers with state, which
 * renderState diffs into the action bar and badges, and with events, which handleEvent routes
 * either to the hosting listener or back to ExchangeView. The ExchangeView listener is added in
 * onViewCreated and removed in onDestroyView, so actions are forwarded only while a view exists.
 * Favorite add and remove callbacks go to whichever pager page is current.
 */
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
import app.home.ScreenDestination
import app.items.ItemListHolder
import app.mvi2.ViewModelScreen
import app.mvi2.resolveViewModel
import app.navigation2.ExchangeWizardViewModel
import auth2.AuthNavigator
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.databinding.FragmentMyItemsBinding
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MyItemsFragment :
    ViewModelScreen<MyItemsViewState, MyItemsEvent>(LayoutIds.fragment_my_items, transitionEnabled = true),
    FavoriteSelectionListener {

    private val binding by viewBinding { fragment: Fragment -> FragmentMyItemsBinding.bind(fragment.requireView()) }
    /**
     * Resolved once, on first use. A null result turns every ExchangeView call below into a no-op,
     * while a non-null object of another type would fail the cast.
     */
    private val itemsViewModel by lazy { resolveViewModel(ExchangeView::class) as ExchangeView? }
    /**
     * Lazy, so the very same forwarder instance is passed to addListener and later to
     * removeListener.
     */
    private val itemsListener by lazy { EventForwarder(this) }

    /**
     * Read on every access, so it is null until setupViewPager assigns the adapter.
     */
    private val pagerAdapter: FilterPagerAdapter?
        get() = binding.viewPager.adapter as? FilterPagerAdapter

    private val currentFragment: Fragment?
        get() = pagerAdapter?.getExistingFragment(binding.viewPager.currentItem)

    /**
     * Finds the value text inside the custom tab view at the tab's index, and returns quietly if
     * any part is missing, as happens before styleTabs has installed the custom views. A null text
     * state clears and hides the badge; otherwise the state is applied and the badge is shown.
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

    override val viewModelClass: KClass<FilterHolderListener> = FilterHolderListener::class

    /**
     * Registration here is paired with removal in onDestroyView, so a recreated view adds the
     * forwarder again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemsViewModel?.addListener(itemsListener)

        setupActionButtons()
        setupViewPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        itemsViewModel?.removeListener(itemsListener)
    }

    /**
     * Must run after setupWithViewPager, which creates the tabs this loop decorates. Titles come
     * from getByIndex, so a tab beyond the enum, such as index 3, would be labelled as ITEMS.
     * Clearing the parent's side padding lets the custom view use the full tab width.
     */
    private fun styleTabs() {
        val tabLayout = binding.actionBar.titleTabLayout

        repeat(tabLayout.tabCount) { index ->
            val tab = tabLayout.getTabAt(index) ?: return@repeat
            tab.setCustomView(LayoutIds.item_my_items_tab)

            val tabView = tab.customView ?: return@repeat
            val tabTitle = tabView.findViewById<TextView>(ResourceIds.tab_title_text)

            tabTitle.text = getString(MyItemsTab.getByIndex(index).titleRes)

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
            // Maps the selected position to its tab through the adapter's tab list; nothing is
            // sent if the adapter is not yet set.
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
            addOnPageChangeListener(PageScrollStateListener(viewModel))
            // Three entries give a limit of three, more than the two other pages there are, so no
            // tab's page is torn down while swiping.
            offscreenPageLimit = MyItemsTab.entries.size
            // The child fragment manager ties the page fragments' lifecycle to this fragment.
            adapter = FilterPagerAdapter(requireContext(), childFragmentManager)
        }

        binding.actionBar.titleTabLayout.setupWithViewPager(binding.viewPager)
        styleTabs()
    }

    /**
     * Routes view model events: navigation goes to the hosting listener, and content actions go
     * back to ExchangeView. A cast written with "as ...?" throws if the listener is set but of
     * another type, while "as?" simply skips the call. Every ExchangeView call is skipped when
     * ExchangeView was not resolved.
     */
    override fun handleEvent(event: MyItemsEvent) {
        when (event) {
            is ScreenSelectedEvent -> {
                binding.viewPager.setCurrentItem(event.screen.index, event.animated)
            }

            is ShowFiltersEvent -> {
                (listener as FilterHolderListener?)?.selectFilterHolder2(event.filtersHolderType)
            }

            is HideFiltersEvent -> {
                (listener as FilterHolderListener?)?.deselectFilterHolder2(event.filtersHolderType)
            }

            is SignInProviderEvent -> {
                (listener as? AuthNavigator)?.openSignIn(event.signInProvider)
            }

            is OpenUrlEvent -> {
                (listener as FilterHolderListener?)?.openUrl(event.url)
            }

            is ItemClickedEvent -> {
                (listener as? ItemListHolder)?.openItemFilter(
                    item = event.item,
                    holderType = event.holderType,
                )
            }

            is StoppedState -> {
                (listener as? ItemListHolder)?.openSettings()
            }

            is LoadingState -> {
                (listener as? ItemListHolder)?.openProfile()
            }

            is ErrorState -> {
                (listener as? ItemListHolder)?.openSearch()
            }

            is SourceSelectedEvent -> {
                (listener as? ExchangeWizardViewModel)?.showSource(event.source)
            }

            is EnabledState -> {
                itemsViewModel?.setInteractive(event.enabled)
            }

            is DisabledState -> {
                itemsViewModel?.setRefreshing(event.enabled)
            }

            is ItemsLoadEvent -> {
                // Passes the load timing and flags through unchanged.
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

            is IdleState -> {
                (listener as? ItemListHolder)?.openMarket()
            }

            is RefreshingState -> {
                (listener as? AuthNavigator)?.openRestriction()
            }

            is EmptyState -> {
                (listener as? ItemListHolder)?.navigateHome()
            }

            is HistoryOptionsState -> {
                (listener as? ItemListHolder)?.openHistory(event.options)
            }

            is ReadyState -> {
                (listener as? ItemListHolder)?.navigateBack()
            }
        }
    }

    /**
     * Touches views only for fields that changed. On the first render currentState is null, so a
     * field that is also null in nextState, for example no offers count, counts as unchanged and
     * its view keeps its layout default.
     */
    override fun renderState(
        currentState: MyItemsViewState?,
        nextState: MyItemsViewState,
    ) {
        binding.actionBar.run {
            // The image is set only when the id changes; a null id clears the previous image.
            if (currentState?.gameFilterImageResId != nextState.gameFilterImageResId) {
                // let yields Unit when an id exists, so the elvis branch runs only for a null id.
                nextState.gameFilterImageResId?.let(gameFilterImageView::setImageResource)
                    ?: gameFilterImageView.setImageDrawable(null)
            }
        }
        if (currentState?.totalOffersCountTextState != nextState.totalOffersCountTextState) {
            applyTabBadge(MyItemsTab.OFFERS, nextState.totalOffersCountTextState)
        }
        if (currentState?.totalTargetsCountTextState != nextState.totalTargetsCountTextState) {
            applyTabBadge(MyItemsTab.TARGETS, nextState.totalTargetsCountTextState)
        }
    }

    /**
     * Only the page currently shown is told; other pages, and a page that does not implement the
     * interface, get nothing.
     */
    override fun onItemAdded(id: String, actionId: String) {
        currentFragment?.let { fragment ->
            if (fragment is FavoriteSelectionListener) {
                fragment.onItemAdded(id, actionId)
            }
        }
    }

    override fun onItemRemoved(id: String) {
        currentFragment?.let { fragment ->
            if (fragment is FavoriteSelectionListener) {
                fragment.onItemRemoved(id)
            }
        }
    }

    /**
     * Reads the fragment's view model at each call rather than capturing it.
     */
    private class EventForwarder(
        private val fragment: MyItemsFragment,
    ) : ExchangeView.ActionListener {

        override fun onAction(event: ScreenDestination) {
            fragment.viewModel.onEvent(event)
        }
    }

    /**
     * Hands ViewPager's raw scroll state (idle, dragging or settling) to the view model.
     */
    private class PageScrollStateListener(
        private val viewModel: MyItemsViewModel,
    ) : ViewPager.SimpleOnPageChangeListener() {

        override fun onPageScrollStateChanged(state: Int) {
            viewModel.setScreenMode(state)
        }
    }

    companion object {
        fun newInstance(): MyItemsFragment {
            return MyItemsFragment()
        }
    }
}
