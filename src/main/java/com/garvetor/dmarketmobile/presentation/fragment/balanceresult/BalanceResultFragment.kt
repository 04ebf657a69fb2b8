/*
 * Shows the outcome of a balance deposit or withdrawal. The screen type from the navigation
 * arguments is handed to the presenter and also picks which ResultFragment gets embedded. Each new
 * state redraws the action bar, and the continue button reports back to the presenter. When a
 * PaymentTypeSelected event arrives, the fragment either routes through a host navigator with a
 * small string bundle or pops its own back stack.
 */
package com.garvetor.dmarketmobile.presentation.fragment.balanceresult

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import balance.BalanceResultArgs
import balance.BaseViewState as BalanceResultEvent
import balance.BalanceResultViewState
import balance.PaymentTypeSelected
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentBalanceResultBinding
import com.garvetor.dmarketmobile.model.PaymentType
import app.logging.TelemetryBootstrap
import app.mvi2.ViewModelFragment
import balance.BalanceNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.result.ResultFragment
import app.result.TradeResult
import ui.setActionBarText
import ui.setupActionBarTextSwitcher
import app.mvi2.resolveViewModel

class BalanceResultFragment :
    ViewModelFragment<BalanceResultViewState, BalanceResultEvent>(
        layoutId = LayoutIds.FRAGMENT_BALANCE_RESULT,
        transitionEnabled = true
    ) {

    private val args by navArgs<BalanceResultArgs>()
    private val binding by viewBinding(FragmentBalanceResultBinding::bind)
    /**
     * The presenter is built from args.screenType, so the arguments have to be present when
     * viewModel is first read.
     */
    override val viewModel: BalanceResultPresenter by viewModel { parametersOf(args.screenType) }

    /**
     * Resolved once, on first use; the nullable cast lets a missing navigator fall through to the
     * popBackStack branch below.
     */
    private val navigator by lazy { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    override fun handleEvent(event: BalanceResultEvent) {
        when (event) {
            is PaymentTypeSelected -> {
                // Copied to a local because a delegated property cannot be smart-cast after the
                // null check.
                val navigator = navigator
                if (navigator != null) {
                    navigator.navigate(
                        ResourceIds.PAYMENT_RESULT_ACTION,
                        bundleOf(
                            "payment_type" to when (event.paymentType) {
                                PaymentType.BalanceDeposit -> "deposit"
                                PaymentType.BalanceWithdraw -> "withdraw"
                            },
                            "payment_result" to if (event.enabled) "success" else "fail"
                        )
                    )
                } else {
                    // Without a host navigator, leave through this fragment's own navigation graph
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * previous is ignored, so every state rewrites the title, the country text (along with whether
     * the fragment is resumed) and the balance.
     */
    override fun onStateTransition(previous: BalanceResultViewState?, current: BalanceResultViewState) {
        binding.run {
            actionBar.titleView.setText(current.actionBarViewTitleResourceId)
            actionBar.setActionBarText(current.paymentCountry, isResumed)
            actionBar.setBalance(current.balance)
        }
    }

    /**
     * The callback is registered with this fragment as its lifecycle owner, so it stays active
     * only while the fragment's lifecycle is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses are consumed here and only reported
        requireActivity().onBackPressedDispatcher.addCallback(this) { TelemetryBootstrap.controller.log(null) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            actionBar.setupActionBarTextSwitcher()

            // The child is replaced every time the view is created, so a recreated view gets a
            // fresh ResultFragment; commit() schedules the transaction rather than running it at
            // once.
            childFragmentManager.beginTransaction().apply {
                // DetailedResult variants map to deposit results and PlainResult variants map to
                // withdrawal results; for example, CreditCardRejected becomes a failure result
                // with BalanceCreditCardDepositRejected and keeps its statusDetail.
                replace(
                    resultContainer.id,
                    ResultFragment.newInstance(
                        type = when (val type = args.screenType) {
                            is BalanceResultScreenType.DetailedResult.Success ->
                                TradeResult.createSuccessResult(type.statusDetail) { TradeResult.BalanceDepositSuccess }

                            is BalanceResultScreenType.DetailedResult.CreditCardRejected ->
                                TradeResult.createFailureResult(type.statusDetail) { TradeResult.BalanceCreditCardDepositRejected }

                            is BalanceResultScreenType.DetailedResult.TemporaryRestricted ->
                                TradeResult.createFailureResult(type.statusDetail) { TradeResult.BalanceDepositTemporarilyRestricted }

                            is BalanceResultScreenType.DetailedResult.Fail ->
                                TradeResult.createFailureResult(type.statusDetail) { TradeResult.BalanceDepositFail }

                            is BalanceResultScreenType.PlainResult.Success ->
                                TradeResult.createSuccessResult(type.statusDetail) { TradeResult.BalanceWithdrawSuccess }

                            is BalanceResultScreenType.PlainResult.Fail ->
                                TradeResult.createFailureResult(type.statusDetail) { TradeResult.BalanceWithdrawFail }
                        }
                    )
                )
            }.commit()

            actionBar.imageButtonView.setOnClickListener {
                viewModel.onContinue()
            }

            // Posting the call queues it on the view's message queue, so the refresh runs only
            // after onViewCreated has returned.
            view.post {
                viewModel.refreshIfSkipResult()
            }
        }
    }
}
