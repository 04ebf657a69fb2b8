/*
 * Presents the history filter bottom sheet: a date range switcher, three period choices, and two
 * option grids, one for categories and one for statuses. Its view model is built from the initial
 * HistoryOptions passed through newInstance. Taps are forwarded to that view model, each new state
 * is drawn by renderState, and events close the sheet and hand options to the listener. The
 * adapters and the elevation helper are lateinit and are assigned in onViewCreated, so they must
 * exist before renderState runs.
 */
package app.history

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.mvi2.BottomSheetViewModel
import app.ui3.ElevationAnimator
import app.util.getArgument
import app.util.isScrollableVertically
import app.util.setTextAnimated
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogFragmentHistoryOptionsBinding
import com.garvetor.dmarketmobile.model.HistoryOptions
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import history.HistoryViewModel

class HistoryOptionsFragment : BottomSheetViewModel<HistoryOptionsViewState, HistoryOptionsEvent>(
    R.layout.dialog_fragment_history_options
) {
    private val binding by viewBinding(DialogFragmentHistoryOptionsBinding::bind)

    override val viewModelClass = HistoryViewModel::class

    private lateinit var categoryOptionAdapter: HistoryOptionsAdapter
    private lateinit var statusOptionAdapter: HistoryOptionsAdapter
    private lateinit var headerElevationHelper: ElevationAnimator

    /**
     * Reads the value that newInstance stored in the arguments. A fragment created any other way
     * has nothing under this key.
     */
    override val viewModel: HistoryFilterViewModel by viewModel {
        parametersOf(arguments.getArgument<HistoryOptions>(INITIAL_HISTORY_OPTIONS_KEY))
    }

    override fun handleEvent(event: HistoryOptionsEvent) {
        when (event) {
            is OpenHistoryOptions -> {
                // Both branches dismiss first and then notify. A null listener is skipped, while a
                // non-null listener that is not a HistoryFeature makes the cast throw
                // ClassCastException.
                dismiss()
                (listener as HistoryFeature?)?.showHistoryOptions(event.currentHistoryOptions)
            }
            is ApplyHistoryOptions -> {
                dismiss()
                (listener as HistoryFeature?)?.applyHistoryOptions(event.historyOptions)
            }
        }
    }

    /**
     * oldState is ignored: the whole state is pushed each time, and submitList diffs the lists. An
     * unchanged list rebinds nothing, and a selection-only change goes through the adapter's
     * payload bind.
     */
    override fun renderState(oldState: HistoryOptionsViewState?, newState: HistoryOptionsViewState) {
        with(binding) {
            switcher.setTextAnimated(newState.dateRange)
            valueText.isSelected = newState.isSevenDaysSelected
            footerText.isSelected = newState.isThirtyDaysSelected
            captionText.isSelected = newState.isSixMonthsSelected

            categoryOptionAdapter.submitList(newState.categoryElementList)
            statusOptionAdapter.submitList(newState.statusElementList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The predicate is true only when the scroll view can scroll vertically and has moved
            // down. coerceAtLeast clamps a negative scrollY to 0, so for example scrollY -12
            // counts as not scrolled.
            headerElevationHelper = ElevationAnimator(
                viewLifecycleOwner.lifecycle,
                actionBar
            ) { nestedScroll.isScrollableVertically() && nestedScroll.scrollY.coerceAtLeast(0) > 0 }

            with(switcher) {
                // The factory supplies the text views the switcher alternates between, and the
                // fade animations play as it switches between them.
                setFactory { AppCompatTextView(context) }
                setInAnimation(context, android.R.anim.fade_in)
                setOutAnimation(context, android.R.anim.fade_out)
            }

            val columnCount = resources.getInteger(R.integer.column_count)

            categoryOptionAdapter = HistoryOptionsAdapter()
            // Each list gets its own GridLayoutManager because a layout manager can be attached to
            // only one RecyclerView; both use the same column count.
            list.layoutManager = GridLayoutManager(requireContext(), columnCount)
            list.adapter = categoryOptionAdapter

            statusOptionAdapter = HistoryOptionsAdapter()
            optionsList.layoutManager = GridLayoutManager(requireContext(), columnCount)
            optionsList.adapter = statusOptionAdapter

            // Re-evaluates elevation on every scroll change. The callback's offsets are unused
            // because the predicate reads scrollY itself.
            nestedScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                headerElevationHelper.updateElevation()
            })

            actionBar.actionView.setOnClickListener { viewModel.resetOptions() }
            icon.setOnClickListener { viewModel.openStatusFilter() }

            valueText.setOnClickListener { viewModel.selectLastWeek() }
            footerText.setOnClickListener { viewModel.selectLastMonth() }
            captionText.setOnClickListener { viewModel.selectLastSixMonths() }

            // Each grid has its own adapter, so a tapped id is routed to the view model call that
            // matches the grid it came from.
            categoryOptionAdapter.setOnSelectionListener { id -> viewModel.toggleOperationType(id) }
            statusOptionAdapter.setOnSelectionListener { id -> viewModel.toggleStatus(id) }

            applyButton.setOnClickListener { viewModel.openTypeFilter() }
        }
    }

    companion object {
        private const val INITIAL_HISTORY_OPTIONS_KEY = "initial_history_options"

        fun newInstance(initialHistoryOptions: HistoryOptions): DialogFragment =
            HistoryOptionsFragment().apply {
                // Stores the options under the same key the viewModel delegate reads, so the two
                // must stay in sync, and HistoryOptions must be a type that bundleOf accepts.
                arguments = bundleOf(INITIAL_HISTORY_OPTIONS_KEY to initialHistoryOptions)
            }
    }
}
