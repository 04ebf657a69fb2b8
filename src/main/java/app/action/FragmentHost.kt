/*
 * While its view exists, this page registers listeners on up to four host objects, and each
 * listener passes its event to a matching dispatch method of ItemsRestrictionViewModel. The view
 * model answers with SectionBase events. handleEvent sends each to the ExchangeAction router when
 * there is one, otherwise to ScreenNavigator, ExchangeWizardActions, the content presenter or the
 * history controller. A ScreenEvent swaps the child fragment in the container. Listeners added in
 * onViewCreated are removed in onDestroyView, so registrations last only as long as the view.
 */
package app.action

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.history.state.FilterHolderEvent
import app.history.state.HistoryController
import app.home.ExchangeView
import app.home.ScreenDestination
import app.market.MarketScreenEvent
import app.market.MarketScreenListener
import app.mvi2.ViewModelScreen
import app.mvi2.ViewState
import app.mvi2.resolveViewModel
import app.navigation.ExchangeAction
import app.navigation.ScreenNavigator
import app.navigation.events.FilterEvent
import app.navigation.events.FilterListenerRegistry
import app.resources3.LayoutIds
import app.util.getArgument
import app.util.getBooleanArgument
import auth2.AuthResult
import auth2.LoggedOutActionFragment
import com.garvetor.dmarketmobile.databinding.FragmentRestrictionBinding
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.SignInProvider
import connectaccount.ConnectAccountFragment
import dorrera.GameMaintenanceFragment
import items.AllItems
import items.DmItems
import items.ExchangeWizardActions
import items.ItemsFragment
import items.ItemsSource
import items.Items
import items.Offers
import items.Targets
import items.P2pItems
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.nonpublicinventory.NonPublicInventoryFragment

/**
 * One page of a market or favourites pager: ItemsRestrictionViewModel decides, from the user and
 * the game of the page's filter holder, which screen the page shows (the section's own screen, or
 * the logged-out, game maintenance, connect Steam or non-public inventory prompt), and this host
 * shows it and passes its requests on to the screen that holds the pager.
 */
class FragmentHost : ViewModelScreen<ViewState, SectionBase>(LayoutIds.fragment_restriction, transitionEnabled = true) {

    companion object {
        /**
         * The argument keys are written by newInstance and read back by the view model factory and
         * the padding property.
         */
        private const val ARG_SECTION = "ARG_MARKET_SECTION"
        private const val ARG_BOTTOM_NAVIGATION_PADDING = "isBottomNavigationPaddingEnabled"

        /**
         * The section and the padding flag are stored in arguments so that both survive the system
         * recreating the fragment.
         */
        fun newInstance(section: ParcelableMarketSection, bottomNavigationPaddingEnabled: Boolean): FragmentHost =
            FragmentHost().apply {
                arguments = bundleOf(
                    ARG_SECTION to section,
                    ARG_BOTTOM_NAVIGATION_PADDING to bottomNavigationPaddingEnabled
                )
            }

        /**
         * Delegates to newInstance with the same arguments.
         */
        fun create(section: ParcelableMarketSection, bottomNavigationPaddingEnabled: Boolean): FragmentHost =
            newInstance(section, bottomNavigationPaddingEnabled)
    }

    /**
     * The view model is created with the page's section, which requireArguments reads;
     * requireArguments throws if the fragment was built without newInstance or create.
     */
    override val viewModel: ItemsRestrictionViewModel by viewModel {
        parametersOf(requireArguments().getArgument<ParcelableMarketSection>(ARG_SECTION))
    }

    override val routerClass: KClass<ExchangeAction> = ExchangeAction::class

    /**
     * Rebinds from the current view on each access, so it works only while the view exists;
     * requireView throws outside that time.
     */
    private val binding: FragmentRestrictionBinding
        get() = FragmentRestrictionBinding.bind(requireView())

