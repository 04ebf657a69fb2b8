/*
 * Shows a sheet dialog where the user picks or types a value for a target property, following an
 * MVI split. The view model is built from the navigation arguments, pushes view states into
 * renderState and pushes one-off events into handleEvent. Input from the list adapter (option
 * picks, typed values and chip taps) goes straight to view model methods, so the fragment keeps no
 * selection state of its own. A close event pops the back stack, while a named value is passed on
 * through BalanceNavigator in a bundle.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetproperty

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewmodel2.BackPressHandler
import com.garvetor.dmarketmobile.databinding.DialogTargetPropertyBinding
import app.ui3.SpacingItemDecoration
import app.mvi2.ViewModelSheetDialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mvi2.resolveViewModel
import balance.BalanceNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.DimenIds
import app.resources3.LayoutIds
import com.garvetor.dmarketmobile.R
import app.ui.targetproperty.NamedPropertyValue
import app.ui.targetproperty.PropertyBase
import app.ui.targetproperty.TargetPropertyCloseEvent
import app.ui.targetproperty.TargetPropertyFragmentArgs
import by.kirich1409.viewbindingdelegate.viewBinding

class TargetPropertyDialogFragment : ViewModelSheetDialogFragment<TargetPropertyViewState, PropertyBase>(LayoutIds.targetPropertyDialog),
    BackPressHandler {

    private val args: TargetPropertyFragmentArgs by navArgs()

    private val binding by viewBinding { fragment: Fragment ->
        DialogTargetPropertyBinding.bind(fragment.requireView())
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
     * Looked up lazily on first use and cast to a nullable type, so a missing navigator shows up
     * as null rather than a crash.
     */
    private val navController: BalanceNavigator? by lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    private lateinit var targetPropertyAdapter: TargetPropertyAdapter2

    /**
     * Only two event kinds lead to navigation; any other PropertyBase subtype is ignored by this
     * when.
     */
    override fun handleEvent(event: PropertyBase) {
        when (event) {
            is TargetPropertyCloseEvent -> findNavController().navigateUp()
            is NamedPropertyValue -> navigateWithResult(event.propertyName, event.propertyValue)
        }
    }

    /**
     * Sends this dialog's own destination id with the name and value under fixed keys. If
     * navController is null, the safe call yields null and the elvis falls back to a plain
     * navigateUp.
     */
    private fun navigateWithResult(propertyName: String, propertyValue: String) {
        navController?.navigate(
            R.id.targetPropertyDialogFragment, bundleOf(
                "target_property_name" to propertyName,
                "target_property_value" to propertyValue
            )
        ) ?: findNavController().navigateUp()
    }

    /**
     * The adapter is lateinit and is only created in onViewCreated, so this method must not run
     * before the view exists.
     */
    override fun renderState(oldState: TargetPropertyViewState?, newState: TargetPropertyViewState) {
        binding.propertyTitle.text = newState.title
        targetPropertyAdapter.submitList(newState.elementList)
    }

    /**
     * Back does not close the dialog here; it runs the same confirm action and returns true.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onConfirmClick()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh adapter is created for each view, so listeners set below are attached again
        // whenever the view is recreated.
        targetPropertyAdapter = TargetPropertyAdapter2()

        binding.propertyList.apply {
            // Adds spacing taken from a dimension resource between rows.
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(
                        DimenIds.spacing
                    ),
                    this,
                    false
                )
            )
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = targetPropertyAdapter
        }

        with(targetPropertyAdapter) {
            setOptionSelectListener { viewModel.selectItem(it) }
            setValueChangeListener { itemId, value -> viewModel.setSelectedValue(itemId, value) }
            // A chip tap asks the view model to emit the current selection again and changes no
            // value.
            setChipClickListener {
                viewModel.reemitSelection()
            }
        }
    }
}
