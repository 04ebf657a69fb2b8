/*
 * Shows the target editor screen and wires it to TargetEditorViewModel, which is built from the
 * navigation arguments. Each state is drawn into a balance bar, a list of editable elements, a
 * time-limit banner and a loading overlay. One-off directions from the view model become a toast,
 * navigation, an exit confirmation sheet or a result passed to a BalanceNavigator. List clicks,
 * the back key and the close buttons are forwarded to the view model. The adapter is a lateinit
 * set in onViewCreated, so renderState relies on that having run first.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targeteditor

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel2.BackPressHandler
import balance.BalanceNavigator
import balance.BalanceView
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTargetEditorBinding
import app.mvi2.ViewModelFragment
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import targeteditor.AppraiseItemDirection
import targeteditor.BackDirection
import targeteditor.ExitConfirmDirection
import targeteditor.ShowMessageDirection
import targeteditor.TargetConstructorDirection
import targeteditor.TargetEditorDirection
import targeteditor.TargetEditorArgs
import targeteditor.TargetIdDirection
import targeteditor.TargetStateDirection
import ui.animateVisibility
import ui.showToast
import app.util.TextBinder.bindText
import app.util.navigateIfCurrentDestinationMatches
import by.kirich1409.viewbindingdelegate.viewBinding

class TargetEditorFragment :
    ViewModelFragment<TargetEditorViewState, TargetEditorDirection>(
        R.layout.fragment_target_editor,
        transitionEnabled = true
    ),
    BalanceView,
    BackPressHandler {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentTargetEditorBinding.bind(fragment.requireView())
    }

    /**
     * Koin builds the view model with the target state and appraisal details taken from navArgs.
     * Both delegates are lazy, so the arguments are first read when the view model is first
     * created.
     */
    override val viewModel: TargetEditorViewModel by viewModel {
        parametersOf(
            args.targetState,
            args.appraiseTargetDetails
        )
    }
    private val args by navArgs<TargetEditorArgs>()

    /**
     * This is resolved once, on first use. A null result makes returnTargetState fall back to
     * navigateUp.
     */
    private val router: BalanceNavigator? by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    private lateinit var targetEditorAdapter: TargetEditorAdapter

    /**
     * The navigation branches pass this screen's destination id to
     * navigateIfCurrentDestinationMatches together with the generated direction. BackDirection and
     * TargetStateDirection navigate without that check.
     */
    override fun handleEvent(event: TargetEditorDirection) {
        when (event) {
            is ShowMessageDirection -> {
                requireContext().showToast(
                    binding.container,
                    getString(R.string.target_editor_message),
                    false
                )
            }

            is BackDirection -> {
                findNavController().navigateUp()
            }

            is TargetIdDirection -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.targetEditorFragment,
                TargetEditorDirections.toTargetSearch(event.targetId)
            )

            is AppraiseItemDirection -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.targetEditorFragment,
                TargetEditorDirections.toTargetPrice(
                    event.gameId,
                    event.itemTitle,
                    event.currencyType,
                    event.price,
                    event.appraiseTargetDetails
                )
            )

            is TargetConstructorDirection -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.targetEditorFragment,
                TargetEditorDirections.toTargetProperty(
                    event.targetConstructorControl,
                    event.secondaryControl,
                    event.initialSelectedValue,
                    event.secondaryValue,
                    event.enabled
                )
            )

            is TargetStateDirection -> returnTargetState(event.targetState)

            ExitConfirmDirection -> {
                // The sheet is shown on the child fragment manager with no tag. Its buttons call
                // FragmentViewModel themselves, so their outcome does not pass through this
                // fragment.
                ExitConfirmFragment.create().show(childFragmentManager, null)
            }
        }
    }

    // Hands the edited target state to the host; without a host the screen is simply closed.
    private fun returnTargetState(targetState: Parcelable) {
        if (router == null) {
            findNavController().navigateUp()
        } else {
            // The edited state is sent under the key "target_state", tagged with this screen's
            // destination id.
            router?.navigate(
                R.id.targetEditorFragment,
                bundleOf("target_state" to targetState)
            )
        }
    }

    /**
     * The reload button and the time-limit banner exclude each other. A restrictedTimeValue such
     * as "05:00" shows the banner with that text and hides the button, while null hides the banner
     * and shows the button. Passing isResumed lets animateVisibility know whether the fragment is
     * resumed when the loading overlay changes.
     */
    override fun renderState(oldState: TargetEditorViewState?, newState: TargetEditorViewState) = with(binding) {
        actionBar.setBalance(newState.balance)
        button.isVisible = newState.restrictedTimeValue == null
        timeLimit.root.isVisible = newState.restrictedTimeValue != null
        bindText(timeLimit.titleText, newState.restrictedTitleTextState)
        timeLimit.valueText.text = newState.restrictedTimeValue
        targetEditorAdapter.submitList(newState.elementList)
        animateVisibility(isResumed, loadingView, newState.isLoadingShown)
    }

    /**
     * This always returns true. It routes back through emitDirtyState, the same call made by the
     * action bar and time-limit buttons, so every exit path is decided by the view model.
     */
    override fun onBackPressed(): Boolean {
        viewModel.emitDirtyState()
        return true
    }

    /**
     * Results from child destinations go to the view model unchanged, along with the destination
     * id they came with.
     */
    override fun onResult(destination: Int, result: Bundle) {
        viewModel.onChildResult(destination, result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback forwards the clicked item's id to the matching view model method. This
        // includes the increment and decrement calls for amounts.
        targetEditorAdapter = TargetEditorAdapter().apply {
            listener = object : TargetEditorAdapter.Listener {
                override fun onFieldClick(itemId: String) {
                    viewModel.onItemClicked(itemId)
                }

                override fun onChangeItemClick(itemId: String) {
                    viewModel.onHeaderClicked(itemId)
                }

                override fun onIncreaseClick(itemId: String) {
                    viewModel.incrementAmount(itemId)
                }

                override fun onDecreaseClick(itemId: String) {
                    viewModel.decrementAmount(itemId)
                }

                override fun onTitleClick(itemId: String) {
                    viewModel.onTitleClicked(itemId)
                }
            }
        }

        with(binding) {
            recyclerView.apply {
                adapter = targetEditorAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
            actionBar.imageButtonView.setOnClickListener {
                viewModel.emitDirtyState()
            }
            timeLimit.actionButton.setOnClickListener {
                viewModel.emitDirtyState()
            }
            // The button is visible only while there is no time limit (see renderState), and
            // pressing it asks the view model to reload the state.
            button.setOnClickListener {
                viewModel.reloadState()
            }
        }
    }
}
