/*
 * Hosts the result screen. It rebuilds the view model's constructor arguments from its own
 * arguments bundle, passes the two button clicks to the view model, and renders each new view
 * state into the bound layout. It also relays each emitted event to its listener as a call on
 * BalanceResultView. newInstance writes the bundle under the same four keys that the view model
 * factory reads, so renaming a key in one place means renaming it in the other. Any array left out
 * arrives as null.
 */
package app.result

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import app.mvi2.ViewModelScreen
import app.resources3.LayoutIds
import app.util.BundleArgs.getParcelableCompat
import viewstub.inflateView
import app.util.visibleOrGone
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentResultBinding
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResultFragment : ViewModelScreen<ResultViewState, ResultEvent>(
    layoutId = LayoutIds.fragmentResult,
) {
    private val binding: FragmentResultBinding by viewBinding(FragmentResultBinding::bind)

    override val viewModelClass: KClass<*> = BalanceResultView::class

    /**
     * The values go to the constructor in its parameter order: type, title parameters, colour ids
     * (received as titleParametersResIds), then font ids. Reordering them here would feed the
     * wrong arrays into the title template.
     */
    override val viewModel: ResultViewModel by viewModel {
        val type = getParcelableCompat<TradeResult>(arguments, "type")
        val params = arguments
            ?.getStringArray("title_parameters")
        val paramsColorIds = arguments
            ?.getIntArray("title_parameters_color_ids")
        val paramsFontIds = arguments
            ?.getIntArray("title_parameters_font_ids")
        parametersOf(type, params, paramsColorIds, paramsFontIds)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.primaryButton.setOnClickListener { viewModel.onPrimaryButtonClick() }
        binding.secondaryButton.setOnClickListener { viewModel.onSecondaryButtonClick() }
    }

    /**
     * Each event maps to exactly one listener call. With no listener, the safe call drops the
     * event, while a non-null listener that is not a BalanceResultView makes the cast throw.
     */
    override fun handleEvent(event: ResultEvent) {
        when (event) {
            is ResultEvent.GuideArticleViewerEvent -> {
                (listener as BalanceResultView?)?.openGuideArticleViewer()
            }
            is ResultEvent.SellSuccessEvent -> {
                (listener as BalanceResultView?)?.onSellSuccess()
            }
            is ResultEvent.PhysicalCardGuideArticleViewerEvent -> {
                (listener as BalanceResultView?)?.openPhysicalCardGuideArticleViewer()
            }
            is ResultEvent.CloseEvent -> {
                (listener as BalanceResultView?)?.onCloseEvent()
            }
            is ResultEvent.Retry -> {
                (listener as BalanceResultView?)?.onSellDepositRetryClick()
            }
            is ResultEvent.RetryValidation -> {
                (listener as BalanceResultView?)?.onSellDepositRetryValidationClick()
            }
            is ResultEvent.RetryInstantSellEvent -> {
                (listener as BalanceResultView?)?.onSellInstantRetryClick()
            }
            is ResultEvent.OpenFilterEvent -> {
                (listener as BalanceResultView?)?.openFilter()
            }
            is ResultEvent.UpdateEvent -> {
                (listener as BalanceResultView?)?.appUpdate()
            }
            is ResultEvent.OpenMarketplaceEvent -> {
                (listener as BalanceResultView?)?.onOpenMarketplaceEvent(event.appSelector)
            }
        }
    }

    override fun onStateTransition(oldState: ResultViewState?, newState: ResultViewState) {
        when (val bodyState = newState.bodyViewState) {
            is ResultViewState.ViewBodyType.Default -> {
                renderDefaultBody(bodyState)
            }
            is ResultViewState.ViewBodyType.Custom -> {
                renderCustomBody(bodyState)
            }
        }

        // The content layout is shown only when both label ids are set. If either is missing, the
        // layout is hidden, even though the other label's text may still be set below.
        val isSubLabelTextVisible: Boolean =
            newState.labelTitleResourceId != null &&
                newState.labelMessageResourceId != null

        with(binding.contentLayout) {
            visibleOrGone(isSubLabelTextVisible)
        }

        // A null label id leaves that text view's earlier text in place rather than clearing it,
        // whereas each button is hidden whenever its id is null.
        with(binding) {
            newState.labelTitleResourceId?.let(subtitleText::setText)
            newState.labelMessageResourceId?.let(titleText::setText)

            primaryButton.visibleOrGone(newState.primaryButtonResourceId != null)
            newState.primaryButtonResourceId?.let(primaryButton::setText)

            val isSecondaryButtonVisible = newState.secondaryButtonResourceId != null

            secondaryButton.visibleOrGone(isSecondaryButtonVisible)
            newState.secondaryButtonResourceId?.let(secondaryButton::setText)
        }
    }

    /**
     * Sets the icon, applies the title text state to the footer text view, and shows the detail
     * text only when a message id is present.
     */
    private fun renderDefaultBody(
        bodyState: ResultViewState.ViewBodyType.Default,
    ) {
        binding.iconImage.setImageResource(bodyState.imageResourceId)
        bodyState.titleTextState.applyTo(binding.footerText)
        binding.detailText.visibleOrGone(bodyState.messageIdRes != null)
        bodyState.messageIdRes?.let { binding.detailText.setText(it) }
    }

    private fun renderCustomBody(
        bodyState: ResultViewState.ViewBodyType.Custom,
    ) {
        // The default body's group is hidden before the custom layout id is inflated through the
        // stub.
        binding.group.isGone = true
        binding.stub.inflateView(bodyState.customLayoutResId)
    }

    companion object {
        /**
         * Builds the fragment with its arguments. The title parameter arrays are optional, and, as
         * the view model shows, colours and fonts take effect only when titleParameters is set and
         * both id arrays are given.
         */
        fun newInstance(
            type: TradeResult,
            titleParameters: Array<String>? = null,
            titleParametersColorIds: IntArray? = null,
            titleParametersFontIds: IntArray? = null,
        ): Fragment {
            return ResultFragment().apply {
                arguments = bundleOf(
                    "type" to type,
                    "title_parameters" to titleParameters,
                    "title_parameters_color_ids" to titleParametersColorIds,
                    "title_parameters_font_ids" to titleParametersFontIds,
                )
            }
        }
    }
}
