/*
 * Shows games from GameFilterViewModel in a sheet dialog and routes the result of a pick. A tap in
 * the list goes to the public onGameSelected(String), then to selectGame on the view model. New
 * view states reach renderState, which fills the adapter. GameSelected events reach handleEvent,
 * which either navigates with the chosen game or pops the dialog. Sheet slide callbacks store
 * slideOffset, which isSheetAtEdge reads for the action bar's elevation, and they move or hide the
 * bar depending on gravity.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter.game

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garvetor.dmarketmobile.databinding.DialogGameFilterBinding
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment.Gravity
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.filter.FilterUiEvent
import ui.filter.GameFilterDialogFragmentArgs
import ui.filter.GameSelected
import app.gamefilter.GameFilterAdapter
import app.mvi2.resolveViewModel
import app.resources3.ResourceIds
import app.gamefilter.GameFilterViewHolder
import kotlin.math.abs
import app.mvi2.ViewModelSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.garvetor.dmarketmobile.R
import balance.BalanceNavigator
import app.ui3.ElevationAnimator
import app.ui3.SpacingItemDecoration

class GameFilterDialogFragment :
    ViewModelSheetDialogFragment<GameFilterViewState, FilterUiEvent>(
        layoutId = R.layout.dialog_game_filter,
        style = R.style.GameFilterDialogTheme
    ),
    GameFilterViewHolder.OnGameClickListener {

    private val navArgs by navArgs<GameFilterDialogFragmentArgs>()
    /**
     * Both Koin parameters come from the navigation arguments, so those arguments must be present
     * when the view model is first read.
     */
    override val viewModel: GameFilterViewModel by viewModel { parametersOf(navArgs.filterHolderType, navArgs.screenType) }
    private val binding by viewBinding(DialogGameFilterBinding::bind)

    /**
     * May be null; onGameSelected then pops the back stack instead of navigating.
     */
    private val router: BalanceNavigator? by lazy { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }
    /**
     * Computed once, on first read, from measured heights. For example, a container of 800 px and
     * a bar of 56 px give 744. Later size changes are not picked up.
     */
    private val listHeightOffset: Int by lazy { binding.container.measuredHeight - binding.actionBar.measuredHeight }
    private var scrollHelper: ElevationAnimator? = null
    /**
     * Latest offset reported by onSheetSlide; isSheetAtEdge reads it on every call.
     */
    private var slideOffset: Float = 0f
    /**
     * Null until onViewCreated installs the adapter, so renderState does nothing before then.
     */
    private val listAdapter: GameFilterAdapter?
        get() = binding.list.adapter as? GameFilterAdapter

    override val ownViewModelStore: GameFilterViewModel get() = viewModel

    override fun handleEvent(event: FilterUiEvent) {
        when (event) {
            is GameSelected -> onGameSelected(event.game)
        }
    }

    override fun getGravity(): Gravity = navArgs.dialogGravity

    override fun onSheetSlide(view: View, slideOffset: Float) {
        super.onSheetSlide(view, slideOffset)
        this.slideOffset = slideOffset
        // Only offsets above zero on an expanded sheet move or show the bar.
        if (slideOffset > 0f && isExpanded) {
            scrollHelper?.updateElevation()
            when (getGravity()) {
                Gravity.TOP -> {
                    // With a height of 1000 and an offset of 0.9, the translation is 100; at full
                    // expansion (offset 1) it is 0. It is applied only up to listHeightOffset.
                    val newTranslation = view.height * abs(slideOffset - 1)
                    if (newTranslation <= listHeightOffset) {
                        binding.actionBar.translationY = newTranslation
                    }
                }

                Gravity.BOTTOM -> {
                    // INVISIBLE keeps the bar's layout space, so the list does not jump while the
                    // sheet settles.
                    if (slideOffset == 1f) {
                        binding.actionBar.visibility = View.VISIBLE
                    } else {
                        binding.actionBar.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun renderState(
        oldState: GameFilterViewState?,
        newState: GameFilterViewState
    ) {
        // oldState is ignored; the whole list is submitted each time and the adapter diffs it.
        listAdapter?.submitList(newState.gameElementsList)
    }

    /**
     * This private overload handles the outcome event with a Game or null, while the String
     * overload handles list taps.
     */
    private fun onGameSelected(gameAsResult: Game?) {
        val navigator = router
        if (gameAsResult != null && navigator != null) {
            // The chosen game is passed under the key "selected_game"; a null game always ends in
            // popBackStack.
            navigator.navigate(ResourceIds.game_selection, bundleOf("selected_game" to gameAsResult))
        } else {
            // Without a result receiver the dialog just pops itself
            findNavController().popBackStack()
        }
    }

    /**
     * Called by GameFilterAdapter items with the tapped element's id.
     */
    override fun onGameSelected(gameId: String) {
        ownViewModelStore.selectGame(gameId)
    }

    /**
     * For TOP it is true until the sheet is fully expanded; for BOTTOM it is true only at an
     * offset of exactly 1.
     */
    private fun isSheetAtEdge(): Boolean = when (getGravity()) {
        Gravity.TOP -> slideOffset < 1f
        Gravity.BOTTOM -> slideOffset == 1f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Bound to the view lifecycle and created again on every onViewCreated; it calls
            // isSheetAtEdge by reference, so it always reads the current slideOffset.
            scrollHelper = ElevationAnimator(
                viewLifecycleOwner.lifecycle,
                actionBar,
                false,
                this@GameFilterDialogFragment::isSheetAtEdge
            )
            actionBar.imageButtonView.setOnClickListener(this@GameFilterDialogFragment::onCloseClicked)
            list.apply {
                val offset = resources.getDimensionPixelSize(R.dimen.game_filter_item_spacing)
                addItemDecoration(SpacingItemDecoration(offset, this, false))
                // The fragment itself is the click listener, so taps come back through
                // onGameSelected(String).
                adapter = GameFilterAdapter(this@GameFilterDialogFragment)
            }
        }
    }

    /**
     * Clearing emits GameSelected(null), which leads to popBackStack.
     */
    private fun onCloseClicked(view: View) {
        ownViewModelStore.clearSelection()
    }
}
