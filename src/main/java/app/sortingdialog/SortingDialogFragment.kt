/*
 * Shows a bottom-sheet dialog that lists sort options for one filter holder and closes once a
 * choice is applied. newInstance puts the holder type in the arguments, and the Koin-provided view
 * model reads it back. State updates replace the adapter's list. Item clicks go to the view model,
 * and its SortingAppliedEvent dismisses the dialog.
 */
package app.sortingdialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.mvi2.ViewModelSheetDialogFragment
import app.resources3.DimenIds
import app.resources3.LayoutIds
import app.sortlist.SortItemAdapter
import app.ui3.SpacingItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.DialogSortingBinding
import com.garvetor.dmarketmobile.model.FilterHolderType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SortingDialogFragment :
    ViewModelSheetDialogFragment<SortingViewState, SortingEvent>(LayoutIds.dialog_sorting) {

    /**
     * requireArguments throws if the fragment was not created through newInstance, so that factory
     * is the required entry point.
     */
    override val viewModel: SortingViewModel by viewModel {
        parametersOf(requireArguments().getSerializable(ARG_FILTER_HOLDER_TYPE))
    }

    private val binding by viewBinding(DialogSortingBinding::bind)

    /**
     * SortingAppliedEvent is the only handled event; any other event throws.
     */
    override fun handleEvent(event: SortingEvent) = when (event) {
        SortingAppliedEvent -> dismiss()
        else -> throw NoWhenBranchMatchedException()
    }

    override fun renderState(oldState: SortingViewState?, newState: SortingViewState) {
        // oldState is ignored and the whole list is resubmitted. This does nothing if the adapter
        // is not yet a SortItemAdapter.
        sortingAdapter?.submitList(newState.elementList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sortList.apply {
            val spacingPx = resources.getDimensionPixelSize(DimenIds.sorting_item_spacing)
            addItemDecoration(
                SpacingItemDecoration(spacingPx, this, false)
            )
            // Each tapped item is passed straight to the view model.
            adapter = SortItemAdapter(viewModel::onSortingSelected)
        }
    }

    /**
     * Re-read on every access through binding, so it is valid only while the view exists.
     */
    private val sortingAdapter
            get() = binding.sortList.adapter as? SortItemAdapter

    companion object {

        private const val ARG_FILTER_HOLDER_TYPE = "arg_filter_holder_type"

        fun newInstance(filterHolderType: FilterHolderType): SortingDialogFragment {
            return SortingDialogFragment().apply {
                arguments = bundleOf(
                    ARG_FILTER_HOLDER_TYPE to filterHolderType
                )
            }
        }
    }
}
