/*
 * Shows an item's stickers as a list in a fragment driven by ItemStickersViewModel. The view model
 * is resolved lazily in this fragment's DI scope, with the item from the navigation arguments as
 * its parameter. The fragment forwards clicks to the view model and renders each new state by
 * passing its element list to the adapter. It reacts to one-off events by navigating back or by
 * giving feedback for a copied name.
 */
package com.garvetor.dmarketmobile.presentation.fragment.stickers

import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.Fragment
import app.di.owner.getScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.resolveViewModel
import fragmentnav.FragmentNavigationHelper
import app.mvi2.BaseViewModelFragment
import app.resources3.DimenIds
import app.resources3.LayoutIds
import app.tracking.CloseRequested
import app.tracking.ItemStickersDialogFragmentArgs
import app.tracking.ShowToastEvent
import app.tracking.TrackableEvent
import app.ui3.SpacingItemDecoration
import app.ui3.showToastMessage
import com.garvetor.dmarketmobile.databinding.FragmentItemStickersBinding
import kotlin.LazyThreadSafetyMode
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.navigation.NavArgsLazy
import stickers2.StickerListAdapter

class ItemStickersDialogFragment :
    BaseViewModelFragment<ItemStickersViewState, TrackableEvent>(LayoutIds.fragment_item_stickers, true) {

    private val binding: FragmentItemStickersBinding by viewBinding { fragment: Fragment ->
        FragmentItemStickersBinding.bind(fragment.requireView())
    }
    /**
     * Arguments are parsed on first access. A fragment opened without a Bundle throws instead of
     * building empty args.
     */
    private val args: ItemStickersDialogFragmentArgs by NavArgsLazy(ItemStickersDialogFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Resolved in this fragment's DI scope, with the item from the arguments as parameter.
    @OptIn(KoinInternalApi::class)
    override val viewModel: ItemStickersViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ItemStickersViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getScope(),
            parameters = ::provideArguments
        )
    }

    override val ownViewModelStore: ItemStickersViewModel get() = viewModel

    /**
     * This is read through binding each time, so it is null before the adapter is set or if
     * another adapter type is attached. In that case renderState submits nothing.
     */
    private val stickersAdapter
        get() = binding.recyclerView.adapter as? StickerListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            actionBar.imageButtonView.setOnClickListener(::onCloseClicked)

            recyclerView.run {
                addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimensionPixelSize(DimenIds.stickerSpacing),
                        this,
                        false
                    )
                )
                // Each sticker tap comes back to onStickerClicked with the tapped element, which
                // asks the view model to copy its name.
                adapter = StickerListAdapter(::onStickerClicked)
            }
        }
    }

    override fun handleEvent(event: TrackableEvent) {
        when (event) {
            is CloseRequested -> FragmentNavigationHelper(this).navigateBack()
            is ShowToastEvent -> {
                // CONFIRM is available only from API 30 (R), so older versions fall back to
                // CONTEXT_CLICK.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireView().performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                } else {
                    requireView().performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
                // The toast is shown only below API 33 (TIRAMISU). On newer versions only the haptic
                // feedback runs.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) binding.root.showToastMessage(event.message)
            }
        }
    }

    override fun renderState(state: ItemStickersViewState) {
        // The full element list from the state is passed on every render.
        stickersAdapter?.submitList(state.stickerElementList)
    }

    private fun onStickerClicked(selectedStickerElement: ItemStickersViewState.StickerElement) {
        viewModel.copyStickerName(selectedStickerElement)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.onCloseRequested()
    }

    /**
     * Supplies the view model's constructor parameter. Reading args here means the arguments must
     * already be present when the view model is first created.
     */
    private fun provideArguments(): ParametersHolder {
        return parametersOf(args.item)
    }

}
