/*
 * Hosts one LoginRestrictionScreen at a time in a child container and routes NavigationEvent
 * values to whatever acts on them. newInstance stores the screen and a padding flag in the
 * arguments. The presenter is built from that screen, and showScreen passes the flag to every
 * child except MyItemsFragment. Screen events swap the child fragment. Other events go to the
 * NavigationView obtained from listener, to an ExchangeView resolved once, or to MarketRouter or
 * HomeNavigation. Actions from the ExchangeView flow back into the presenter through a listener
 * that is attached only while the view exists.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import app.history.state.MyItemsFragment
import app.home.ExchangeView
import app.home.ScreenDestination
import app.mvi2.ViewModelScreen
import app.mvi2.ViewState
import com.garvetor.dmarketmobile.R
import app.mvi2.resolveViewModel
import navigation.HomeNavigation
import app.market.MarketRouter
import app.util.getArgument
import app.util.getBooleanArgument
import auth2.AuthResult
import auth2.LoggedOutActionFragment
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardFragment
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import com.garvetor.dmarketmobile.presentation.fragment.favorites_wizard.FavoritesWizardFragment
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass

/**
 * The layout must contain R.id.fragment_container, since showScreen replaces its child there;
 * transitionEnabled is handed to the ViewModelScreen base.
 */
