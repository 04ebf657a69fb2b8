/*
 * Hosts a multi-step exchange flow. The view model emits effects, and handleEvent turns them into
 * child-fragment swaps inside exchange_fragment_container, outer navigation, URL opening or
 * closing the flow. renderState draws the action bar and the step indicator. Each child is added
 * with its ExchangeScreen name as both its fragment tag and its back stack name, so the tag can
 * later be parsed back to tell the view model which screen is visible on resume and on system
 * back. Screen swaps are posted to the main looper and re-check the fragment's state before any
 * transaction runs.
 */
package com.garvetor.dmarketmobile.presentation.fragment.exchange

import androidx.navigation.fragment.NavHostFragment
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
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentExchangeBinding
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import exchange.CloseEvent
import exchange.ExchangeEffect
import exchange.ExchangeFragmentArgs
import exchange.ExchangeOpenUrlEffect
import exchange.ExchangeViewModel
import exchange.ExchangeViewState
import exchange.NavigateEffect
import exchange.NavigateToScreenEvent
import exchange.UsdActionEvent
import balance.BalanceNavigator
import balance.BalanceView
import app.mvi2.resolveViewModel
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import feature.processing.ProcessingFragment
import feature.processing.ProcessingType
import trade.progress.TradeProgressFragment
import app.result.ResultFragment
import app.result.TradeResult
import trade.timer.FlowType
import trade.timer.TradeTimerFragment
import tradeurl.ErrorScreenFactory
import tradeurl.ErrorSource
import app.util.findChildFragment
import app.util.navigateFragmentDestination
import util.openUrl

