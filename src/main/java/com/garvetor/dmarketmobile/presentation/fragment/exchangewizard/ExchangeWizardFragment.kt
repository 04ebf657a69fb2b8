/*
 * Hosts a multi-step exchange flow in a child fragment container, with an action bar and a step
 * indicator drawn from view state. Events from the view model reach handleEvent, which sends them
 * to one of two handlers depending on isEmbeddedScreen. When embedded, the events go to listener
 * callbacks and the resolved ExchangeView; otherwise they become nav-graph destinations. Each step
 * is shown as a child transaction whose tag and back-stack name are the step name, and a child
 * lifecycle callback reports the resumed step back to the presenter. Back presses go through an
 * activity dispatcher callback that is enabled only while the fragment is resumed.
 */
package com.garvetor.dmarketmobile.presentation.fragment.exchangewizard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import balance.BalanceNavigator
import balance.BalanceView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentExchangeWizardBinding
import com.garvetor.dmarketmobile.databinding.ViewActionBarFavoritesBinding
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import app.exchange.ExchangeItemsFragment
import app.home.ExchangeView
import app.home.ScreenDestination
import items.ItemsFragment
import items.ItemsSource
import app.mvi2.ViewModelScreen
import app.navigation2.ActionEvent
import app.navigation2.BackEvent
import app.navigation2.ContentTypeDetails
import app.navigation2.ContentTypeMenu
import app.navigation2.ContentTypeSelected
import app.navigation2.ExchangeWizardAction
import app.navigation2.ExchangeWizardFragmentArgs
import app.navigation2.ExchangeWizardViewModel as ExchangeWizardListener
import app.navigation.events.FilterHolderCallbacks
import app.items.ItemListHolder
import auth2.AuthNavigator
import app.mvi2.resolveViewModel
import app.navigation2.ItemWithFilters
import app.navigation2.NavigateToScreen
import app.navigation2.NavigateToSource
import app.navigation2.OpenFilterSelection
import app.navigation2.OpenFilters
import app.navigation2.RefreshEvent
import app.navigation2.ScreenEvent
import app.navigation2.SignInProviderSelected
import app.navigation2.UsdActionEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.garvetor.dmarketmobile.R
import app.util.findChildFragment
import app.util.navigateFragmentDestination