    private val isBottomNavigationPaddingEnabled: Boolean
        get() = arguments.getBooleanArgument(ARG_BOTTOM_NAVIGATION_PADDING)

    /**
     * A null router yields null, which lets the elvis fallbacks in handleEvent take over; a
     * non-null router of another type would make this cast throw.
     */
    private val exchangeAction: ExchangeAction?
        get() = router as ExchangeAction?

    /** The page requests of the my-items and favourites pagers, whose hosts are no ExchangeAction. */
    private val screenNavigator by lazy { resolveViewModel(ScreenNavigator::class) as ScreenNavigator? }
    /**
     * Resolved once on first access; it is used only as the last fallback for UrlEvent.
     */
    private val wizardActions by lazy { resolveViewModel(ExchangeWizardActions::class) as ExchangeWizardActions? }

    /** The hosts' objects this page listens to; each is null when the host has none. */
    private val contentPresenter by lazy { resolveViewModel(ExchangeView::class) as ExchangeView? }
    private val screenListener by lazy { resolveViewModel(MarketScreenListener::class) as MarketScreenListener? }
    private val filterListenerRegistry by lazy { resolveViewModel(FilterListenerRegistry::class) as FilterListenerRegistry? }
    /**
     * Each lazy is resolved on first use in onViewCreated, and onDestroyView reuses the same
     * instance, so each listener is removed from the object it was added to.
     */
    private val historyController by lazy { resolveViewModel(HistoryController::class) as HistoryController? }

    /**
     * The listeners are fields created once per fragment, so the instance passed to add is the
     * same one passed to remove.
     */
    private val actionListener = object : ExchangeView.ActionListener {
        override fun onAction(screenDestination: ScreenDestination) {
            viewModel.dispatchRestrictionEvent(screenDestination)
        }
    }

    /**
     * Like the other listeners, it only forwards to one dispatch method of the view model, which
     * decides what the page does next.
     */
    private val marketScreenListener = object : MarketScreenListener.ScreenListener {
        override fun onEvent(event: MarketScreenEvent) {
            viewModel.dispatchTargetEvent(event)
        }
    }

    private val filterListener = object : FilterListenerRegistry.FilterListener {
        override fun onEvent(event: FilterEvent) {
            viewModel.dispatchBalanceEvent(event)
        }
    }

