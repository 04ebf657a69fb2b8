/*
 * Connects the sticker filters layout to the filter presenter's channel. User input becomes
 * FilterAction values sent through action, and each StickersFiltersViewState updates visibility
 * and the item list. One-off StickersFiltersAction events apply the filter, hide the keyboard or
 * navigate back. The constructor installs the item adapter and click listeners and then sends
 * Init, so later states and events find them in place. Applying does not navigate here; it only
 * packs the query filter with StickersFiltersDialogFragment.createBundle and hands it to the
 * result callback.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter.stickers_filters

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.channel.ChannelView
import com.garvetor.dmarketmobile.databinding.FragmentStickersFiltersBinding
import com.garvetor.dmarketmobile.presentation.fragment.filter.FilterItemAdapter
import com.garvetor.dmarketmobile.presentation.fragment.filter.FilterViewState
import app.filter.action.FilterAction
import app.filter.action.StickersFiltersAction
import app.filter.action.StickersFiltersViewState
import ui.animateVisibility

class StickersFiltersView(
    override val lifecycle: Lifecycle,
    private val binding: FragmentStickersFiltersBinding,
    private val navController: NavController,
    private val resultListener: (Bundle) -> Unit,
) : ChannelView<FilterAction, StickersFiltersViewState, StickersFiltersAction>() {

    /**
     * Read through a safe cast on each use, so renderState skips the list update instead of
     * failing if the adapter is of another type.
     */
    private val filterAdapter get() = binding.recyclerView.adapter as? FilterItemAdapter

    private fun onImageButtonClick(view: View) {
        action(FilterAction.Back)
    }

    private fun onActionClick(view: View) {
        action(FilterAction.Reset)
    }

    private fun onApplyClick(view: View) {
        action(FilterAction.Apply)
    }

    init {
        binding.recyclerView.adapter = FilterItemAdapter(
            object : FilterItemAdapter.ItemListener {
                override fun onSearchChanged(itemId: String, query: String) {
                    action(FilterAction.ParamsAction(itemId, query))
                }

                override fun onViewMoreClicked(itemId: String) {
                    action(FilterAction.SearchAction(itemId))
                }

                override fun onChoiceClicked(itemId: String) {
                    action(FilterAction.ChoiceAction(itemId))
                }

                override fun onChoiceExpandClicked(itemId: String) {
                    action(FilterAction.ToggleAction(itemId))
                }

                override fun onSingleChoiceClicked(itemId: String) {
                    action(FilterAction.ExpandAction(itemId))
                }

                // Range, price, sticker and input callbacks are ignored, so those element types
                // raise no actions from this screen.
                override fun onRangeValueChanged(itemId: String, position: Int) { /* NOP */
                }

                override fun onFloatRangeChanged(
                    itemId: String,
                    fromValue: String,
                    toValue: String,
                ) { /* NOP */
                }

                override fun onPriceRangeChanged(fromValue: String, toValue: String) { /* NOP */
                }

                override fun onStickerSelected(itemId: String, stickerTitle: String, position: Int) { /* NOP */
                }

                override fun onInputValueRemoved(parentId: String, itemId: String) { /* NOP */
                }

                override fun onInputAdded(itemId: String, value: String) { /* NOP */
                }
            }
        )

        binding.actionBar.imageButtonView.setOnClickListener(::onImageButtonClick)
        binding.actionBar.actionView.setOnClickListener(::onActionClick)
        binding.button.setOnClickListener(::onApplyClick)

        action(FilterAction.Init)
    }

    fun onEvent(event: Any) {
        // Any event that is not a StickersFiltersAction fails here with ClassCastException.
        handleEvent(event as StickersFiltersAction)
    }

    override suspend fun render(state: StickersFiltersViewState) {
        renderState(state)
    }

    override fun handleEvent(event: StickersFiltersAction) {
        when (event) {
            is StickersFiltersAction.ApplyFilters -> resultListener(StickersFiltersDialogFragment.createBundle(event.queryFilter))
            is StickersFiltersAction.HideKeyboard -> binding.recyclerView.dismissKeyboard(event.clearFocus)
            // Pops the nav back stack, which closes this dialog when it is the top destination.
            StickersFiltersAction.NavigateBack -> navController.popBackStack()
        }
    }

    suspend fun renderState(state: StickersFiltersViewState) {
        // Animations run only once the lifecycle is at least RESUMED, and earlier renders pass
        // false to animateVisibility.
        val shouldAnimate = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        animateVisibility(shouldAnimate, binding.actionBar.actionView, state.isResetShown)
        animateVisibility(shouldAnimate, binding.loadingView, state.isLoadingShown)
        animateVisibility(shouldAnimate, binding.button, state.isApplyShown)
        // Only FilterElement entries reach the adapter, and any other element types in the state
        // are left out of the list.
        filterAdapter?.submitList(state.elements.filterIsInstance<FilterViewState.FilterElement>())
    }
}
