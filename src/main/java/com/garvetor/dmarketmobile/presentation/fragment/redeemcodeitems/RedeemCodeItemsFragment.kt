/*
 * Shows the item list carried in the navigation arguments as a grid, and routes the user back or
 * on to another screen on view-model commands. The arguments' item list becomes the view model's
 * construction parameter, and each new state's itemList is pushed straight into the grid adapter.
 * onViewCreated must run before the first render, because it builds the adapter and the header
 * elevation helper that scrolling updates. The action-bar button and the bottom button each
 * forward to one view-model request.
 */
package com.garvetor.dmarketmobile.presentation.fragment.redeemcodeitems

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import balance.BalanceNavigator
import app.mvi2.ViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentRedeemCodeItemsBinding
import org.koin.android.ext.android.getKoinScope
import app.itemview.ItemAdapter
import kotlin.LazyThreadSafetyMode
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import org.koin.core.parameter.parametersOf
import redeem.items.RedeemCodeCommand
import redeem.items.RedeemCodeItemsFragmentArgs
import redeem.items.RedeemCodeItemsViewState as RedeemCodeItemsState
import redeem.items.RedeemCodeItemsViewModel
import app.resources3.DimenIds
import app.resources3.IntegerResources
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.ui3.ElevationAnimator
import app.ui3.SpacingItemDecoration
import app.ui3.calculateGridCellWidthFromResource as calculateGridCellWidthFromRecycler
import app.mvi2.resolveViewModel as findNavigator
import com.garvetor.dmarketmobile.model.Item
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class RedeemCodeItemsFragment : ViewModelFragment<RedeemCodeItemsState, RedeemCodeCommand>(
    LayoutIds.fragment_redeem_code_items
) {

    /**
     * Arguments are read lazily on first use and throw IllegalStateException if the fragment was
     * given no arguments bundle.
     */
    private val args by NavArgsLazy(RedeemCodeItemsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Created once on first access with no locking, so it must be touched from the main thread;
     * building it reads args, so the same arguments precondition holds.
     */
    @OptIn(KoinInternalApi::class)
    override val viewModel: RedeemCodeItemsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            RedeemCodeItemsViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = { parametersOf(args.itemList.toConcreteList<Item>()) }
        )
    }

    /**
     * Binds to the already inflated view through requireView, so it is only usable while the
     * fragment has a view.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentRedeemCodeItemsBinding.bind(fragment.requireView())
    }

    /**
     * Nullable: when no BalanceNavigator resolves, the OpenMyItems command falls back to plain
     * back navigation.
     */
    private val navigator: BalanceNavigator? by lazy { findNavigator(BalanceNavigator::class) as BalanceNavigator? }

    /**
     * Assigned in onViewCreated; renderState reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var redeemCodeItemsAdapter: ItemAdapter

    private lateinit var headerElevationHelper: ElevationAnimator

    override fun handleEvent(event: RedeemCodeCommand) {
        // For OpenMyItems, navigateUp runs whenever the left-hand expression is null, which is
        // always the case when navigator is null.
        when (event) {
            is RedeemCodeCommand.NavigateBack -> findNavController().navigateUp()
            is RedeemCodeCommand.OpenMyItems -> navigator?.navigate(
                ResourceIds.go_to_screen_destination,
                bundleOf("go_to_screen" to "my_items")
            ) ?: findNavController().navigateUp()
        }
    }

    override fun renderState(oldState: RedeemCodeItemsState?, newState: RedeemCodeItemsState) {
        // Only the newest list matters, so oldState is ignored and the whole list is resubmitted
        // on every state.
        redeemCodeItemsAdapter.submitList(newState.itemList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding
        with(binding) {
            // The header is elevated while the list is scrolled away from its top.
            headerElevationHelper = ElevationAnimator(viewLifecycleOwner.lifecycle, titleText) {
                // canScrollVertically(-1) is true once the list can still scroll upward, that is,
                // when it is not at its top.
                recyclerView.canScrollVertically(-1)
            }

            // The cell width is derived from the activity and the RecyclerView, so the adapter
            // must be built after the view exists.
            redeemCodeItemsAdapter = ItemAdapter(calculateGridCellWidthFromRecycler(requireActivity(), recyclerView))
            with(recyclerView) {
                // The column count comes from an integer resource, so it can differ by
                // configuration.
                val layoutManager = GridLayoutManager(requireContext(), resources.getInteger(IntegerResources.grid_span_count))
                this.layoutManager = layoutManager
                val padding = resources.getDimensionPixelSize(DimenIds.grid_item_spacing)
                addItemDecoration(SpacingItemDecoration(padding, this))

                adapter = redeemCodeItemsAdapter

                // Elevation is recomputed on every scroll callback using the predicate given to
                // ElevationAnimator above.
                this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        headerElevationHelper.updateElevation()
                    }
                })
            }

            actionBar.imageButtonView.setOnClickListener(::onPrimaryClick)
            button.setOnClickListener(::onSecondaryClick)
        }
    }

    private fun onPrimaryClick(view: View) {
        viewModel.onAllItemsRequested()
    }

    private fun onSecondaryClick(view: View) {
        viewModel.onP2pItemsRequested()
    }
}