class ExchangeFragment :
    ViewModelFragment<ExchangeViewState, ExchangeEffect>(
        R.layout.fragment_exchange,
        R.id.exchangeFragment,
        true,
    ),
    BalanceView {
    /**
     * Supplies the source and game ids passed to the view model factory below.
     */
    private val args by navArgs<ExchangeFragmentArgs>()

    /**
     * Koin builds the view model with source, user game id and market game id, in that order, so
     * the order must match the parameters its definition expects.
     */
    override val viewModel: ExchangeViewModel by viewModel {
        parametersOf(args.source, args.userGameId, args.marketGameId)
    }

    private val binding: FragmentExchangeBinding by viewBinding(FragmentExchangeBinding::bind)

    /**
     * Resolved on first use without synchronization. A null result is kept as null, and
     * navigateToScreen then falls back to popping the back stack.
     */
    private val router: BalanceNavigator? by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    /**
     * Main-looper handler used by postShowScreen to defer child transactions to a later message.
     */
    private val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /**
     * Forwards a child destination's result to the view model together with the id of the
     * destination it came from.
     */
    override fun onResult(
        destination: Int,
        result: Bundle,
    ) {
        viewModel.onChildResult(destination, result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Watches only direct children, since the recursive flag is false. Whenever one resumes,
        // its tag, which showScreen sets to an ExchangeScreen name, becomes the view model's
        // current screen, and unknown tags parse to FAIL.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(
                    fm: FragmentManager,
                    f: Fragment,
                ) {
                    f.tag?.let { fragmentTag ->
                        viewModel.updateScreenState(ExchangeScreen.parse(fragmentTag))
                    }
                }
            },
            false,
        )

        // Passing this fragment as lifecycle owner keeps the callback active only while the
        // fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPressed(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBar.imageButtonView.setOnClickListener { onCloseClicked(it) }
    }

    private fun findCurrentFragment(): Fragment? {
        return findChildFragment(R.id.exchange_fragment_container)
    }

    /**
     * The back press reaches the view model as the visible child screen, so the view model decides
     * what back means for that screen.
     */
    private fun handleBackPressed(callback: OnBackPressedCallback) {
        val currentFragmentTag = findCurrentFragment()?.tag

        if (currentFragmentTag != null) {
            viewModel.onSystemBack(ExchangeScreen.parse(currentFragmentTag))
        } else {
            // No child screen shown: let the activity handle back without re-entering this callback
            callback.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            // Re-enabled right after the synchronous dispatch, so later back presses reach this
            // fragment again.
            callback.isEnabled = true
        }
    }

    private fun onCloseClicked(view: View) {
        viewModel.onCloseClicked()
    }

    override fun renderState(
        oldState: ExchangeViewState?,
        newState: ExchangeViewState,
    ) {
        with(binding) {
            actionBar.setImageButtonViewVisibility(newState.isBackButtonVisible)
            actionBar.setBalance(newState.balance)

            val stepsView = stepsView
            // Titles are reloaded only when the view's tag differs from the new string-array
            // resource id, and a null id gives an empty step list. The completed count is applied
            // on every render.
            if ((stepsView.tag as? Int) != newState.stepTitlesResourceId) {
                val steps = newState.stepTitlesResourceId?.let { stepsView.resources.getStringArray(it) } ?: emptyArray()
                stepsView.setSteps(steps)
            }
            stepsView.setCompleted(newState.completedStepCount)
        }
    }

    override fun handleEvent(event: ExchangeEffect) {
        when (event) {
            is NavigateEffect -> {
                // Screen changes go through the handler instead of running inline, so the
                // transaction runs after the current event dispatch returns.
                postShowScreen(
                    screenType = event.screen,
                    screenData = event.bundle,
                )
            }

            is ExchangeOpenUrlEffect -> context?.openUrl(event.url)

            is NavigateToScreenEvent -> navigateToScreen(screen = event.destination)

            // Pops this whole exchange flow off the navigation back stack.
            CloseEvent -> NavHostFragment.findNavController(this).popBackStack()

            is UsdActionEvent -> navigateFragmentDestination(ExchangeToUsdActions.createAction(UsdActionScreenType.Deposit(event.amount, "trade flow")))
        }
    }

    private fun postShowScreen(
        screenType: ExchangeScreen,
        screenData: Bundle?,
    ) {
        // The posted block may run after the fragment was detached or its state saved, which is
        // why showScreen checks isAdded and isStateSaved itself.
        mainHandler.post {
            showScreen(screenType, screenData)
        }
    }

    private fun showScreen(
        screenType: ExchangeScreen,
        screenData: Bundle?,
    ) {
        // Yields a new child only when the fragment is added and the requested screen is neither
        // visible nor already in the back stack. Otherwise it yields null and no transaction runs.
        val fragmentToShow =
            if (isAdded) {
                val currentFragment = findCurrentFragment()

                // Order matters here: popBackStackImmediate is reached only after the state-saved
                // and destroyed checks, since it throws once state is saved. With flag 0 it pops
                // the entries above the named one. For example, with the stack PROCESSING_DEPOSIT,
                // DEPOSIT_PROGRESS, DEPOSIT_TIMER, a request for DEPOSIT_PROGRESS pops only
                // DEPOSIT_TIMER and returns true, so the existing fragment is reused.
                if (currentFragment?.tag != screenType.name &&
                    !isStateSaved &&
                    !childFragmentManager.isDestroyed &&
                    !childFragmentManager.popBackStackImmediate(screenType.name, 0)
                ) {
                    when (screenType) {
                        ExchangeScreen.PROCESSING_DEPOSIT -> {
                            ProcessingFragment.newInstance(ProcessingType.TRADE_CREATION)
                        }

                        ExchangeScreen.DEPOSIT_CREATION_FAIL -> {
                            ResultFragment.newInstance(TradeResult.SellDepositCreationFail)
                        }

                        ExchangeScreen.DEPOSIT_PROGRESS -> {
                            TradeProgressFragment.newInstance()
                        }

                        ExchangeScreen.DEPOSIT_TIMER -> {
                            TradeTimerFragment.newInstance(FlowType.EXCHANGE_FLOW)
                        }

                        ExchangeScreen.DEPOSIT_TRADE_URL -> {
                            // The error code is null when the effect carries no bundle or no such
                            // key.
                            ErrorScreenFactory.newInstance(
                                ErrorSource.EXCHANGE,
                                screenData?.getString(ERROR_CODE_KEY),
                            )
                        }

                        ExchangeScreen.DEPOSIT_TIMEOUT -> {
                            ResultFragment.newInstance(TradeResult.SellDepositTimeout)
                        }

                        ExchangeScreen.DEPOSIT_DECLINED -> {
                            ResultFragment.newInstance(TradeResult.SellDepositDeclined)
                        }

                        ExchangeScreen.DEPOSIT_COUNTER_OFFER -> {
                            // Each of the three title arrays is passed as null when it is missing,
                            // and the next two results follow the same pattern.
                            ResultFragment.newInstance(
                                TradeResult.SellDepositCounterOffer,
                                screenData?.getStringArray(TITLE_PARAMETERS_KEY),
                                screenData?.getIntArray(TITLE_PARAMETER_COLOR_IDS_KEY),
                                screenData?.getIntArray(TITLE_PARAMETER_FONT_IDS_KEY),
                            )
                        }

                        ExchangeScreen.DEPOSIT_NETWORK_ISSUE -> {
                            ResultFragment.newInstance(
                                TradeResult.SellDepositNetworkIssue,
                                screenData?.getStringArray(TITLE_PARAMETERS_KEY),
                                screenData?.getIntArray(TITLE_PARAMETER_COLOR_IDS_KEY),
                                screenData?.getIntArray(TITLE_PARAMETER_FONT_IDS_KEY),
                            )
                        }

                        ExchangeScreen.DEPOSIT_PRIVATE_INVENTORY -> {
                            ResultFragment.newInstance(
                                TradeResult.SellDepositPrivateInventory,
                                screenData?.getStringArray(TITLE_PARAMETERS_KEY),
                                screenData?.getIntArray(TITLE_PARAMETER_COLOR_IDS_KEY),
                                screenData?.getIntArray(TITLE_PARAMETER_FONT_IDS_KEY),
                            )
                        }

                        ExchangeScreen.DEPOSIT_FAIL -> ResultFragment.newInstance(TradeResult.SellDepositFail)

                        ExchangeScreen.PROCESSING_EXCHANGE -> ProcessingFragment.newInstance(ProcessingType.EXCHANGE)

                        ExchangeScreen.SUCCESS -> ResultFragment.newInstance(TradeResult.ExchangeSuccess)

                        ExchangeScreen.FAIL -> ResultFragment.newInstance(TradeResult.ExchangeFail)

                        // Bundle.getLong yields 0 for a missing key, and a missing bundle also
                        // falls back to 0.
                        ExchangeScreen.DEPOSIT_SUCCESS_TO_REFILL -> ResultFragment.newInstance(TradeResult.DepositSuccessToRefill(screenData?.getLong(REFILL_AMOUNT_KEY) ?: 0L))
                    }
                } else {
                    null
                }
            } else {
                null
            }

        fragmentToShow?.let { fragment ->
            childFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // Tag and back stack name are both the enum name, which ties together
                // findCurrentFragment, the resume callback and the popBackStackImmediate lookup
                // above.
                replace(R.id.exchange_fragment_container, fragment, screenType.name)
                addToBackStack(screenType.name)
                commit()
            }
            // Runs the commit now, so a following findCurrentFragment or back press sees the new
            // child rather than the old one.
            childFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Needs both a target screen and a router. The router re-navigates to the exchange destination
     * with the screen name under GO_TO_SCREEN_KEY, and if either value is missing the flow just
     * pops.
     */
    private fun navigateToScreen(screen: String?) {
        val router = router
        if (screen != null && router != null) {
            router.navigate(
                R.id.exchangeFragment,
                bundleOf(GO_TO_SCREEN_KEY to screen),
            )
        } else {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * Bundle keys read from the effect's screen data in showScreen, plus the key that
     * navigateToScreen writes for the router.
     */
    companion object {
        private const val GO_TO_SCREEN_KEY = "go_to_screen"
        private const val ERROR_CODE_KEY = "error_code"
        private const val TITLE_PARAMETERS_KEY = "title_parameters"
        private const val TITLE_PARAMETER_COLOR_IDS_KEY = "title_parameter_color_ids"
        private const val TITLE_PARAMETER_FONT_IDS_KEY = "title_parameter_font_ids"
        private const val REFILL_AMOUNT_KEY = "refill_amount"
    }
}
