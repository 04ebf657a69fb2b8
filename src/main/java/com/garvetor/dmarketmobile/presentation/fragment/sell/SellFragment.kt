/*
 * Hosts the sell flow: the view model sends navigation events and view states, and this fragment
 * turns them into child screens in its container, action-bar updates, dialogs, URLs and
 * navigation-graph moves. Each child screen is tagged and back-stacked under its SellStatus name.
 * That tag is how the view model learns which screen has resumed and which screen a system back
 * press belongs to. Screen swaps are posted to the main looper and dropped if the fragment is
 * detached, its state is saved, or that screen is already current. Fragment results go to the view
 * model unchanged.
 */
package com.garvetor.dmarketmobile.presentation.fragment.sell

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentSellBinding
import com.garvetor.dmarketmobile.presentation.fragment.onboarding.p2p.market.P2POnboardingMarketScreenType
import app.mvi2.ViewModelFragment
import fragmentnav.FragmentNavigationHelper
import balance.BalanceNavigator
import extensions.findListener
import balance.BalanceView
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import feature.processing.ProcessingFragment
import feature.processing.ProcessingType
import trade.progress.TradeProgressFragment
import com.garvetor.dmarketmobile.R
import app.result.ResultFragment
import app.result.TradeResult
import app.sell.action.SellBatchFragment
import app.deposit.SellItemsFragment
import app.sell.SellCloseRoute
import app.sell.SellListRoute
import app.sell.OpenFilterEvent
import app.sell.SellInfoRoute
import app.sell.SellFragmentArgs
import app.sell.SellFragmentRoute
import app.sell.SellNavigation
import app.sell.SellScreenTypeRoute
import app.sell.SellViewModel
import app.sell.SellViewState
import app.sell.RalvaViaRoute
import app.sell.UrlRoute
import sell.SellTypePickerFragment
import trade.timer.FlowType
import trade.timer.TradeTimerFragment
import tradeurl.ErrorScreenFactory
import tradeurl.ErrorSource
import app.util.DialogUtils
import app.util.bindText
import app.util.findChildFragment
import app.util.getArg
import app.util.navigateFragmentDestination

class SellFragment : ViewModelFragment<SellViewState, SellNavigation>(R.layout.fragment_sell, R.id.sellFragment, true), BalanceView {

    private val args: SellFragmentArgs by navArgs()
    /**
     * The view model gets args.type and args.itemSelectionType as Koin parameters, so the
     * navigation arguments must be readable the first time viewModel is touched.
     */
    override val viewModel: SellViewModel by viewModel { parametersOf(args.type, args.itemSelectionType) }
    /**
     * Binds requireView, so it is only usable while the view exists; renderState and commitScreen
     * both depend on that.
     */
    private val binding: FragmentSellBinding by viewBinding { fragment: Fragment ->
        FragmentSellBinding.bind(fragment.requireView())
    }
    /**
     * Resolved once, on first use in openScreen; a null result makes openScreen fall back to
     * navigating back. NONE skips locking, so access must stay on one thread.
     */
    private val router: BalanceNavigator? by lazy(LazyThreadSafetyMode.NONE) { findListener(BalanceNavigator::class) }
    /**
     * Main-looper handler used only to defer screen commits in showScreen.
     */
    private val handler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /**
     * Maps each SellNavigation event to one UI action: child screen swap, URL, graph destination,
     * picker dialog, or leaving the flow.
     */
    override fun handleEvent(event: SellNavigation) {
        when (event) {
            is SellFragmentRoute -> showScreen(event.screen, event.bundle, event.clearBackStack)

            is UrlRoute -> context?.let { DialogUtils.openUrl(it, event.url) }

            is SellListRoute -> openScreen(event.screen)

            is OpenFilterEvent -> navigateFragmentDestination(SellNavActions.defaultAction)

            is RalvaViaRoute ->
                navigateFragmentDestination(SellNavActions.toRalvaVia(event.screenParams))

            is SellInfoRoute ->
                navigateFragmentDestination(SellNavActions.toP2pMarketOnboarding(P2POnboardingMarketScreenType.SELL))

            is SellScreenTypeRoute ->
                    SellTypePickerFragment.newInstance(event.selectedSeenType)
                            .show(childFragmentManager, "FM_SELL_TYPE_PICKER_DIALOG")

            is SellCloseRoute -> FragmentNavigationHelper(this).navigateBack()
        }
    }

