package com.garvetor.dmarketmobile.presentation.fragment.targetproperty

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewmodel2.BackPressHandler
import com.garvetor.dmarketmobile.databinding.FragmentTargetPropertyBinding
import delegates.LazyFactory
import app.mvi2.ViewModelFragment
import navargs.NavArgumentsLazy
import navigation.FragmentNavigation
import navigator.BalanceNavigator
import parameters.ParametersFactory
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import scopes.ComponentScopes
import app.ui.targetproperty.NamedPropertyValue
import app.ui.targetproperty.PropertyBase
import app.ui.targetproperty.TargetPropertyCloseEvent
import app.ui.targetproperty.TargetPropertyFragmentArgs
import viewbinding.ViewBindingDelegates
import viewmodels.ViewModelResolver
import kotlin.LazyThreadSafetyMode

class TargetPropertyFragment : ViewModelFragment<TargetPropertyViewState, PropertyBase>(LayoutIds.targetPropertyFragment),
    BackPressHandler {

    /**
     * Throws if the fragment has no arguments. Arguments are read lazily when the view model is
     * first resolved.
     */
    private val args: TargetPropertyFragmentArgs by NavArgumentsLazy(TargetPropertyFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val binding by ViewBindingDelegates.viewBinding { fragment: Fragment ->
        FragmentTargetPropertyBinding.bind(fragment.requireView())
    }

    // Resolved in this fragment's scope, with the navigation arguments as parameters
    private val viewModel: TargetPropertyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy is unsynchronized, so its first access must come from a single thread.
        ViewModelResolver.resolveViewModel(
            TargetPropertyViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = ComponentScopes.getScope(this),
            parameters = {
                ParametersFactory.parametersOf(
                    args.targetConstructorControl,
                    args.relativeViewTargetConstructorControl,
                    args.initialSelectedValue,
                    args.relativeViewSelectedValue,
                    args.isValueAggregatable
                )
            }
        )
    }

    private val navController: BalanceNavigator? by LazyFactory.create { findParent(BalanceNavigator::class) }

    /**
     * Assigned in onViewCreated. renderState must not run before that, or this lateinit access
     * throws.
     */
    private lateinit var targetPropertyAdapter: TargetPropertyAdapter

    override fun getOwnViewModelStore() = viewModel

    override fun handleEvent(event: PropertyBase) {
        // Any other PropertyBase event is ignored.
        when (event) {
            is TargetPropertyCloseEvent -> FragmentNavigation.findNavController(this).navigateUp()
            is NamedPropertyValue -> navigateWithResult(event.propertyName, event.propertyValue)
        }
    }

    /**
     * If no BalanceNavigator parent is found, the fallback only navigates up and the name/value
     * bundle is dropped. The key strings match TargetPropertyDialogFragment, so keep them in sync.
     */
    private fun navigateWithResult(propertyName: String, propertyValue: String) {
        navController?.navigate(
            ResourceIds.returnAction, bundleOf(
                "target_property_name" to propertyName,
                "target_property_value" to propertyValue
            )
        ) ?: FragmentNavigation.findNavController(this).navigateUp()
    }

    override fun renderState(oldState: TargetPropertyViewState?, newState: TargetPropertyViewState) {
        with(binding) {
            actionBar.titleView.text = newState.title
            // Unlike the dialog variant, this screen also shows the balance.
            actionBar.balance = newState.balance
        }
        targetPropertyAdapter.submitList(newState.elementList)
    }

    /**
     * Back is consumed and treated as confirm. The action bar button calls onCloseClick instead,
     * so the two exits differ.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onConfirmClick()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            targetPropertyAdapter = TargetPropertyAdapter()

            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = targetPropertyAdapter
            }

            with(targetPropertyAdapter) {
                clickListener = { viewModel.selectItem(it) }
                textChangedListener = { itemId, value -> viewModel.setSelectedValue(itemId, value) }
            }

            (actionBar.imageButtonView).setOnClickListener {
                viewModel.onCloseClick()
            }

            // Re-emits the current selection. Choosing an item goes through clickListener.
            button.setOnClickListener {
                viewModel.reemitSelection()
            }
        }
    }
}
