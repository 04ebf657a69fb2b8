/*
 * A dialog that shows filters for an OrderBookSource. newInstance bundles the screen, source and
 * list options, and these reach FilterViewModel as Koin parameters. Clicks in the list and on the
 * apply button go to the view model. Each new state refills the adapter and the button text. Each
 * event either opens a nested copy of this dialog for one filter's values, returns list options as
 * a fragment result, or dismisses. Nested copies are shown in childFragmentManager, where every
 * instance also listens, so a child's result updates its parent dialog's view model.
 */
package app.filter2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.market.model.ItemSalesInfoListOptions
import app.mvi2.ViewModelSheetDialogFragment
import app.util.getArg
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogSalesInfoFiltersBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import ui.salesinfo.filters.FilterAdapter

/**
 * Dialog window with filtering options for [OrderBookSource].
 */
class SalesInfoFiltersDialog : ViewModelSheetDialogFragment<SalesInfoFiltersViewState, FilterEvent>(
    R.layout.dialog_sales_info_filters
) {

    private val binding by viewBinding(DialogSalesInfoFiltersBinding::bind)

    /**
     * The lambda runs on first access, so the arguments set by newInstance must already be present
     * when viewModel is first used.
     */
    override val viewModel by viewModel<FilterViewModel> { buildScreenArgs() }

    /**
     * The safe cast yields null while no FilterAdapter is attached, so onStateTransition then
     * skips the list and only updates the button.
     */
    private val filtersAdapter
        get() = binding.filterList.adapter as? FilterAdapter

    private fun buildScreenArgs(): ParametersHolder {
        // Passes the screen, the source and the list options, in that order, as parameters for
        // FilterViewModel.
        return parametersOf(
            requireArguments().getArg(ARG_ITEM_SALES_INFO_FILTERS_SCREEN),
            requireArguments().getArg(ARG_ITEM_SALES_INFO_FILTERS_SOURCE),
            requireArguments().getArg<ItemSalesInfoListOptions>(ARG_ITEM_SALES_INFO_LIST_OPTIONS),
        )
    }

    override fun handleEvent(event: FilterEvent) {
        return when (event) {
            is FilterSelectedEvent -> showFilterValuesScreen(event)
            is ListOptionsEvent -> deliverResult(this, event.listOptions)
            // Matched by equality rather than by type, as a single instance.
            DismissEvent -> dismiss()
        }
    }

    /**
     * Each state replaces the whole list and reapplies the button text. oldState is not compared,
     * so identical consecutive states are reapplied.
     */
    override fun onStateTransition(oldState: SalesInfoFiltersViewState?, newState: SalesInfoFiltersViewState) {
        filtersAdapter?.submitList(newState.elements)
        newState.applyButtonTextState.applyTo(binding.filterButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers on this dialog's childFragmentManager, where showFilterValuesScreen places
        // nested dialogs. List options sent back by a nested dialog therefore go to this view
        // model. The call needs the view lifecycle, so it must come after the view is created.
        registerResultListener(this) { listOptions ->
            viewModel.updateListOptions(listOptions)
        }

        // Each callback forwards the filter key, plus any value key, custom value or input text,
        // straight to the matching view model method.
        binding.filterList.adapter = FilterAdapter(
            onFilterClickListener = { filterKey -> viewModel.openFilterDetails(filterKey) },
            onOptionClickListener = { filterKey, valueKey -> viewModel.toggleFilterValue(filterKey, valueKey) },
            onAddChipClickListener = { filterKey, customValue -> viewModel.addCustomValue(filterKey, customValue) },
            onChipRemoveClickListener = { filterKey, customValue -> viewModel.removeCustomValue(filterKey, customValue) },
            onInputTextChangeListener = { filterKey, isFromValue, value -> viewModel.updateCustomState(filterKey, isFromValue, value) },
        )
        binding.filterButton.setOnClickListener {
            viewModel.onApplyClicked()
        }
    }

    /**
     * Opens a nested dialog with the values of the selected filter.
     */
    private fun showFilterValuesScreen(event: FilterSelectedEvent) {
        // The nested dialog receives the same source and list options as this one, with only the
        // screen switched to the chosen filter's values.
        newInstance(
            screen = FilterScreen.FilterValues(event.filter),
            source = event.originalSource,
            listOptions = event.listOptions
        ).show(childFragmentManager, null)
    }

    companion object {
        private const val ARG_ITEM_SALES_INFO_FILTERS_SCREEN = "ARG_ITEM_SALES_INFO_FILTERS_SCREEN"
        private const val ARG_ITEM_SALES_INFO_FILTERS_SOURCE = "ARG_ITEM_SALES_INFO_FILTERS_SOURCE"
        private const val ARG_ITEM_SALES_INFO_LIST_OPTIONS = "ARG_ITEM_SALES_INFO_LIST_OPTIONS"

        /**
         * A single key shared by deliverResult and registerResultListener. Both must use it for a
         * result to be received.
         */
        private const val KEY_ITEM_SALES_INFO_FILTERS_RESULT = "item_sales_info_filters_result"

        /**
         * Creates the dialog for the given screen, source and list options.
         */
        fun newInstance(
            screen: FilterScreen,
            source: OrderBookSource,
            listOptions: ItemSalesInfoListOptions
        ): SalesInfoFiltersDialog {
            return SalesInfoFiltersDialog().apply {
                arguments = bundleOf(
                    ARG_ITEM_SALES_INFO_FILTERS_SCREEN to screen,
                    ARG_ITEM_SALES_INFO_FILTERS_SOURCE to source,
                    ARG_ITEM_SALES_INFO_LIST_OPTIONS to listOptions,
                )
            }
        }

        /**
         * Delivers result of filter list options to parent fragment.
         */
        private fun deliverResult(fragment: Fragment, listOptions: ItemSalesInfoListOptions?) {
            // setFragmentResult posts to the fragment's parentFragmentManager. That is the
            // childFragmentManager the host registered on when the host showed this dialog as a
            // child.
            fragment.setFragmentResult(KEY_ITEM_SALES_INFO_FILTERS_RESULT, bundleOf(ARG_ITEM_SALES_INFO_LIST_OPTIONS to listOptions))
        }

        /**
         * Registers filter list option selection result.
         */
        fun registerResultListener(
            parent: Fragment,
            resultListener: (listOptions: ItemSalesInfoListOptions) -> Unit
        ) {
            // The listener is tied to the parent's view lifecycle. Results are delivered only
            // while that view is at least started, and the listener is removed when the view is
            // destroyed. Calling this before the parent has a view throws.
            parent.childFragmentManager.setFragmentResultListener(
                KEY_ITEM_SALES_INFO_FILTERS_RESULT,
                parent.viewLifecycleOwner
            ) { _, bundle ->
                resultListener(bundle.getArg(ARG_ITEM_SALES_INFO_LIST_OPTIONS))
            }
        }
    }
}
