/*
 * Shows two item grids, each under a header, below an optional info message, together with a
 * loading view, a floating message and an action button. onViewCreated builds five adapters,
 * chains them in one ConcatAdapter, and installs a span lookup that gives the info and header rows
 * a full grid row. renderState pushes each part of the view state into its adapter, then adjusts
 * the list's bottom padding and the button's visibility inside delayed transitions. handleEvent
 * turns view-model events into NavigationHost calls or a confirmation dialog. The position helpers
 * read the adapters' live item counts, so they work only after onViewCreated has assigned the
 * lateinit adapters.
 */
package app.exchange

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import app.itemview.ItemAdapter
import app.itemview.ItemElement
import app.mvi2.ViewModelScreen
import app.notification.NotificationAdapter
import app.pricechange.PriceChangedConfirmFragment
import app.pricechange.ScreenType
import app.ui3.FloatingMessageState
import app.ui3.SpacingItemDecoration
import app.ui3.calculateGridCellWidthFromResource
import app.util.getArgument
import host.NavigationHost
import ui.animateVisibility
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentExchangeItemsBinding
import com.garvetor.dmarketmobile.model.Source
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass

class ExchangeItemsFragment : ViewModelScreen<
    ExchangeItemsViewState,
    ExchangeItemsEvent,
    >(R.layout.fragment_exchange_items) {

    override val viewModel: ExchangeViewModel by viewModel {
        // The Source is read under the same "args_source" key that newInstance writes.
        parametersOf(requireArguments().getArgument<Source>("args_source"))
    }

    override val listenerClass: KClass<NavigationHost> = NavigationHost::class

    private val binding by viewBinding { fragment: Fragment ->
        FragmentExchangeItemsBinding.bind(fragment.requireView())
    }

    /**
     * These adapters are assigned in onViewCreated, and any use before that, including by the
     * position helpers, throws.
     */
    private lateinit var exchangeInfoMessageAdapter: NotificationAdapter
    private lateinit var exchangeMarketItemsHeaderAdapter: ExchangeItemsHeaderDelegate
    private lateinit var exchangeUserItemsHeaderAdapter: ExchangeItemsHeaderDelegate
    private lateinit var exchangeUserItemsAdapter: ItemAdapter
    private lateinit var exchangeMarketItemsAdapter: ItemAdapter

    /**
     * Extra gap added to the list's bottom padding on top of the distance to the button or the
     * floating message.
     */
    private val spacingPx: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.spacing_l)
    }

    /**
     * The info message adapter is the first one in the ConcatAdapter, so its row starts at 0.
     */
    private fun getInfoMessagePosition(): Int = 0

    // The info message and both section headers span the whole grid row
    private fun isSpecialPosition(position: Int): Boolean =
        position == getInfoMessagePosition() ||
            position == getMarketItemsHeaderPosition() ||
            position == getUserItemsHeaderPosition()

    /**
     * With one info row, the market header sits at 1, and with an empty info adapter it shares
     * position 0.
     */
    private fun getMarketItemsHeaderPosition(): Int =
        getInfoMessagePosition() + exchangeInfoMessageAdapter.itemCount

    /**
     * With one info row, one market header and four market items, the user header lands at 1 + 1 +
     * 4 = 6.
     */
    private fun getUserItemsHeaderPosition(): Int =
        getMarketItemsHeaderPosition() +
            exchangeMarketItemsHeaderAdapter.itemCount +
            exchangeMarketItemsAdapter.itemCount

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cell width is computed once and given to both item adapters as their item size.
        val imageWidthPx = calculateGridCellWidthFromResource(requireActivity(), binding.itemsList)
        exchangeInfoMessageAdapter = NotificationAdapter()
        exchangeMarketItemsHeaderAdapter = ExchangeItemsHeaderDelegate()
        exchangeUserItemsHeaderAdapter = ExchangeItemsHeaderDelegate()
        exchangeUserItemsAdapter = ItemAdapter(itemSize = imageWidthPx)
        exchangeMarketItemsAdapter = ItemAdapter(itemSize = imageWidthPx)

        binding.itemsList.apply {
            (layoutManager as? GridLayoutManager)?.let {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(gridPosition: Int): Int {
                        // The info message and header rows take it.spanCount spans, and each item takes
                        // a single cell.
                        return if (isSpecialPosition(gridPosition)) it.spanCount else 1
                    }
                }
            }

            // Horizontal spacing is skipped for the full-width info and header rows.
            addItemDecoration(
                SpacingItemDecoration(
                    amount = resources.getDimensionPixelSize(R.dimen.spacing_m),
                    recyclerView = this,
                    ignoreHorizontalSpaceSupplier = ::isSpecialPosition,
                ),
            )

            // Isolated view types keep each adapter's view type ids from clashing, and the order
            // here sets the positions the helpers compute.
            adapter = ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(true).build(),
                exchangeInfoMessageAdapter,
                exchangeMarketItemsHeaderAdapter,
                exchangeMarketItemsAdapter,
                exchangeUserItemsHeaderAdapter,
                exchangeUserItemsAdapter,
            )
        }

        binding.messageView.setOnCloseClickListener {
            viewModel.clearButtonState()
        }

        binding.actionButton.setOnClickListener {
            viewModel.checkBalanceChanged()
        }
    }

    override fun renderState(oldState: ExchangeItemsViewState?, viewState: ExchangeItemsViewState) {
        animateVisibility(isResumed, binding.loadingView, viewState.isLoadingShown)

        exchangeInfoMessageAdapter.submitElement(viewState.exchangeInfoMessageElement)
        exchangeMarketItemsHeaderAdapter.submitElement(viewState.marketItemsHeaderElement)
        exchangeUserItemsHeaderAdapter.submitElement(viewState.userItemsHeaderElement)
        // Only ItemElement entries are shown, and any other element type in the lists is dropped.
        exchangeMarketItemsAdapter.submitList(viewState.marketElementList.filterIsInstance<ItemElement>())
        exchangeUserItemsAdapter.submitList(viewState.userElementList.filterIsInstance<ItemElement>())

        // This flag is shared with the floating-message block, so a render starts at most one
        // delayed transition.
        var isDelayedTransitionBegun = false

        viewState.floatingMessageState.applyTo(binding.messageView) {
            if (viewState.floatingMessageState is FloatingMessageState.Hidden) {
                // The padding clears the list up to the button, for example a list bottom of 2000,
                // a button top of 1850 and a spacing of 24 give 174.
                binding.itemsList.updatePadding(
                    bottom = spacingPx + binding.itemsList.bottom - binding.actionButton.top,
                )
            } else {
                // The message view's top is only valid after it is laid out, so the padding waits
                // for layout.
                binding.messageView.doOnLayout {
                    binding.itemsList.updatePadding(
                        bottom = spacingPx + binding.itemsList.bottom -
                            binding.messageView.top,
                    )
                }
            }
            // The action button is excluded, so its own visibility change is not animated by this
            // transition.
            TransitionManager.beginDelayedTransition(binding.contentLayout, AutoTransition().excludeTarget(R.id.actionButton, true))
            isDelayedTransitionBegun = true
        }

        // Start a transition for the button only if the floating message has not started one already
        if ((viewState.buttonTextResourceId != null) != (binding.actionButton.visibility == View.VISIBLE)) {
            if (!isDelayedTransitionBegun) {
                TransitionManager.beginDelayedTransition(binding.contentLayout, AutoTransition().excludeTarget(R.id.actionButton, true))
            }

            binding.actionButton.visibility =
                if (viewState.buttonTextResourceId != null) View.VISIBLE else View.GONE
        }

        // The text is set on every render that has an id, even when visibility did not change.
        viewState.buttonTextResourceId?.let { binding.actionButton.setText(it) }
    }

    override fun handleEvent(event: ExchangeItemsEvent) {
        // The listener is cast to a nullable type, so a missing host skips navigation.
        when (event) {
            is RefillAmountEvent -> (listener as NavigationHost?)?.onUsdAction(event.amount)
            is ExchangeConfirmEvent -> (listener as NavigationHost?)?.openMarketScreen()
            is FilterScreenState -> (listener as NavigationHost?)?.openHome()
            is CurrencyLimitsEvent -> {
                // The limits dialog is shown in the child fragment manager with no tag.
                PriceChangedConfirmFragment.newInstance(
                    ScreenType.EXCHANGE,
                    event.currency,
                    event.minimumAmount,
                    event.maximumAmount
                )
                    .show(
                        childFragmentManager,
                        null
                    )
            }
        }
    }

    companion object {

        /**
         * This factory stores the source under the key the viewModel delegate reads.
         */
        fun newInstance(source: Source): ExchangeItemsFragment = ExchangeItemsFragment()
            .apply {
                arguments = bundleOf("args_source" to source)
            }

    }
}