    /**
     * oldState is unused; every render reapplies back-button visibility, the title click handler,
     * title text and balance from newState.
     */
    override fun renderState(oldState: SellViewState?, newState: SellViewState) {
        binding.actionBar.apply {
            setImageButtonViewVisibility(newState.isBackButtonVisible)
            with(titleView) {
                if (newState.isTitleClickable) {
                    // A clickable title routes to viewModel.openSellFragment through
                    // onTitleClicked.
                    setOnClickListener(::onTitleClicked)
                } else {
                    setOnClickListener(null)
                }
                bindText(newState.titleTextViewState)
            }
            setBalance(newState.balance)
        }
    }

    override fun onResult(requestKey: Int, bundle: Bundle) {
        viewModel.onFragmentResult(requestKey, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Non-recursive, so only direct children of childFragmentManager are seen. Fragments whose
        // tag does not parse as a SellStatus give null and are not reported.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                f.tag?.let { SellStatus.fromValueOrNull(it) }?.let(viewModel::onScreenChanged)
            }
        }, /* recursive = */ false)
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val screen = findCurrentScreenFragment()?.tag?.let(SellStatus.Companion::fromValueOrNull)
            if (screen != null) {
                viewModel.onSystemBackPressed(screen)
            } else {
                // Let the next registered handler process the back press
                this.isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                // Re-enabled at once so the next back press while a sell screen is shown reaches
                // this callback again. Disabling first stops the re-dispatched press from landing
                // here and looping.
                this.isEnabled = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.imageButtonView.setOnClickListener(::onImageButtonClicked)
    }

    private fun showScreen(screen: SellStatus, bundle: Bundle?, clearBackStack: Boolean) {
        // Posting runs the commit after the current message finishes, not inside event handling.
        // By then the fragment may be detached, which commitScreen rechecks.
        handler.post { commitScreen(screen, bundle, clearBackStack) }
    }

    private fun commitScreen(screen: SellStatus, bundle: Bundle?, clearBackStack: Boolean) {
        if (!isAdded) {
            return
        }

        val currentScreenFragment = findCurrentScreenFragment()
        // Skips a swap to the screen already shown, and any commit after state is saved, since a
        // commit then would throw.
        if (currentScreenFragment?.tag == screen.name ||
            isStateSaved ||
            childFragmentManager.isStateSaved
        ) {
            return
        }

        // With clearBackStack false the stack is popped down to the named entry, keeping it. With
        // true the entry itself is popped too. The call returns false and pops nothing when no
        // entry has that name.
        val isBackStackContainsScreen: Boolean =
            childFragmentManager.popBackStackImmediate(screen.name, if (clearBackStack) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0)
        // Example: stack is ITEMS_MANAGE, DEPOSIT_TIMER and ITEMS_MANAGE is requested. Without
        // clearing, the pop reveals the existing ITEMS_MANAGE and the method stops. With clearing,
        // both entries go and a fresh ITEMS_MANAGE is added below.
        if (isBackStackContainsScreen && !clearBackStack) {
            return
        }

        // Only the ITEMS_CREATE screen shows a flat action bar; every other screen gets the
        // dimension-resource elevation.
        if (screen == SellStatus.ITEMS_CREATE) {
            binding.actionBar.elevation = 0f
        } else {
            binding.actionBar.elevation = resources.getDimension(R.dimen.action_bar_elevation)
        }

        // The when is exhaustive over SellStatus, so a new status will not compile without a
        // branch here. bundle may be null; the ?. reads then pass null title arrays.
        val screenFragment: Fragment =
            when (screen) {
                SellStatus.ITEMS_CREATE -> SellBatchFragment.newInstance(
                    preferredSellItemsScreenType = bundle.getArg(SELL_TYPE_ARG),
                    itemSelectionType = bundle.getArg(ITEM_SELECTION_TYPE_ARG)
                )

                SellStatus.ITEMS_MANAGE -> SellItemsFragment.newInstance(
                    type = bundle.getArg(SELL_TYPE_ARG),
                    itemSelectionType = bundle.getArg(ITEM_SELECTION_TYPE_ARG)
                )

                SellStatus.DEPOSIT_TIMER ->
                    TradeTimerFragment.newInstance(FlowType.SELL_FLOW)

                SellStatus.DEPOSIT_TRADE_URL ->
                    ErrorScreenFactory.newInstance(
                        type = ErrorSource.SELL,
                        errorCode = bundle.getArg<String?>(ERROR_CODE_ARG)
                    )

                SellStatus.DEPOSIT_PROGRESS -> TradeProgressFragment.newInstance()

                SellStatus.PROCESSING_PUT ->
                    ProcessingFragment.newInstance(ProcessingType.PUT_ON_SALE)
                SellStatus.PROCESSING_SELL ->
                    ProcessingFragment.newInstance(ProcessingType.SELL)
                SellStatus.PROCESSING_DEPOSIT ->
                    ProcessingFragment.newInstance(ProcessingType.TRADE_CREATION)

                SellStatus.DEPOSIT_FAIL ->
                    ResultFragment.newInstance(type = TradeResult.SellDepositFail)
                SellStatus.DEPOSIT_DECLINED ->
                    ResultFragment.newInstance(type = TradeResult.SellDepositDeclined)
                // Only the counter-offer, network-issue, private-inventory and price-changed
                // results get title text plus colour and font ids. Price-not-available gets text
                // alone.
                SellStatus.DEPOSIT_COUNTER_OFFER ->
                    ResultFragment.newInstance(
                        type = TradeResult.SellDepositCounterOffer,
                        titleParameters = bundle?.getStringArray(TITLE_PARAMETERS_ARG),
                        titleParametersColorIds = bundle?.getIntArray(TITLE_PARAMETER_COLOR_IDS_ARG),
                        titleParametersFontIds = bundle?.getIntArray(TITLE_PARAMETER_FONT_IDS_ARG)
                    )
                SellStatus.DEPOSIT_TIMEOUT ->
                    ResultFragment.newInstance(type = TradeResult.SellDepositTimeout)
                SellStatus.DEPOSIT_NETWORK_ISSUE ->
                    ResultFragment.newInstance(
                        type = TradeResult.SellDepositNetworkIssue,
                        titleParameters = bundle?.getStringArray(TITLE_PARAMETERS_ARG),
                        titleParametersColorIds = bundle?.getIntArray(TITLE_PARAMETER_COLOR_IDS_ARG),
                        titleParametersFontIds = bundle?.getIntArray(TITLE_PARAMETER_FONT_IDS_ARG)
                    )
                SellStatus.DEPOSIT_PRIVATE_INVENTORY ->
                    ResultFragment.newInstance(
                        type = TradeResult.SellDepositPrivateInventory,
                        titleParameters = bundle?.getStringArray(TITLE_PARAMETERS_ARG),
                        titleParametersColorIds = bundle?.getIntArray(TITLE_PARAMETER_COLOR_IDS_ARG),
                        titleParametersFontIds = bundle?.getIntArray(TITLE_PARAMETER_FONT_IDS_ARG)
                    )
                SellStatus.DEPOSIT_CREATION_FAIL ->
                    ResultFragment.newInstance(type = TradeResult.SellDepositCreationFail)

                SellStatus.INSTANT_PRICE_NOT_AVAILABLE ->
                    ResultFragment.newInstance(
                        type = TradeResult.SellInstantPriceNotAvailable,
                        titleParameters = bundle?.getStringArray(TITLE_PARAMETERS_ARG)
                    )
                SellStatus.INSTANT_PRICE_CHANGED ->
                    ResultFragment.newInstance(
                        type = TradeResult.SellInstantPriceChanged,
                        titleParameters = bundle?.getStringArray(TITLE_PARAMETERS_ARG),
                        titleParametersColorIds = bundle?.getIntArray(TITLE_PARAMETER_COLOR_IDS_ARG),
                        titleParametersFontIds = bundle?.getIntArray(TITLE_PARAMETER_FONT_IDS_ARG)
                    )
                SellStatus.INSTANT_FAIL ->
                    ResultFragment.newInstance(type = TradeResult.SellInstantFail)
                SellStatus.INSTANT_SUCCESS ->
                    ResultFragment.newInstance(type = TradeResult.SellInstantSuccess)
                SellStatus.PUT_SUCCESS ->
                    ResultFragment.newInstance(type = TradeResult.SellPutSuccess)
                SellStatus.SUCCESS ->
                    ResultFragment.newInstance(type = TradeResult.SellSuccess)
                SellStatus.FAIL ->
                    ResultFragment.newInstance(type = TradeResult.SellFail)

                SellStatus.HYBRID_PUT_SUCCESS ->
                    ResultFragment.newInstance(type = TradeResult.SellHybridPutSuccess)
                SellStatus.HYBRID_SUCCESS ->
                    ResultFragment.newInstance(type = TradeResult.SellHybridSuccess)

                SellStatus.P2P_SUCCESS ->
                    ResultFragment.newInstance(type = TradeResult.SellP2pSuccess)
            }

        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // The same screen.name is the fragment tag and the back-stack name. Tag lookups in
            // commitScreen and the callbacks, and popBackStackImmediate by name, rely on that.
            replace(R.id.fragmentContainer, screenFragment, screen.name)
            addToBackStack(screen.name)
            commit()
            // Runs the commit now, so findCurrentScreenFragment and the next posted commit already
            // see the new screen.
            childFragmentManager.executePendingTransactions()
        }
    }

    private fun onTitleClicked(view: View) = viewModel.openSellFragment()

    private fun onImageButtonClicked(view: View) = viewModel.closeSellFlow()

    /**
     * Re-enters the sellFragment destination carrying the target screen. With no screen or no
     * BalanceNavigator listener it leaves instead.
     */
    private fun openScreen(screen: String?) {
        val navigator = router
        if (screen != null && navigator != null) {
            navigator.navigate(R.id.sellFragment, bundleOf(GO_TO_SCREEN_KEY to screen))
        } else {
            FragmentNavigationHelper(this).navigateBack()
        }
    }

    /**
     * The current screen is whatever fragment findChildFragment returns for the container; its tag
     * is read as a SellStatus name.
     */
    private fun findCurrentScreenFragment(): Fragment? =
        findChildFragment(R.id.fragmentContainer)

    companion object {
        // Bundle keys shared with the view model's screen arguments; SELL_TYPE_ARG is stored under
        // "screen_type".
        private const val GO_TO_SCREEN_KEY = "go_to_screen"
        private const val ERROR_CODE_ARG = "error_code"
        private const val TITLE_PARAMETERS_ARG = "title_parameters"
        private const val TITLE_PARAMETER_COLOR_IDS_ARG = "title_parameter_color_ids"
        private const val TITLE_PARAMETER_FONT_IDS_ARG = "title_parameter_font_ids"
        private const val SELL_TYPE_ARG = "screen_type"
        private const val ITEM_SELECTION_TYPE_ARG = "item_selection_type"
    }
}
