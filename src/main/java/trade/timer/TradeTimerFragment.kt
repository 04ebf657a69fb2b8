/*
 * A screen that shows a loading view, a timer text, an optional bot-info block and an action
 * button. newInstance stores the flow type as a fragment argument, and the Koin view model is
 * built with that type as its parameter. Each new state is rendered in onStateTransition, while
 * the button only reports clicks to the view model. Events reaching handleEvent either open a URL
 * or go to TradeTimerNavigator.
 */
package trade.timer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.mvi2.ViewModelScreen
import ui.animateVisibility
import app.util.BundleArgs
import app.util.DialogUtils
import app.util.TextBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTradeTimerBinding
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TradeTimerFragment : ViewModelScreen<TradeTimerViewState, TradeTimerEvent>(R.layout.fragment_trade_timer) {

    companion object {
        fun newInstance(flowType: FlowType): Fragment = TradeTimerFragment().apply {
            // The key "flow_type" must match the one the flowType getter reads.
            arguments = bundleOf("flow_type" to flowType)
        }
    }

    private val binding by viewBinding(FragmentTradeTimerBinding::bind)
    /**
     * This is read from the arguments on each access. requireArguments throws if the fragment has
     * no arguments, for example when it was created without newInstance.
     */
    private val flowType: FlowType
        get() = BundleArgs.getParcelable(requireArguments(), "flow_type")

    /**
     * The lambda hands flowType to the Koin definition, so each screen's view model is built for
     * its own flow.
     */
    override val viewModel: TradeTimerViewModel by viewModel {
        parametersOf(flowType)
    }

    override val navigatorClass: KClass<TradeTimerNavigator> = TradeTimerNavigator::class

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            actionButton.setOnClickListener { viewModel.onOpenTradeClicked() }
        }
    }

    override fun onStateTransition(oldState: TradeTimerViewState?, newState: TradeTimerViewState) {
        // This runs for every state, including the first one, where oldState is null. Nothing is
        // compared with oldState, so every view is rebound each time.
        with(binding) {
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)
            footerTextThree.setText(newState.timerValue)
        }
        renderBotInfo(newState.botInfoState)
    }

    private fun renderBotInfo(state: TradeTimerViewState.BotInfoState?) {
        with(binding) {
            // A null bot info hides the whole group. Otherwise the group is shown and all three of
            // its texts are rebound.
            if (state == null) {
                tradeTimerBotInfoViewsGroup.isVisible = false
            } else {
                tradeTimerBotInfoViewsGroup.isVisible = true
                TextBinder.bindText(tradeTimerBotInfoName, state.botNameTextState)
                TextBinder.bindText(tradeTimerBotInfoLevelValue, state.botLevelTextState)
                TextBinder.bindText(tradeTimerBotInfoRegistrationDate, state.botRegistrationDateTextState)
            }
        }
    }

    override fun handleEvent(event: TradeTimerEvent) {
        when (event) {
            is OpenUrlEvent -> context?.let {
                DialogUtils.openUrl(it, event.url)
            }

            is TransferAssetsEvent -> {
                // Without a navigator, this event and the two below are dropped.
                (navigator as TradeTimerNavigator?)?.openTransferAssets(event.transferStatus, event.assetMap)
            }

            is TransferErrorEvent -> {
                (navigator as TradeTimerNavigator?)?.openTransferError(event.transferStatus, event.transferError)
            }

            // This branch matches by equality rather than by type, unlike the branches above it.
            TransferFailedEvent -> {
                (navigator as TradeTimerNavigator?)?.onTransferFailed()
            }
        }
    }
}
