/*
 * A bottom-sheet dialog shows a filter list whose view model is built for the filter holder type
 * passed in the navigation arguments. Taps and edits on list items, the action bar and the apply
 * button are forwarded to FilterViewModel methods. The view model answers with states, drawn in
 * renderState, and with one-off events, dispatched in handleEvent. Error events show or hide a
 * snackbar through a tracker resolved lazily from a parent, and do nothing when that lookup yields
 * null.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentFilterBinding
import filtering.FilterEvent
import app.filter.nav.FilterFragmentArgs
import app.filter.nav.FilterGameAction
import filtering.LogErrorEvent
import filtering.NavigateBack
import filtering.SendErrorEvent
import app.filter.nav.ToggleNavAction
import app.mvi2.ViewModelSheetDialogFragment
import app.util.navigateIfCurrentDestinationMatches
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.mvi2.resolveViewModel
import ui.animateVisibility

internal class FilterFragment :
    ViewModelSheetDialogFragment<FilterViewState, FilterEvent>(
        R.layout.fragment_filter,
        fullHeightEnabled = true
    ) {

    private val args by navArgs<FilterFragmentArgs>()

    private val binding by viewBinding(FragmentFilterBinding::bind)

    /**
     * Yields null until onViewCreated installs a FilterItemAdapter, or if the list holds another
     * adapter type; renderState then submits no list.
     */
    private val filterAdapter: FilterItemAdapter?
        get() = binding.filterList.adapter as? FilterItemAdapter

    /**
     * Koin builds the view model with args.filterHolderType as its parameter, so the navigation
     * arguments must carry that value by the first read of viewModel.
     */
    override val viewModel by viewModel<FilterViewModel> {
        parametersOf(args.filterHolderType)
    }

    private val ownViewModel: FilterViewModel get() = viewModel

    // Parent that shows the filter error snackbar, if there is one
    private val analytics: AnalyticsTracker? by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker? }

    /**
     * Each FilterEvent type maps to one action: popping the back stack, navigating to the stickers
     * screen, toggling the keyboard on the list, or hiding or showing the error snackbar.
     */
    override fun handleEvent(event: FilterEvent) {
        // The stickers navigation passes the event's holder type, filter and game id, and goes
        // through the destination check on R.id.filterFragment.
        when (event) {
            is NavigateBack -> findNavController().popBackStack()
            is FilterGameAction -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.filterFragment,
                FilterFragmentDirections.actionFilterToStickers(event.filterHolderType, event.filter, event.gameId)
            )
            is LogErrorEvent -> logErrorEvent()
            is SendErrorEvent -> sendErrorEvent()
            is ToggleNavAction -> binding.filterList.dismissKeyboard(event.enabled)
        }
    }


    /**
     * The old state is not compared, so every new state animates all three views again and
     * resubmits the whole element list. For example, a state with isLoadingShown true and
     * isApplyShown false shows the loading view and hides the apply button.
     */
    override fun renderState(oldState: FilterViewState?, newState: FilterViewState) {
        with(binding) {
            animateVisibility(isResumed, actionBar.actionView, newState.isResetShown)
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)
            animateVisibility(isResumed, applyButton, newState.isApplyShown)
            filterAdapter?.submitList(newState.elementList)
        }
    }

    /**
     * The adapter and click listeners are set here, so events and states that reach the fragment
     * before this point find no adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each adapter callback passes its ids and values unchanged to the matching view model
        // method.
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

        // The back arrow calls the view model rather than popping directly; the view model may
        // answer with NavigateBack, which handleEvent then handles.
        binding.actionBar.run {
            imageButtonView.setOnClickListener { ownViewModel.back() }
            actionView.setOnClickListener { ownViewModel.reset() }
        }

        binding.applyButton.setOnClickListener { ownViewModel.apply() }
    }

    /**
     * Uses the same "filter_error" id as sendErrorEvent, so this call targets the snackbar that
     * method shows.
     */
    private fun logErrorEvent() {
        analytics?.hideSnackbar("filter_error")
    }

    /**
     * Shows an error-type snackbar with the filter_error text and error icon through the parent
     * tracker, if there is one.
     */
    private fun sendErrorEvent() {
        analytics?.showSnackbar(
            SnackbarData(
                id = "filter_error",
                type = MessageType.ERROR,
                messageResourceId = R.string.filter_error,
                iconResourceId = R.drawable.ic_error
            )
        )
    }

    companion object
}
