/*
 * Hosts a deal-in-progress screen whose appearance and result come from the screen type and result
 * arguments in the navigation arguments, both handed to the view model. Three clicks are forwarded
 * to the view model. It replies with either a plain back event or a result event, and the result
 * event is routed through a parent BalanceNavigator when one is found. Every new state recolours
 * the action bar with the state's accent, sets the titles and balance, and swaps the cancel button
 * background.
 */
package com.garvetor.dmarketmobile.presentation.fragment.pelvevex

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import balance.BalanceNavigator
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentPelveVexBinding
import extensions.findListener
import app.pelvevex.NavigateBack
import app.pelvevex.PelveVexFragmentArgs
import app.pelvevex.PelveVexResultEvent
import app.pelvevex.PelveVexViewModel
import app.pelvevex.PelveVexViewState
import app.pelvevex.PelveVexViewEvent
import app.resources3.ResourceIds
import app.mvi2.ViewModelFragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import by.kirich1409.viewbindingdelegate.viewBinding

class PelveVexFragment : ViewModelFragment<PelveVexViewState, PelveVexViewEvent>(
    layoutId = R.layout.fragment_deal_in_progress
) {

    private val navArgs: PelveVexFragmentArgs by navArgs()
    override val viewModel: PelveVexViewModel by viewModel {
        // The parameters go in the order type, then resultArguments; Koin resolves them by
        // position, so this order must match what the view model definition expects.
        parametersOf(navArgs.type, navArgs.resultArguments)
    }
    private val binding: FragmentPelveVexBinding by viewBinding { fragment: Fragment ->
        FragmentPelveVexBinding.bind(fragment.requireView())
    }
    /**
     * findListener runs once, on first use, and lazy caches the answer, including a null one. A
     * parent navigator that becomes available after that first lookup is therefore not picked up.
     */
    private val parentCallbacks: BalanceNavigator? by lazy { findListener(BalanceNavigator::class) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            actionBar.imageButtonView.setOnClickListener {
                viewModel.onCancelClicked()
            }
            cancelButton.setOnClickListener {
                viewModel.onBackClicked()
            }
            actionButton.setOnClickListener {
                viewModel.onResultClicked()
            }
        }
    }

    /**
     * The result arguments travel under the "result_arguments" key to
     * ResourceIds.pelveVexDestination, so the receiving screen has to read that exact key.
     */
    override fun handleEvent(event: PelveVexViewEvent) {
        when (event) {
            is NavigateBack -> findNavController().navigateUp()
            // Without a parent navigator the screen just closes itself
            is PelveVexResultEvent -> parentCallbacks?.navigate(
                ResourceIds.pelveVexDestination,
                bundleOf("result_arguments" to event.resultArguments)
            ) ?: findNavController().navigateUp()
        }
    }

    override fun onStateTransition(oldState: PelveVexViewState?, newState: PelveVexViewState) {
        with(binding) {
            // One colour is resolved per state and shared by the back button tint and the title
            // text, so the two always match.
            val chosenAccentColor = ContextCompat.getColor(requireContext(), newState.accentColorResourceId)
            with(actionBar) {
                imageButtonView.setColorFilter(chosenAccentColor)
                titleView.setTextColor(chosenAccentColor)
                titleView.setText(newState.actionBarViewTitleResourceId)
                setBalance(newState.balance)
            }
            titleText.setText(newState.messageResourceId)
            // A new drawable is loaded from resources on every state change instead of being
            // reused.
            cancelButton.background = ContextCompat.getDrawable(requireContext(), newState.cancelButtonBackgroundResourceId)
        }
    }
}
