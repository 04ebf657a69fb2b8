package com.garvetor.dmarketmobile.presentation.fragment.filter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentFilterBinding
import designsystem.R as DesignSystemR
import filtering.FilterEvent
import app.filter.nav.FilterFragmentArgs
import app.filter.nav.FilterGameAction
import filtering.LogErrorEvent
import filtering.NavigateBack
import filtering.SendErrorEvent
import app.filter.nav.ToggleNavAction
import app.mvi2.ViewModelSheetDialogFragment
import navigation.navigateIfCurrentDestinationMatches
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics.events.AnalyticsTracker
import app.analytics.events.SnackbarData
import snackbar.SnackbarType
import ui.animateVisibility
import util.unsafeLazy

/**
 * Bottom sheet shown expanded that sends list, action bar and apply button input to
 * FilterViewModel and renders its state.
 */
internal class FilterFragment :
    ViewModelSheetDialogFragment<FilterViewState, FilterEvent>(
        R.layout.fragment_filter,
        expanded = true
    ) {

    private val args by navArgs<FilterFragmentArgs>()

    private val binding by viewBinding(FragmentFilterBinding::bind)

    /**
     * Null until onViewCreated installs a FilterItemAdapter, so a state rendered before then
     * leaves the list unchanged.
     */
    private val filterAdapter: FilterItemAdapter?
        get() = binding.filterList.adapter as? FilterItemAdapter

    override val ownViewModel by viewModel<FilterViewModel> {
        // The view model is created with the holder type from the navigation args, so those args
        // must be present when ownViewModel is first read.
        parametersOf(args.filterHolderType)
    }

    // Parent that shows the filter error snackbar, if there is one
    private val analytics: AnalyticsTracker? by unsafeLazy { findParent(AnalyticsTracker::class) }

    override fun handleEvent(event: FilterEvent) {
        when (event) {
            is NavigateBack -> findNavController().popBackStack()
            is FilterGameAction -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.fragment_filter,
                FilterFragmentDirections.create(event.filterHolderType, event.filter, event.gameId)
            )
            is LogErrorEvent -> logErrorEvent()
            is SendErrorEvent -> sendErrorEvent()
            is ToggleNavAction -> binding.filterList.O1(event.enabled)
        }
    }


    override fun renderState(oldState: FilterViewState?, newState: FilterViewState) {
        with(binding) {
            // isResumed is passed on each call, so the same state can be applied differently
            // depending on whether the fragment is resumed.
            animateVisibility(isResumed, actionBar.actionView, newState.isResetShown)
            animateVisibility(isResumed, filterLoadingView, newState.isLoadingShown)
            animateVisibility(isResumed, filterApplyButton, newState.isApplyShown)
            filterAdapter?.f(newState.elementList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the adapter here is what makes filterAdapter non-null for later renderState
        // calls.
        binding.filterList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = FilterItemAdapter(object : FilterItemAdapter.ItemListener {
                override fun onInputAdded(itemId: String, value: String) {
                    ownViewModel.addInput(itemId, value)
                }

                override fun onInputValueRemoved(parentId: String, itemId: String) {
                    ownViewModel.removeInput(parentId, itemId)
                }

                override fun onSearchChanged(itemId: String, query: String) {
                    ownViewModel.changeSearch(itemId, query)
                }

                override fun onViewMoreClicked(itemId: String) {
                    ownViewModel.showMore(itemId)
                }

                override fun onChoiceExpandClicked(itemId: String) {
                    ownViewModel.expandChoice(itemId)
                }

                override fun onChoiceClicked(itemId: String) {
                    ownViewModel.selectChoice(itemId)
                }

                override fun onSingleChoiceClicked(itemId: String) {
                    ownViewModel.selectSingleChoice(itemId)
                }

                override fun onStickerSelected(itemId: String, stickerTitle: String, position: Int) {
                    ownViewModel.selectSticker(itemId, stickerTitle, position)
                }

                override fun onRangeValueChanged(itemId: String, position: Int) {

                }

                override fun onPriceRangeChanged(fromValue: String, toValue: String) {
                    ownViewModel.changePriceRange(fromValue, toValue)
                }

                override fun onFloatRangeChanged(itemId: String, fromValue: String, toValue: String) {
                    ownViewModel.changeFloatRange(itemId, fromValue, toValue)
                }
            })
        }

        // The back button and reset only notify the view model; leaving and clearing happen
        // through the events and states it emits.
        binding.actionBar.run {
            imageButtonView.setOnClickListener { ownViewModel.back() }
            actionView.setOnClickListener { ownViewModel.reset() }
        }

        binding.filterApplyButton.setOnClickListener { ownViewModel.apply() }
    }

    private fun logErrorEvent() {
        // The "filter_error" key must match the message passed in sendErrorEvent, or this call
        // will not pair with the shown snackbar. With no AnalyticsTracker parent, both calls do
        // nothing.
        analytics?.hideSnackbar("filter_error")
    }

    private fun sendErrorEvent() {
        analytics?.showSnackbar(
            SnackbarData(
                message = "filter_error",
                type = SnackbarType.ERROR,
                textRes = R.string.filter_error,
                textColor = DesignSystemR.color.error,
                icon = R.drawable.ic_error
            )
        )
    }

    companion object
}