class LoginRestrictionFragment : ViewModelScreen<ViewState, NavigationEvent>(
    R.layout.fragment_login_restriction,
    transitionEnabled = true
) {

    companion object {

        /**
         * Both keys must match the strings read by the viewModel parameters and by
         * isBottomNavigationPaddingEnabled; the screen goes in as a Parcelable, so it is kept in
         * the fragment arguments across recreation.
         */
        fun newInstance(
            loginRestrictionScreen: LoginRestrictionScreen,
            bottomNavigationPaddingEnabled: Boolean
        ): LoginRestrictionFragment = LoginRestrictionFragment().apply {
            arguments = bundleOf(
                "ARG_LOGIN_RESTRICTION_SCREEN" to loginRestrictionScreen,
                "isBottomNavigationPaddingEnabled" to bottomNavigationPaddingEnabled
            )
        }
    }

    /**
     * Koin creates the presenter lazily with the screen from the arguments as its parameter, so
     * requireArguments() throws if the fragment was built without arguments.
     */
    override val viewModel: NavigationPresenter by viewModel {
        parametersOf(requireArguments().getArgument<LoginRestrictionScreen>("ARG_LOGIN_RESTRICTION_SCREEN"))
    }

    override val viewModelClass: KClass<NavigationView> = NavigationView::class

    /**
     * Casts listener to a nullable NavigationView, so every event routed through it silently does
     * nothing while listener is null.
     */
    private fun getViewModel(): NavigationView? = listener as NavigationView?

    private val contentNavigator: ExchangeView? by lazy { resolveViewModel(ExchangeView::class) as ExchangeView? }

    /**
     * Created once and reused, so the same instance is passed to addListener in onViewCreated and
     * to removeListener in onDestroyView; each ScreenDestination from the ExchangeView is handed
     * to the presenter's dispatchEvent.
     */
    private val navigatorListener: ExchangeView.ActionListener by lazy {
        object : ExchangeView.ActionListener {
            override fun onAction(event: ScreenDestination) {
                viewModel.dispatchEvent(event)
            }
        }
    }

    /**
     * Read from the arguments on every access rather than cached.
     */
    private val isBottomNavigationPaddingEnabled: Boolean
        get() = arguments.getBooleanArgument("isBottomNavigationPaddingEnabled")

    //region ViewModel
    override fun onStateTransition(oldState: ViewState?, newState: ViewState) = Unit

    /**
     * Each event goes either to getViewModel() or to contentNavigator; when that target is null the event
     * is dropped without error.
     */
    override fun handleEvent(event: NavigationEvent) {
        // ScreenNavigation is handled here by showScreen, while MarketRouter and HomeNavigation
        // are resolved again on each such event instead of being cached like contentNavigator.
        when (event) {
            is ScreenNavigation -> showScreen(event.screen, event.arguments)
            is FilterHolderEvent -> getViewModel()?.selectFilterHolder(event.filtersHolderType)
            is FilterHolderTypeEvent -> (resolveViewModel(MarketRouter::class) as MarketRouter?)?.updateGameFilters(
                event.filtersHolderType
            )
            is ExchangeWizardEvent -> (resolveViewModel(HomeNavigation::class) as HomeNavigation?)?.openExchangeWizardScreen(
                event.screenType,
                event.source
            )
            is NavigateToEmailVerificationEvent -> getViewModel()?.showEmailVerification(
                event.screenType,
                event.email
            )
            is NavigateToTwoFAVerificationEvent -> getViewModel()?.showTwoFaVerification(
                event.signInProvider,
                event.email,
                event.resultHash
            )
            is HistoryEventNavigation -> (resolveViewModel(HomeNavigation::class) as HomeNavigation?)?.openHistoryEvent(event.historyEvent)
            is PelroTixNavigation -> getViewModel()?.showTransaction(event.transaction)
            is RalvaViaNavigation -> getViewModel()?.showRalvaVia(event.ralvaViaScreenParams)
            is KycEvent -> getViewModel()?.showKyc(event.kycType)
            // BackEvent, HomeEvent, ProfileEvent and ExchangeWizardExitEvent are matched by
            // equality rather than by a type check, so they match only that single value.
            BackEvent -> getViewModel()?.back()
            is SignInEvent -> getViewModel()?.showSignIn(event.signInProvider)
            is ExternalLoginEvent -> getViewModel()?.openExternalLogin(event.loginType)
            is UrlNavigation -> getViewModel()?.openUrl(event.url)
            is ItemFilterEvent -> getViewModel()?.applyItemFilter(event.item, event.holderType)
            is SearchEvent -> getViewModel()?.openSearch()
            is RestrictionEvent -> getViewModel()?.openRestriction()
            HomeEvent -> getViewModel()?.navigateHome()
            is MarketEvent -> getViewModel()?.openMarket()
            is FavoritesEvent -> getViewModel()?.openFavorites()
            is BalanceEvent -> getViewModel()?.openBalance()
            is DepositEvent -> getViewModel()?.openDeposit()
            is WalletEvent -> getViewModel()?.openWallet()
            is PortfolioEvent -> getViewModel()?.openPortfolio()
            is SettingsEvent -> getViewModel()?.openSettings()
            is HelpEvent -> getViewModel()?.openHelp()
            ProfileEvent -> getViewModel()?.openProfile()
            is NotificationsEvent -> getViewModel()?.openNotifications()
            is HistoryOptionsEvent -> getViewModel()?.openHistory(event.options)
            is OffersEvent -> getViewModel()?.openOffers()
            is TradeEvent -> getViewModel()?.openTrade()
            is ContentTimerNavigation -> contentNavigator?.showOffer(
                event.contentType,
                event.timestamp,
                event.showBadge,
                event.showPrice,
                event.showTimer
            )
            is ContentTypeNavigation -> contentNavigator?.showItem(event.contentType, event.forceRefresh)
            is RefreshingEvent -> contentNavigator?.setRefreshing(event.refreshing)
            is InteractiveEvent -> contentNavigator?.setInteractive(event.interactive)
            is FloatingMenuNavigation -> contentNavigator?.showDialog(event.contentType, event.floatingMenuItem)
            is SourceEvent -> getViewModel()?.openSource(event.source)
            ExchangeWizardExitEvent -> getViewModel()?.closeWizard()
            is ClearItemsEvent -> contentNavigator?.clearItems()
            is SourceNavigationEvent -> getViewModel()?.navigateToSource(event.source)
        }
    }
    //endregion

    //region Fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // contentNavigator is resolved by lazy on first use and kept, including a null result, so
        // an ExchangeView that is missing at that point is never registered later.
        contentNavigator?.addListener(navigatorListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener so the ExchangeView holds no reference to this listener once the
        // view is destroyed.
        contentNavigator?.removeListener(navigatorListener)
    }
    //endregion

    //region Internal
    private fun showScreen(screen: LoginRestrictionScreen, parameters: Bundle?) {
        // Returns early after state is saved, because commit() after onSaveInstanceState throws
        // IllegalStateException; the requested screen is then simply not shown.
        if (isStateSaved || childFragmentManager.isStateSaved) return
        // Skip when the screen is already shown
        val existingFragment = childFragmentManager.findFragmentByTag(screen.toString())
        // The tag is screen.toString(), so screens are compared by their string form:
        // FavoritesScreen with two different sources gives two different tags, while a repeat
        // request for an already added tag is ignored.
        if (existingFragment?.isAdded == true) return
        // The when is exhaustive over the sealed LoginRestrictionScreen, so adding a screen type
        // requires a branch here.
        val fragment = when (screen) {
            // Opens the wizard embedded, as its initial USER_ITEMS step, with
            // Source.ExchangeUserItems.
            LoginRestrictionScreen.ExchangeScreen -> ExchangeWizardFragment.newInstance(
                screenType = ExchangeWizardScreenType.USER_ITEMS,
                isBottomNavigationPaddingEnabled = isBottomNavigationPaddingEnabled,
                isInitialStep = true,
                isEmbeddedScreen = true,
                source = Source.ExchangeUserItems
            )
            // The only child created without the bottom navigation padding flag.
            LoginRestrictionScreen.UserItemsScreen -> MyItemsFragment.newInstance()
            is LoginRestrictionScreen.FavoritesScreen -> FavoritesWizardFragment.newInstance(
                isBottomNavigationPaddingEnabled,
                true,
                screen.source
            )
            LoginRestrictionScreen.TransactionsHistoryScreen -> TransactionsFragment.newInstance(
                isBottomNavigationPaddingEnabled,
                true
            )
            LoginRestrictionScreen.LoggedOutScreen -> LoggedOutActionFragment.newInstance(
                AuthResult.ConfirmResult.DefaultConfirm,
                isBottomNavigationPaddingEnabled
            )
        }
        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // replace removes whatever child is in the container, and the tag lets the check above
            // find this fragment on the next request; commit only schedules the transaction.
            replace(R.id.fragment_container, fragment, screen.toString())
            commit()
        }
    }
    //endregion
}
