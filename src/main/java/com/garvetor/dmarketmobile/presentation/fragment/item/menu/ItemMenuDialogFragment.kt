/*
 * Shows a bottom-sheet dialog with a list of menu entries and reports which one the user picked.
 * The view model is resolved through Koin with the `menuItemsSet` from the navigation arguments,
 * and its states fill the list adapter through `renderState`. A row click goes to `onItemClicked`,
 * then to the view model, and returns as an `ItemMenuItemSelected` event in `handleEvent`. Both
 * `binding` and `itemAdapter` depend on the view, so `onViewCreated` must run before states can
 * show.
 */
package com.garvetor.dmarketmobile.presentation.fragment.item.menu

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import balance.BalanceNavigator
import app.di.owner.getScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.mvi2.resolveViewModel
import app.mvi2.ViewModelSheetDialogFragment
import androidx.navigation.fragment.findNavController
import app.navigation.itemmenu.ItemMenuBaseDestination
import app.navigation.itemmenu.ItemMenuDialogFragmentArgs
import app.navigation.itemmenu.ItemMenuDialogViewModel
import app.navigation.itemmenu.ItemMenuDialogViewState
import app.navigation.itemmenu.ItemMenuItemSelected
import app.presentation.gamemenu.GameMenuAdapter
import app.presentation.gamemenu.GameMenuItemViewHolder
import app.resources3.DimenIds
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.ui3.SpacingItemDecoration
import org.koin.androidx.viewmodel.resolveViewModel
import com.garvetor.dmarketmobile.databinding.DialogItemMenuBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.navigation.NavArgsLazy

class ItemMenuDialogFragment : ViewModelSheetDialogFragment<ItemMenuDialogViewState, ItemMenuBaseDestination>(
    LayoutIds.dialogItemMenu
),
    GameMenuItemViewHolder.OnItemClickListener {

    companion object {

        /**
         * Called inside the `parameters` lambda, so navigation arguments are read only when the
         * view model is first built.
         */
        private fun ItemMenuDialogFragment.createNavArgsParameters(): ParametersHolder {
            return parametersOf(navArgs.menuItemsSet)
        }

        private fun ItemMenuDialogFragment.createAnalytics(): BalanceNavigator? {
            return resolveViewModel(BalanceNavigator::class) as BalanceNavigator?
        }
    }

    /**
     * Builds the arguments from the fragment's bundle on first access. If there are no arguments
     * it throws, naming the fragment.
     */
    private val navArgsDelegate = NavArgsLazy(ItemMenuDialogFragmentArgs::class) {
        (arguments) ?: error("Fragment $this has null arguments")
    }

    private val navArgs: ItemMenuDialogFragmentArgs by navArgsDelegate

    /**
     * Binds through `requireView()`, so access before `onViewCreated` or after the view is
     * destroyed throws.
     */
    private val binding: DialogItemMenuBinding by viewBinding { fragment: Fragment ->
        DialogItemMenuBinding.bind(fragment.requireView())
    }

    /**
     * The safe cast gives null until `onViewCreated` assigns a `GameMenuAdapter`.
     */
    private val itemAdapter: GameMenuAdapter?
        get() = binding.menuList.adapter as? GameMenuAdapter

    /**
     * Created once per fragment instance with no thread locking. It uses the fragment's own store
     * and the scope from `getScope()`, with no qualifier.
     */
    @OptIn(KoinInternalApi::class)
    override val ownViewModelStore: ItemMenuDialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ItemMenuDialogViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getScope(),
            parameters = { createNavArgsParameters() }
        )
    }

    /**
     * Resolved on the first selection event and then cached, including a null result.
     */
    private val analyticsLazy = lazy {
        createAnalytics()
    }

    private val analytics: BalanceNavigator?
        get() = analyticsLazy.value

    /**
     * Row clicks are forwarded to the view model rather than handled here. The outcome comes back
     * as an event.
     */
    override fun onItemClicked(itemId: Int) {
        ownViewModelStore.onMenuItemSelected(itemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.menuList.run {
            val rawSpacing = resources.getDimensionPixelSize(DimenIds.itemSpacing)

            addItemDecoration(
                SpacingItemDecoration(
                    rawSpacing,
                    this,
                    stripEdges = false,
                    useSpanSizes = true
                )
            )

            // The fragment is the adapter's click listener, which is how rows reach
            // `onItemClicked`.
            adapter = GameMenuAdapter(this@ItemMenuDialogFragment)
        }
    }

    // Hands the selected item to the resolved navigator, or closes the dialog when there is none.
    override fun handleEvent(viewEvent: ItemMenuBaseDestination) {
        when (viewEvent) {
            is ItemMenuItemSelected -> {
                val navigator = analytics

                if (navigator != null) {
                    // Passes the chosen id under `"clicked_item_menu_id"` to the `itemMenuClicked`
                    // destination. This branch does not pop the dialog itself.
                    navigator.navigate(
                        ResourceIds.itemMenuClicked,
                        bundleOf("clicked_item_menu_id" to viewEvent.itemId)
                    )
                } else {
                    // With no navigator, the selection is not forwarded and the dialog is simply
                    // removed from the back stack.
                    findNavController().popBackStack()
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun renderState(
        oldState: ItemMenuDialogViewState?,
        newState: ItemMenuDialogViewState
    ) {
        // Submits the whole new list each time and ignores `oldState`. States rendered before the
        // adapter exists are skipped.
        itemAdapter?.submitList(newState.elementsList)
    }
}
