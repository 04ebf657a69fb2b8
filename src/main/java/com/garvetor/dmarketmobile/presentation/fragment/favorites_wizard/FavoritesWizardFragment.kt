/*
 * Shows a favorites screen inside a child container and routes the navigation events its presenter
 * emits. In embedded mode, events go to a host listener and to the resolved ExchangeView.
 * Otherwise this fragment navigates itself through FavoritesWizardActions and the nav controller.
 * On first creation it places a FragmentHost for the favorites section of the chosen source; later
 * view states only change the game-filter image in the action bar. Action-bar clicks and
 * ExchangeView actions go to the presenter, whose events come back through handleEvent, and
 * favorite-selection callbacks are passed on to the current child.
 */
package com.garvetor.dmarketmobile.presentation.fragment.favorites_wizard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.AppGraphDirections
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentFavoritesWizardBinding
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsScreen
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType
import app.home.ExchangeView
import app.home.ScreenDestination
import app.navigation.events.ApplyHistoryOptionsEvent
import app.navigation.events.BuyEvent
import app.navigation.events.ClearHistoryEvent
import app.navigation.events.CloseEvent
import app.navigation.events.FavoritesWizardFragmentArgs
import app.navigation.events.FavoritesWizardPresenter
import app.navigation.events.FavoritesWizardViewState
import app.navigation.events.FilterHolderCallbacks
import app.navigation.events.NavigateBackEvent
import app.navigation.events.NavigateToSourceEvent
import app.navigation.events.NavigationEvent
import app.navigation.events.OpenFiltersEvent
import app.navigation.events.OpenUrlEvent
import app.navigation.events.ResetFiltersEvent
import app.navigation.events.SetVisibleEvent
import app.navigation.events.ShowContentTypeEvent
import app.navigation.events.ShowContentWithOptionsEvent
import app.navigation.events.ShowFloatingMenuItemEvent
import app.navigation.events.ShowItemMenuEvent
import app.navigation.events.ShowSearchEvent
import app.navigation.events.SignInEvent
import app.navigation.events.ToggleEnabledEvent
import kotlin.reflect.KClass
import app.action.FragmentHost
import app.action.ParcelableMarketSection
import app.mvi2.ViewEvent
import app.mvi2.ViewModelScreen
import app.mvi2.resolveViewModel
import app.items.ItemListHolder
import app.navigation2.ExchangeWizardViewModel
import auth2.AuthNavigator
import app.mvi2.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics.events.FavoriteSelectionListener
import app.market.model.AllSource
import ui.showSoftBanDialogForFragment
import app.util.DialogUtils
import app.util.findChildFragment
import app.util.navigateFragmentDestination