class ExchangeWizardFragment :
    ViewModelScreen<ExchangeWizardViewState, ExchangeWizardAction>(R.layout.fragment_exchange_wizard, destinationId = R.id.exchangeWizardFragment, transitionEnabled = true),
    BalanceView {

    /**
     * The view-model class is the alias ExchangeWizardListener, while presenter below is the local
     * ExchangeWizardViewModel; the two names refer to different types.
     */
    override val viewModelClass = ExchangeWizardListener::class
    private val args: ExchangeWizardFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentExchangeWizardBinding::bind)

    /**
     * Koin receives the navigation arguments through createScreenParams, so the view model's
     * definition must accept them in that order.
     */
    private val presenter: ExchangeWizardViewModel by viewModel { createScreenParams() }

    override val viewModel: ExchangeWizardViewModel get() = presenter

    /**
     * The cast makes this nullable, so every use is null-safe; when nothing resolves, the embedded
     * realtime events are dropped silently.
     */
    private val realtime by lazy { createRealtime() }

    /**
     * Lazy so that the same instance is added in onViewCreated and removed in onDestroyView;
     * removal with a new instance would not match.
     */
    private val realtimeListener by lazy { createRealtimeListener() }

    private val mainHandler by lazy { createMainHandler() }

    private val balanceNavigator by lazy { createNavigator() }

    /**
     * Built on first access, normally in onResume; registering with this fragment as lifecycle
     * owner ties the callback's removal to the fragment's destruction.
     */
    private val backCallback by lazy { createBackCallback() }

    /**
     * Returns whatever currently sits in the step container; its tag is the step name given in
     * commitScreen.
     */
    private val findScreenFragment get() = findChildFragment(R.id.exchange_wizard_fragment_container)

    private fun renderActionBar(state: ExchangeWizardViewState.ActionBarViewState) {
        with(binding.actionBar) {
            imageButtonView.setVisible(state.backButtonIconResId != null)
            state.backButtonIconResId?.let { imageButtonView.setImageResource(it) }

            gameFilterImageView.setVisible(state.isGameFilterVisible)
            titleView.setText(state.titleResId)
            // Clearing the drawable when no resource id is given keeps the previous game icon from
            // staying visible.
            state.gameFilterImageResId?.let { gameFilterImageView.setImageResource(it) } ?: gameFilterImageView.setImageDrawable(null)

            // The favorites container may be absent from the layout, hence the safe call.
            customLayoutContainerRoot?.setVisible(state.isFavoritesIconVisible)

            setBalance(state.userBalanceValue)

            actionButtonView.setVisible(state.isFiltersIconVisible)

            searchButtonView.setVisible(state.isSearchIconVisible)
        }
    }

    private fun handleViewEvent(event: ExchangeWizardAction) {
        when (event) {
            is NavigateToScreen -> {
                // An embedded wizard shows only the step matching its own screen type and hands
                // any other step to the listener as a wizard of the other type. For example, with
                // screenType USER_ITEMS, a NavigateToScreen for PROCEED calls
                // openExchangeWizard(MARKET_ITEMS, source) instead of showing PROCEED here.
                when (args.screenType) {
                    ExchangeWizardScreenType.USER_ITEMS -> {
                        if (event.screen != ExchangeWizardStep.USER_ITEMS) {
                            (listener as ExchangeWizardListener?)?.openExchangeWizard(ExchangeWizardScreenType.MARKET_ITEMS, args.source)
                        } else {
                            showScreen(event.screen)
                        }
                    }
                    ExchangeWizardScreenType.MARKET_ITEMS -> {
                        if (event.screen != ExchangeWizardStep.MARKET_ITEMS) {
                            (listener as ExchangeWizardListener?)?.openExchangeWizard(ExchangeWizardScreenType.USER_ITEMS, args.source)
                        } else {
                            showScreen(event.screen)
                        }
                    }
                }
            }
            is UsdActionEvent -> {}
            is BackEvent -> {
                val callback = backCallback
                // Disabled for the moment so the dispatcher hands the press on to the next callback.
                try {
                    callback.isEnabled = false
                    // With this callback still enabled, the dispatcher would deliver the press
                    // back to handleBackPressed and so to presenter.onBackClicked again. The
                    // finally block re-enables the callback even if the dispatch throws.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } finally {
                    callback.isEnabled = true
                }
            }
            is OpenFilters -> (listener as? FilterHolderCallbacks)?.selectFilterHolder(event.filtersHolderType)
            is OpenFilterSelection -> (listener as? FilterHolderCallbacks)?.deselectFilterHolder(event.filtersHolderType)
            is ScreenEvent -> {}
            is ItemWithFilters -> (listener as? ItemListHolder)?.openItemFilter(event.item, event.holderType)
            is SignInProviderSelected -> (listener as? AuthNavigator)?.openSignIn(event.signInProvider)
            is RefreshEvent -> realtime?.setRefreshing(event.refreshing)
            is ActionEvent -> realtime?.setInteractive(event.interactive)
            is ContentTypeDetails -> {
                realtime?.showOffer(event.contentType, event.timestamp, event.active, event.selected, event.expanded)
            }
            is ContentTypeMenu -> {
                realtime?.showDialog(event.contentType, event.floatingMenuItem)
            }
            is ContentTypeSelected -> realtime?.showItem(event.contentType, event.enabled)
            is NavigateToSource -> (listener as ExchangeWizardListener?)?.openSourceNavigation(event.source)
        }
    }

    private fun dispatchAction(event: ExchangeWizardAction) {
        // True routes to listener and realtime handling. False or any other value routes to
        // nav-graph destinations.
        when (args.isEmbeddedScreen) {
            true -> handleViewEvent(event)
            else -> handleNavigationEvent(event)
        }
    }

    override fun handleEvent(event: ExchangeWizardAction) {
        dispatchAction(event)
    }

    override fun onStateTransition(oldState: ExchangeWizardViewState?, newState: ExchangeWizardViewState) {
        renderState(oldState, newState)
    }

    /**
     * Results from child destinations are left for the presenter to interpret by destination id.
     */
    override fun onResult(destination: Int, result: Bundle) {
        presenter.onChildDestinationResult(destination, result)
    }

    private fun navigateBack(goToScreen: String?) {
        // Without a BalanceNavigator, goToScreen is ignored and the screen simply goes up. With
        // one, a non-null goToScreen re-navigates to this same destination, carrying it as
        // "go_to_screen".
        when (balanceNavigator) {
            null -> findNavController().navigateUp()
            else -> if (goToScreen == null) {
                findNavController().navigateUp()
            } else {
                balanceNavigator?.navigate(R.id.exchangeWizardFragment, bundleOf("go_to_screen" to goToScreen))
            }
        }
    }

    private fun showScreen(screen: ExchangeWizardStep) {
        // Posting defers the transaction past the current call stack, so the fragment can be
        // detached or have saved its state before commitScreen runs; that function checks for
        // both.
        mainHandler.post { commitScreen(screen) }
    }

    private fun commitScreen(screen: ExchangeWizardStep) {
        if (!isAdded) return

        // The step is skipped when it is already on top, when state has been saved (a commit would
        // throw), or when the child manager is destroyed.
        if (findScreenFragment?.tag != screen.name && !isStateSaved && childFragmentManager.isDestroyed.not()) {
            // Flag 0 pops every entry above the one named after the step and keeps that entry,
            // returning false if no such entry exists. For example, with a back stack of
            // USER_ITEMS, MARKET_ITEMS, PROCEED, showing USER_ITEMS pops PROCEED and MARKET_ITEMS.
            val restored = childFragmentManager.popBackStackImmediate(screen.name, 0)

            if (restored.not()) {
                val fragment = when (screen) {
                    ExchangeWizardStep.USER_ITEMS   -> ItemsFragment.newInstance(ItemsSource.ScreenItems.UserItemsScreen(args.isEmbeddedScreen, args.isInitialStep), args.isBottomNavigationPaddingEnabled)
                    ExchangeWizardStep.MARKET_ITEMS -> ItemsFragment.newInstance(ItemsSource.ScreenItems.DmItemsScreen(args.isEmbeddedScreen, args.isInitialStep), args.isBottomNavigationPaddingEnabled)
                    ExchangeWizardStep.PROCEED      -> ExchangeItemsFragment.newInstance(args.source)
                }

                childFragmentManager.commit {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // The tag must equal screen.name: the check above compares against it, and the
                    // child lifecycle callback maps it back to a step.
                    replace(R.id.exchange_wizard_fragment_container, fragment, screen.name)
                    // The same name lets popBackStackImmediate find this entry when the step is
                    // requested again.
                    addToBackStack(screen.name)
                }

                // Runs the commit now rather than on a later loop, so the container and back stack
                // reflect the new step immediately.
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    private fun renderSteps(oldState: ExchangeWizardViewState.StepsViewState?, newState: ExchangeWizardViewState.StepsViewState) {
        with(binding.stepsView) {
            // The step titles are rebuilt only on the first render or when the title array
            // resource changes; the completed count is applied on every pass.
            if (oldState == null || oldState.titlesResId != newState.titlesResId) {
                this.setSteps(this.resources.getStringArray(newState.titlesResId))
            }

            setCompleted(newState.completedStepsCount)
        }
    }

    override fun renderState(oldState: ExchangeWizardViewState?, newState: ExchangeWizardViewState) {
        // A null oldState (first render) differs from any state, so both parts are drawn once.
        if (oldState?.actionBarViewState != newState.actionBarViewState) {
            renderActionBar(newState.actionBarViewState)
        }

        if (oldState?.stepsViewState != newState.stepsViewState) {
            renderSteps(oldState?.stepsViewState, newState.stepsViewState)
        }
    }

    private fun handleNavigationEvent(event: ExchangeWizardAction) {
        // Used when not embedded. Events that have no destination in the graph are ignored here.
        when (event) {
            is NavigateToScreen        -> showScreen(event.screen)
            is BackEvent               -> navigateBack(event.goToScreen)
            is OpenFilters             -> navigateFragmentDestination(ExchangeWizardDirections.toFilters(event.filtersHolderType))
            is OpenFilterSelection     -> { }
            is UsdActionEvent          -> {
                // A deposit is opened for the event's amount with a fixed context label.
                navigateFragmentDestination(ExchangeWizardDirections.toUsdAction(UsdActionScreenType.Deposit(event.amount, "trade flow")))
            }
            is ScreenEvent             -> navigateFragmentDestination(ExchangeWizardDirections.toExchange(args.source, event.screenName.orEmpty(), event.screenId.orEmpty()))
            is ItemWithFilters         -> navigateFragmentDestination(ExchangeWizardDirections.toItem(event.item, event.holderType))
            is SignInProviderSelected  -> navigateFragmentDestination(ExchangeWizardDirections.toExternalLogin(ExternalLoginScreenType.SignIn(event.signInProvider)))
            is RefreshEvent            -> { }
            is ActionEvent             -> { }
            is ContentTypeDetails      -> { }
            is ContentTypeMenu         -> { }
            is ContentTypeSelected     -> { }
            is NavigateToSource        -> navigateFragmentDestination(ExchangeWizardDirections.toFavoritesWizard(args.screenType, args.source))
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden icons take no space. A null receiver leaves nothing to
     * change.
     */
    private fun View?.setVisible(isVisible: Boolean) {
        this?.let {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * These click handlers only call the presenter; the fragment itself takes no navigation step
     * here.
     */
    private fun onFavoritesClicked(view: View) {
        presenter.openDeposit()
    }

    private fun onActionClicked(view: View) {
        presenter.openMarket()
    }

    private fun onSearchClicked(view: View) {
        presenter.openFilters()
    }

    private fun onFilterClicked(view: View) {
        presenter.openSell()
    }

    private fun onImageButtonClicked(view: View) {
        presenter.navigateBackFromView()
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        // The callback parameter is unused; enabling and disabling happen in onPause, onResume and
        // the embedded BackEvent branch.
        presenter.onBackClicked()
    }

    private fun createMainHandler() = Handler(Looper.getMainLooper())

    private fun createScreenParams() = parametersOf(args.screenType, args.source, args.isInitialStep, args.isEmbeddedScreen)

    private fun createRealtime() = resolveViewModel(ExchangeView::class) as ExchangeView?

    private fun createRealtimeListener(): ExchangeView.ActionListener = object : ExchangeView.ActionListener {
        override fun onAction(event: ScreenDestination) {
            presenter.onEvent(event)
        }
    }

    private fun createNavigator() = resolveViewModel(BalanceNavigator::class) as BalanceNavigator?

    private fun createBackCallback() = requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPressed(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false flag limits this to direct children. Because every step fragment is tagged
        // with its step name, the presenter's current step follows whatever child resumes,
        // including after back-stack pops. Fragments without a tag are skipped.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                f.tag?.let { tag -> presenter.setScreen(ExchangeWizardStep.fromName(tag)) }
            }
        }, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener in onViewCreated so the ExchangeView holds no listener for a
        // destroyed view.
        realtime?.removeListener(realtimeListener)
    }

    override fun onPause() {
        super.onPause()
        // Disabled while not resumed so back presses are not taken by a fragment that is paused or
        // covered.
        backCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.actionBar) {
            imageButtonView.setOnClickListener { onImageButtonClicked(it) }

            gameFilterImageView.setOnClickListener { onFilterClicked(it) }

            customLayoutContainerRoot?.let {
                ViewActionBarFavoritesBinding.bind(it).icon.setOnClickListener { view -> onFavoritesClicked(view) }
            }

            searchButtonView.setOnClickListener { onSearchClicked(it) }

            actionButtonView.setOnClickListener { onActionClicked(it) }
        }

        // Realtime actions from the ExchangeView are forwarded to presenter.onEvent until the view
        // is destroyed.
        realtime?.addListener(realtimeListener)
    }

    companion object Factory {
        /**
         * Builds the fragment outside the nav graph.
         */
        fun newInstance(screenType: ExchangeWizardScreenType, isBottomNavigationPaddingEnabled: Boolean, isInitialStep: Boolean, isEmbeddedScreen: Boolean, source: Source) =
            ExchangeWizardFragment().apply {
                // The keys must match the argument names that ExchangeWizardFragmentArgs reads,
                // since navArgs parses this same bundle; bundleOf throws if screenType or source
                // is not a type a Bundle can store.
                arguments = bundleOf(
                    "screenType" to screenType,
                    "isBottomNavigationPaddingEnabled" to isBottomNavigationPaddingEnabled,
                    "isInitialStep" to isInitialStep,
                    "isEmbeddedScreen" to isEmbeddedScreen,
                    "source" to source
                )
            }
    }
}
