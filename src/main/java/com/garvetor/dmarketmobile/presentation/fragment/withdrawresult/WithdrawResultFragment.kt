/*
 * Shows the withdraw result screen, passing the navigation item count into the view model and
 * rendering it as a message. Action-button taps go to the view model, whose GoToMyItems event
 * leads to the items list through a lazily resolved, possibly null navigator.
 */
package com.garvetor.dmarketmobile.presentation.fragment.withdrawresult

import app.logging.TelemetryController
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentWithdrawResultBinding
import app.mvi2.ViewModelFragment
import app.mvi2.resolveViewModel
import balance.BalanceNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import withdrawresult.GoToMyItems
import withdrawresult.BaseArgs
import withdrawresult.WithdrawResultFragmentArgs
import withdrawresult.WithdrawResultState
import withdrawresult.WithdrawResultViewModel

class WithdrawResultFragment : ViewModelFragment<WithdrawResultState, BaseArgs>(R.layout.fragment_withdraw_result) {

    private val args by navArgs<WithdrawResultFragmentArgs>()

    /**
     * Koin builds the view model with args.itemCount as its parameter, so the navigation arguments
     * must be present before first access.
     */
    override val viewModel: WithdrawResultViewModel by viewModel<WithdrawResultViewModel> {
        parametersOf(args.itemCount)
    }

    private val binding by viewBinding(FragmentWithdrawResultBinding::bind)
    /**
     * Nullable cast: if no BalanceNavigator resolves, navigation in handleEvent is silently
     * skipped.
     */
    private val navigator by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This callback is owned by this fragment and enabled, so it consumes back presses and
        // only the log call runs instead of default back navigation.
        this.requireActivity().onBackPressedDispatcher.addCallback(this) {
            run {
                TelemetryController.log(null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener { viewModel.onActionButtonClicked() }
    }

    /**
     * Only GoToMyItems is handled; it opens itemsListFragment with go_to_screen set to my_items.
     */
    override fun handleEvent(event: BaseArgs) {
        when (event) {
            is GoToMyItems -> navigator?.navigate(
                R.id.itemsListFragment,
                bundleOf(
                    ARG_GO_TO to ARG_GO_TO_MY_ITEMS
                )
            )
        }
    }

    override fun renderState(oldState: WithdrawResultState?, newState: WithdrawResultState) {
        // oldState is ignored, and the message is reformatted from itemCount on every render.
        binding.textMessage.text = getString(R.string.label_buy_return_msg_2, newState.itemCount)
    }

    private companion object {
        private const val ARG_GO_TO = "go_to_screen"
        private const val ARG_GO_TO_MY_ITEMS = "my_items"
    }
}
