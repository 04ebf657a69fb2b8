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
import app.util.appraise.getBooleanArgument
import app.util.appraise.getParcelableArgument
import app.util.lazy.create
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

class LoginRestrictionFragment : ViewModelScreen<ViewState, NavigationEvent, NavigationView>(
    R.layout.y0,
    isNested = true
) {

    companion object {

        fun newInstance(
            loginRestrictionScreen: LoginRestrictionScreen,
            bottomNavigationPaddingEnabled: Boolean
        ): LoginRestrictionFragment = LoginRestrictionFragment().apply {
            // Both keys are read back by screenViewModel and isBottomNavigationPaddingEnabled, so
            // renaming one side alone loses the value.
            arguments = bundleOf(
                "ARG_LOGIN_RESTRICTION_SCREEN" to loginRestrictionScreen,
                "isBottomNavigationPaddingEnabled" to bottomNavigationPaddingEnabled
            )
        }
    }

    override val screenViewModel: LoginRestrictionViewModel by viewModel {
        // The screen comes from the bundle built in newInstance; requireArguments throws when the
        // fragment was created without arguments.
        parametersOf(requireArguments().getParcelableArgument("ARG_LOGIN_RESTRICTION_SCREEN"))
    }

    override val viewModelClass: KClass<NavigationView> = NavigationView::class

    /**
     * Null when no ExchangeView is resolved, and then every navigator call below is skipped.
     */
    private val navigator: ExchangeView? by create { resolveViewModel(ExchangeView::class) }

    /**
     * removeListener must receive the same object that addListener was given, so the listener is
     * held in a property and not built inline.
     */
    private val navigatorListener: ExchangeView.ActionListener by create {
        object : ExchangeView.ActionListener {
            override fun onAction(event: ScreenDestination) {
                screenViewModel.onNavigatorAction(event)
            }
        }
    }

    /**
     * Read from arguments on each access rather than cached; a missing key falls back to whatever
     * getBooleanArgument returns.
     */
    private val isBottomNavigationPaddingEnabled: Boolean
        get() = arguments.getBooleanArgument("isBottomNavigationPaddingEnabled")

    //region ViewModel
    override fun onStateTransition(oldState: ViewState?, newState: ViewState) = Unit

    /**
     * Each event goes either to getViewModel() or to navigator; when that target is null the event
     * is dropped without error.
     */
    override fun handleEvent(event: NavigationEvent) {
        when (event) {
            is ScreenNavigation -> showScreen(event.screen, event.arguments)
            is FilterHolderEvent -> getViewModel()?.selectFilterHolder(event.filtersHolderType)
            is FilterHolderTypeEvent -> getViewModel()?.deselectFilterHolder(
                event.filtersHolderType
            )
            is ExchangeWizardEvent -> getViewModel()?.openExchangeWizard(
                event.screenType,
                event.source
            )
            is ClearErrorsEvent -> getViewModel()?.clearErrors()
            is ShowErrorsEvent -> getViewModel()?.showErrors()
            is EmailErrorEvent -> getViewModel()?.showEmailError(event.message)
            is SubmitEvent -> getViewModel()?.submit()
            EmailFocusEvent -> getViewModel()?.focusEmail()
            PasswordFocusEvent -> getViewModel()?.focusPassword()
            is EmailVerificationEvent -> getViewModel()?.showEmailVerification(
                event.screenType,
                event.email
            )
            ForgotPasswordEvent -> getViewModel()?.forgotPassword()
            CloseEvent -> getViewModel()?.close()
            is TwoFaVerificationNavigation -> getViewModel()?.showTwoFaVerification(
                event.signInProvider,
                event.email,
                event.resultHash
            )
            is HistoryEventNavigation -> getViewModel()?.showHistoryEvent(event.event)
            is PelroTixNavigation -> getViewModel()?.showTransaction(event.transaction)
            is RalvaViaNavigation -> getViewModel()?.showRalvaVia(event.params)
            is LoadMoreEvent -> getViewModel()?.loadMore()
            is RefreshEvent -> getViewModel()?.refresh()
            is KycEvent -> getViewModel()?.showKyc(event.kycType)
            is BackEvent -> getViewModel()?.back()
            is SignInEvent -> getViewModel()?.showSignIn(event.signInProvider)
            is UrlNavigation -> getViewModel()?.openUrl(event.url)
            is ItemFilterEvent -> getViewModel()?.applyItemFilter(event.item, event.holderType)
            is ResetFiltersEvent -> getViewModel()?.resetFilters()
            is OpenSearchEvent -> getViewModel()?.openSearch()
            is SelectItemEvent -> getViewModel()?.selectItem(event.item)
            is ResetEvent -> getViewModel()?.reset()
            is OpenDetailsEvent -> getViewModel()?.openDetails()
            is RetryEvent -> getViewModel()?.retry()
            is ClearSearchEvent -> getViewModel()?.clearSearch()
            is ContentTimerNavigation -> navigator?.showOffer(
                event.contentType,
                event.timestamp,
                event.showBadge,
                event.showPrice,
                event.showTimer
            )
            is ContentTypeNavigation -> navigator?.showItem(event.contentType, event.forceRefresh)
            is RefreshingEvent -> navigator?.setRefreshing(event.refreshing)
            is InteractiveEvent -> navigator?.setInteractive(event.interactive)
            is FloatingMenuNavigation -> navigator?.showDialog(event.contentType, event.floatingMenuItem)
            is SourceEvent -> getViewModel()?.openSource(event.source)
            is CloseWizardEvent -> getViewModel()?.closeWizard()
            is ClearItemsEvent -> navigator?.clearItems()
            is SourceNavigationEvent -> getViewModel()?.navigateToSource(event.source)
        }
    }
    //endregion

    //region Fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view rather than per fragment, so navigator actions stop while the view
        // is destroyed, for example on the back stack.
        navigator?.addListener(navigatorListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addListener in onViewCreated; without it the fragment keeps receiving
        // actions after its view is gone.
        navigator?.removeListener(navigatorListener)
    }
    //endregion

    //region Internal
    private fun showScreen(screen: LoginRestrictionScreen, parameters: Bundle?) {
        // commit() after onSaveInstanceState throws IllegalStateException, so the request is
        // dropped instead. The screen then stays unshown until another ScreenNavigation arrives.
        if (isStateSaved || childFragmentManager.isStateSaved) return
        // Skip when the screen is already shown
        val existingFragment = childFragmentManager.findFragmentByTag(screen.toString())
        // Tags are screen.toString(), so two FavoritesScreen values with different sources count
        // as different screens, and the second replaces the first.
        if (existingFragment?.isAdded == true) return
        val fragment = when (screen) {
            LoginRestrictionScreen.ExchangeScreen -> ExchangeWizardFragment.newInstance(
                screenType = ExchangeWizardScreenType.USER_ITEMS,
                bottomNavigationPaddingEnabled = isBottomNavigationPaddingEnabled,
                isSourceBackgroundVisible = true,
                isItemCardGradientVisible = true,
                source = Source.ExchangeUserItems
            )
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
            // replace removes whatever fragment is in the container, so only one restriction
            // screen is attached at a time.
            replace(R.id.po, fragment, screen.toString())
            commit()
        }
    }
    //endregion
}