    private val historyListener = object : HistoryController.HistoryListener {
        override fun onEvent(event: FilterHolderEvent) {
            viewModel.dispatchInventoryEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any host object that resolves to null is skipped, so a host without one of them gets no
        // listener on it.
        contentPresenter?.addListener(actionListener)
        screenListener?.addScreenListener(marketScreenListener)
        filterListenerRegistry?.addListener2(filterListener)
        historyController?.addListener3(historyListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registrations in onViewCreated, so a page whose view is destroyed, for
        // example while in the back stack, stops reacting to host events until its view is
        // recreated.
        contentPresenter?.removeListener(actionListener)
        screenListener?.removeScreenListener(marketScreenListener)
        filterListenerRegistry?.removeListener(filterListener)
        historyController?.removeListener2(historyListener)
    }

    override fun handleEvent(event: SectionBase) {
        // In each elvis chain the right side runs whenever the left side is null, which includes a
        // null exchangeAction. For example, a UrlEvent with no ExchangeAction and no
        // ScreenNavigator goes to wizardActions, and if all three are null nothing happens.
        // Refresh and Clear have no fallback.
        when (event) {
            is ScreenEvent -> showSection(event.section, event.arguments)
            is SignInProviderAction -> exchangeAction?.showSignIn(event.signInProvider)
                ?: screenNavigator?.signIn(event.signInProvider)
            is UrlEvent -> exchangeAction?.openUrl(event.url)
                ?: screenNavigator?.openUrl(event.url)
                ?: wizardActions?.openUrl(event.url)
            is ItemFilterEvent -> exchangeAction?.showDialog(event.item, event.holderType)
                ?: screenNavigator?.onItemClick(event.item, event.holderType)
            is ShowHistory -> exchangeAction?.showHistoryOptions(event.options)
                ?: screenNavigator?.applyHistoryOptions(event.options)
            is FeeSource -> exchangeAction?.onSourceSelected(event.source)
                ?: screenNavigator?.selectSource(event.source)
            is Refresh -> exchangeAction?.refreshItems()
            is Clear -> exchangeAction?.hideBottomNav()
            is ContentTypeOptionsEvent -> contentPresenter?.showOffer(
                event.contentType,
                event.marketBestOffer,
                event.newItemId,
                event.hasSteamOffer,
                event.hasMarketOffer
            )
            is ContentTypeFlagEvent -> contentPresenter?.showItem(event.contentType, event.showSteamFee)
            is FloatingMenuEvent -> contentPresenter?.showDialog(event.contentType, event.floatingMenuItem)
            is EnabledToggle -> contentPresenter?.setInteractive(event.isEnabled)
            is VisibleToggle -> contentPresenter?.setRefreshing(event.isVisible)
            is Range -> historyController?.updateRange(event.first, event.second)
        }
    }

    /**
     * Replaces the shown screen unless the same section is already shown.
     */
    private fun showSection(section: MarketSection, arguments: Bundle) {
        // commit() after the state is saved would throw IllegalStateException, so the switch is
        // dropped instead; a later ScreenEvent has to request it again.
        if (isStateSaved || childFragmentManager.isStateSaved) return
        // The tag is the section's string form, and the duplicate check on the next line compares
        // by that tag.
        val tag = section.toString()
        // When the tagged child is already added, nothing is replaced, so repeated ScreenEvents
        // for the same section keep the existing child and its state.
        if (childFragmentManager.findFragmentByTag(tag)?.isAdded == true) return
        val fragment: Fragment = when (section) {
            MarketSection.LoggedOut -> LoggedOutActionFragment.newInstance(
                AuthResult.ConfirmResult.DefaultConfirm,
                isBottomNavigationPaddingEnabled
            )
            // The keys "game" and "filter_holder_type" must match the ones the sender put in the
            // event's bundle.
            MarketSection.GameMaintenance -> GameMaintenanceFragment.newInstance(
                arguments.getArgument<Game>("game"),
                arguments.getArgument<FilterHolderType>("filter_holder_type"),
                isBottomNavigationPaddingEnabled
            )
            MarketSection.ConnectSteam -> ConnectAccountFragment.newInstance(
                SignInProvider.STEAM,
                isBottomNavigationPaddingEnabled
            )
            MarketSection.NonPublicInventory -> NonPublicInventoryFragment.newInstance(isBottomNavigationPaddingEnabled)
            // The market and my-items sections all map to ItemsFragment and differ only in the
            // items source; Favorites alone passes its own value on.
            MarketSection.MarketAllItems -> ItemsFragment.newInstance(AllItems, isBottomNavigationPaddingEnabled)
            MarketSection.MarketDmItems -> ItemsFragment.newInstance(DmItems, isBottomNavigationPaddingEnabled)
            MarketSection.MarketP2PItems -> ItemsFragment.newInstance(P2pItems, isBottomNavigationPaddingEnabled)
            MarketSection.MyItems -> ItemsFragment.newInstance(Items, isBottomNavigationPaddingEnabled)
            MarketSection.Offers -> ItemsFragment.newInstance(Offers, isBottomNavigationPaddingEnabled)
            MarketSection.Targets -> ItemsFragment.newInstance(Targets, isBottomNavigationPaddingEnabled)
            is MarketSection.Favorites -> ItemsFragment.newInstance(ItemsSource.FavoritesItems(section.source), isBottomNavigationPaddingEnabled)
        }
        // replace removes whatever child is in the container and adds the new one with a fade.
        // commit only schedules the transaction, so it runs later on the main thread.
        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            replace(binding.container.id, fragment, tag)
            commit()
        }
    }
}
