/*
 * Shows a full-screen page for choosing or typing a target property value, with an action bar that
 * shows the title and the user's balance. The view model is built from the navigation arguments
 * and drives the page through two channels: renderState receives view states, and handleEvent
 * receives one-off navigation events. Taps and text edits in the list, the action bar's close
 * button and the bottom button are all forwarded to view model methods. A chosen name and value
 * are passed on through BalanceNavigator, or the page pops itself when no navigator is resolved.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetproperty

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewmodel2.BackPressHandler
import com.garvetor.dmarketmobile.databinding.FragmentTargetPropertyBinding
import app.mvi2.ViewModelFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mvi2.resolveViewModel
import balance.BalanceNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import com.garvetor.dmarketmobile.R
import app.ui.targetproperty.NamedPropertyValue
import app.ui.targetproperty.PropertyBase
import app.ui.targetproperty.TargetPropertyCloseEvent
import app.ui.targetproperty.TargetPropertyFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding

class TargetPropertyFragment : ViewModelFragment<TargetPropertyViewState, PropertyBase>(LayoutIds.targetPropertyFragment),
    BackPressHandler {

    private val args: TargetPropertyFragmentArgs by navArgs()

    private val binding by viewBinding { fragment: Fragment ->
        FragmentTargetPropertyBinding.bind(fragment.requireView())
    }

    // Resolved in this fragment's scope, with the navigation arguments as parameters
    override val viewModel: TargetPropertyViewModel by viewModel {
                parametersOf(
                    args.targetConstructorControl,
                    args.relativeViewTargetConstructorControl,
                    args.initialSelectedValue,
                    args.relativeViewSelectedValue,
                    args.isValueAggregatable
                )
    }

    /**
     * Looked up lazily on first use and cast to a nullable type, so a missing navigator leads to
     * the navigateUp fallback.
     */
    private val navController: BalanceNavigator? by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    private lateinit var targetPropertyAdapter: TargetPropertyAdapter

    /**
     * Close pops the back stack, and a named value starts result navigation; any other event type
     * does nothing.
     */
    override fun handleEvent(event: PropertyBase) {
        when (event) {
            is TargetPropertyCloseEvent -> findNavController().navigateUp()
            is NamedPropertyValue -> navigateWithResult(event.propertyName, event.propertyValue)
        }
    }

    /**
     * Sends this fragment's own destination id with the name and value under fixed bundle keys.
     * When navController is null, the safe call yields null and the elvis pops the back stack
     * instead.
     */
    private fun navigateWithResult(propertyName: String, propertyValue: String) {
        navController?.navigate(
            R.id.targetPropertyFragment, bundleOf(
                "target_property_name" to propertyName,
                "target_property_value" to propertyValue
            )
        ) ?: findNavController().navigateUp()
    }

    /**
     * Writes the title and balance into the action bar, then hands the new element list to the
     * adapter; the adapter must already exist from onViewCreated.
     */
    override fun renderState(oldState: TargetPropertyViewState?, newState: TargetPropertyViewState) {
        with(binding) {
            actionBar.titleView.text = newState.title
            actionBar.setBalance(newState.balance)
        }
        targetPropertyAdapter.submitList(newState.elementList)
    }

    /**
     * Back runs the view model's confirm action instead of closing directly, and returns true.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onConfirmClick()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A new adapter is created for each view, so its listeners are set again each time the
            // view is recreated.
            targetPropertyAdapter = TargetPropertyAdapter()

            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = targetPropertyAdapter
            }

            with(targetPropertyAdapter) {
                setClickListener(object : TargetPropertyAdapter.OnItemClickListener { override fun onClick(id: String) = viewModel.selectItem(id) })
                // The text may be null, and it is passed to setSelectedValue unchanged.
                setTextChangedListener(object : TargetPropertyAdapter.OnTextChangedListener { override fun onTextChanged(id: String, text: String?) = viewModel.setSelectedValue(id, text) })
            }

            (actionBar.imageButtonView).setOnClickListener {
                // Closing goes through the view model rather than popping the stack here;
                // navigation follows only if the view model emits a close event.
                viewModel.onCloseClick()
            }

            button.setOnClickListener {
                // The bottom button asks the view model to emit the current selection again.
                viewModel.reemitSelection()
            }
        }
    }
}