public class FavoritesWizardFragment :
    ViewModelScreen<ViewState, ViewEvent>(R.layout.fragment_favorites_wizard, R.id.fragment_favorites_wizard, true),
    FavoriteSelectionListener {

    private val args: FavoritesWizardFragmentArgs by navArgs()

    /**
     * Koin builds the presenter with the embedded flag, so the arguments must already be set when
     * viewModel is first read.
     */
    override val viewModel: FavoritesWizardPresenter by viewModel {
        parametersOf(args.isEmbeddedScreen)
    }

    /**
     * Declares the listener type expected from the host; the callbacks getter casts to this same
     * type.
     */
    override val listenerClass: KClass<*> = FilterHolderCallbacks::class

    /**
     * This is a nullable cast. A null listener yields null, so every callbacks?. call is skipped,
     * but a non-null listener of another type throws ClassCastException.
     */
    private val callbacks: FilterHolderCallbacks?
        get() = listener as FilterHolderCallbacks?

    private val source: Source
        get() = args.source ?: AllSource

    /**
     * Only the standalone NavigateToSourceEvent branch reads this, so missing arguments open the
     * exchange wizard on USER_ITEMS.
     */
    private val exchangeScreenType: ExchangeWizardScreenType
        get() = args.exchangeScreenType ?: ExchangeWizardScreenType.USER_ITEMS

    /**
     * The binding exists only while the view does, so action-bar access must stay between
     * onViewCreated and onDestroyView.
     */
    private val binding: FragmentFavoritesWizardBinding by viewBinding(FragmentFavoritesWizardBinding::bind)

    /**
     * Resolved once and cached. A null first result stays null, and every exchangeView?. call then
     * does nothing.
     */
    private val exchangeView: ExchangeView? by lazy { resolveViewModel(ExchangeView::class) as ExchangeView? }

    /**
     * Looks up whatever the onCreate transaction placed in the container; the two
     * FavoriteSelectionListener overrides depend on it.
     */
    private fun currentChildFragment(): Fragment? {
        return findChildFragment(R.id.fragment_favorites_wizard_container)
    }

    /**
     * Called only from handleStateTransition, and only when the image id differs from the previous
     * state.
     */
    private fun updateGameFilterImage(state: FavoritesWizardViewState) {
        val actionBar = binding.actionBar
        // A null id clears the image that is already shown.
        state.gameFilterImageResId?.let { imageResId ->
            actionBar.gameFilterImageView.setImageResource(imageResId)
        } ?: actionBar.gameFilterImageView.setImageDrawable(null)
    }

    private fun handleEmbeddedEvent(event: NavigationEvent) {
        // OpenFilters selects and ShowSearch deselects the filter holder; history, reset,
        // item-menu and clear events go to an ItemListHolder; visibility, toggle and content
        // events drive exchangeView. When the listener does not implement the needed interface,
        // the event is dropped. NavigateBack, Buy and Close are handled only in standalone mode.
        when (event) {
            is OpenFiltersEvent -> callbacks?.selectFilterHolder(event.filtersHolderType)
            is ShowSearchEvent -> callbacks?.deselectFilterHolder(event.filtersHolderType)
            is SignInEvent -> (listener as? AuthNavigator)?.openSignIn(event.signInProvider)
            is OpenUrlEvent -> callbacks?.openUrl(event.url)
            is ShowItemMenuEvent -> (listener as? ItemListHolder)?.openItemFilter(event.item, event.holderType)
            is ApplyHistoryOptionsEvent -> (listener as? ItemListHolder)?.openHistory(event.options)
            is ResetFiltersEvent -> (listener as? ItemListHolder)?.openSearch()
            is SetVisibleEvent -> exchangeView?.setRefreshing(event.visible)
            is ToggleEnabledEvent -> exchangeView?.setInteractive(event.enabled)
            is ShowContentWithOptionsEvent -> exchangeView?.showOffer(
                event.contentType,
                event.contentId,
                event.headerShown,
                event.footerShown,
                event.animated
            )
            is ShowFloatingMenuItemEvent -> exchangeView?.showDialog(event.contentType, event.floatingMenuItem)
            is ShowContentTypeEvent -> exchangeView?.showItem(event.contentType, event.animate)
            is NavigateToSourceEvent -> (listener as? ExchangeWizardViewModel)?.openSourceNavigation(event.source)
            is ClearHistoryEvent -> (listener as? ItemListHolder)?.openMarket()
            is NavigateBackEvent, is BuyEvent, CloseEvent -> {
            }
        }
    }

    private fun handleStandaloneEvent(event: NavigationEvent) {
        // ShowSearch and the five exchangeView-only events have no effect here, because no
        // ExchangeView screen is shown in standalone mode.
        when (event) {
            is OpenFiltersEvent -> {
                val action = FavoritesWizardActions.toFilters(event.filtersHolderType)
                navigateFragmentDestination(action)
            }
            is ShowSearchEvent -> {
            }
            is SignInEvent -> {
                // The provider is wrapped in a SignIn screen type, so external login opens in its
                // sign-in mode.
                val action = FavoritesWizardActions.toExternalLogin(ExternalLoginScreenType.SignIn(event.signInProvider))
                navigateFragmentDestination(action)
            }
            is OpenUrlEvent -> {
                // requireContext throws if the fragment is detached when the event arrives.
                val ctx = requireContext()
                DialogUtils.openUrl(ctx, event.url)
            }
            is ShowItemMenuEvent -> {
                val action = FavoritesWizardActions.toItem(event.item, event.holderType)
                navigateFragmentDestination(action)
            }
            is ApplyHistoryOptionsEvent -> {
                val action = FavoritesWizardActions.toTransactionsHistory(TransactionsScreen.HISTORY, event.options)
                navigateFragmentDestination(action)
            }
            is ResetFiltersEvent -> {
                // Unlike ApplyHistoryOptionsEvent, this opens the P2P transactions screen and
                // passes no options.
                val action = FavoritesWizardActions.toTransactionsHistory(TransactionsScreen.P2P_TRANSACTIONS)
                navigateFragmentDestination(action)
            }
            is SetVisibleEvent, is ToggleEnabledEvent, is ShowContentWithOptionsEvent,
            is ShowFloatingMenuItemEvent, is ShowContentTypeEvent -> {
            }
            is NavigateToSourceEvent -> {
                // Opens the wizard as a non-initial, non-embedded step and passes on this screen's
                // bottom-padding flag.
                val action = FavoritesWizardActions.toExchangeWizard(
                    screenType = exchangeScreenType,
                    isInitialStep = false,
                    isEmbeddedScreen = false,
                    source = event.source,
                    isBottomNavigationPaddingEnabled = args.isBottomNavigationPaddingEnabled
                )
                navigateFragmentDestination(action)
            }
            is BuyEvent -> {
                val action = FavoritesWizardActions.toBuy(ItemSelectionType.ALL, event.source)
                navigateFragmentDestination(action)
            }
            is ClearHistoryEvent -> {
                // Uses a graph-level direction to reach home, passing the market destination name
                // as a string.
                navigateFragmentDestination(AppGraphDirections.toHome("navigation_destination_market_all_items"))
            }
            is NavigateBackEvent -> {
                findNavController().popBackStack()
            }
            CloseEvent -> {
                // CloseEvent is matched as an object, not with is, and shows the soft-ban dialog
                // instead of closing.
                showSoftBanDialogForFragment()
            }
        }
    }

    private fun bindActionBar() {
        val ab = binding.actionBar
        val gameFilterBtn = ab.gameFilterImageView
        // This visibility and the one on imgBtn are opposite, so exactly one of the two buttons
        // shows for any value of the flag.
        gameFilterBtn.visibility = if (args.isEmbeddedScreen) View.VISIBLE else View.GONE
        // Clicks only call the presenter; any navigation follows later through the events it
        // emits.
        gameFilterBtn.setOnClickListener {
            viewModel.openItemSearch()
        }
        val imgBtn = ab.imageButtonView
        imgBtn.visibility = if (!args.isEmbeddedScreen) View.VISIBLE else View.GONE
        imgBtn.setOnClickListener {
            viewModel.showFavoritesWizard()
        }
        ab.searchButtonView.setOnClickListener {
            viewModel.notifyFilters()
        }
        ab.actionButtonView.setOnClickListener {
            viewModel.openFilters()
        }
    }

    /**
     * Lazy keeps one instance, so removeListener in onDestroyView gets the same object that
     * addListener got in onViewCreated.
     */
    private val actionListener: ExchangeView.ActionListener by lazy {
        object : ExchangeView.ActionListener {
            override fun onAction(event: ScreenDestination) {
                viewModel.onFilterEvent(event)
            }
        }
    }

    // Embedded screens hand events to the host listener; standalone screens navigate themselves.
    protected fun dispatchEvent(event: NavigationEvent) {
        if (args.isEmbeddedScreen) {
            handleEmbeddedEvent(event)
        } else {
            handleStandaloneEvent(event)
        }
    }

    /**
     * On the first state oldState is null, so the null-safe read gives null. A new id of 7 then
     * counts as a change and is applied, while a null id does not, and the image stays as
     * inflated.
     */
    protected fun handleStateTransition(oldState: FavoritesWizardViewState?, newState: FavoritesWizardViewState) {
        val gameFilterChanged = oldState?.gameFilterImageResId != newState.gameFilterImageResId
        if (gameFilterChanged) {
            updateGameFilterImage(newState)
        }
    }

    override fun handleEvent(event: ViewEvent) {
        // The cast is unchecked, so any event that is not a NavigationEvent throws
        // ClassCastException here.
        event as NavigationEvent
        dispatchEvent(event)
    }

    override fun onStateTransition(prevState: ViewState?, currentState: ViewState) {
        // Only the previous state may be null; a current state of any other type throws.
        val oldState = prevState as FavoritesWizardViewState?
        val newState = currentState as FavoritesWizardViewState
        handleStateTransition(oldState, newState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child fragment manager restores the child itself, so it is only
        // added here on a fresh start and the restored child is not replaced.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                replace(
                    R.id.fragment_favorites_wizard_container,
                    FragmentHost.newInstance(ParcelableMarketSection.FavoritesParcel(source), args.isBottomNavigationPaddingEnabled)
                )
                commit()
            }
            // Runs the commit at once, so currentChildFragment finds the child before onCreate
            // returns.
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener in onViewCreated, so a recreated view never leaves a second
        // listener registered.
        exchangeView?.removeListener(actionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exchangeView?.addListener(actionListener)
        bindActionBar()
    }

    override fun onItemRemoved(id: String) {
        // When the child does not implement FavoriteSelectionListener, or the container is empty,
        // the removal is ignored.
        when (val child = currentChildFragment() as? FavoriteSelectionListener) {
            null -> {}
            else -> child.onItemRemoved(id)
        }
    }

    override fun onAction(id: String, actionId: String) {
        // Forwarded the same way as onItemRemoved and dropped under the same conditions.
        when (val child = currentChildFragment() as? FavoriteSelectionListener) {
            null -> {}
            else -> child.onAction(id, actionId)
        }
    }

    /**
     * Builds the fragment without navigation, for hosts that add it directly.
     */
    public companion object Factory {
        public fun newInstance(
            isBottomNavigationPaddingEnabled: Boolean,
            isEmbeddedScreen: Boolean,
            source: Source
        ): FavoritesWizardFragment {
            val result = FavoritesWizardFragment()
            // The keys are plain strings and must match the names FavoritesWizardFragmentArgs
            // reads. exchangeScreenType is stored as null, so the USER_ITEMS default applies.
            result.arguments = bundleOf(
                "isBottomNavigationPaddingEnabled" to isBottomNavigationPaddingEnabled,
                "isEmbeddedScreen" to isEmbeddedScreen,
                "source" to source,
                "exchangeScreenType" to null
            )
            return result
        }
    }
}
