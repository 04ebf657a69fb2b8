package com.garvetor.dmarketmobile.presentation.fragment.faq.categories

import android.os.Bundle
import android.view.View
import com.garvetor.dmarketmobile.databinding.FragmentFaqCategoriesBinding
import di.getScope
import app.faq.FaqCategoriesView
import app.faq.FaqCategoryAdapter
import lazy.ViewBindingDelegates
import app.mvi2.ViewModelFragment
import navhost.FragmentNavigation
import androidx.navigation.NavArgsLazy
import parameters.ParametersFactory
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.state.FaqCategoriesFragmentArgs
import app.state.FaqCategoriesViewModel
import app.state.FaqCategoriesViewState
import app.state.FaqCategorySelected
import app.state.FaqEvent
import app.state.Idle
import util.navigateFragmentDestination
import util.updateVisibility
import viewmodels.resolveViewModel

internal class FaqCategoriesFragment : ViewModelFragment<FaqCategoriesViewState, FaqEvent>(
    layoutId = LayoutIds.fragmentFaqCategories,
    analyticsShortName = ResourceIds.faqCategoriesVariant,
),
    FaqCategoriesView {
    // The view model is resolved with the category id taken from the fragment arguments
    override val ownViewModelStore: FaqCategoriesViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        // args.anchorCategoryId is read when the view model is first used. Arguments must already
        // be attached then, or args throws IllegalStateException.
        resolveViewModel(
            FaqCategoriesViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getScope(),
            parameters = { ParametersFactory.create(args.anchorCategoryId) },
        )
    }

    private val binding: FragmentFaqCategoriesBinding by ViewBindingDelegates.viewBinding { fragment ->
        FragmentFaqCategoriesBinding.bind(fragment.requireView())
    }

    /**
     * This is null until setupAdapter runs in onViewCreated, so any earlier state update leaves
     * the list untouched.
     */
    private val categoriesAdapter: FaqCategoryAdapter?
        get() = binding.categoryList.adapter as? FaqCategoryAdapter

    private val args: FaqCategoriesFragmentArgs by NavArgsLazy(FaqCategoriesFragmentArgs::class) {
        // Missing arguments fail immediately, with the fragment named in the message.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onStateTransition(oldState: FaqCategoriesViewState?, newState: FaqCategoriesViewState) {
        with(binding) {
            faqCategoriesLoadingView.updateVisibility(isResumed, newState.isProgressVisible)
            faqCategoriesErrorLayout.updateVisibility(isResumed, newState.isErrorViewVisible)
        }
        // The adapter is given the whole new list on every state transition, not just the changed
        // items.
        categoriesAdapter?.submitList(newState.faqCategories)
    }

    override fun handleEvent(event: FaqEvent) {
        // Idle leaves this screen. FaqCategorySelected opens the chosen category.
        when (event) {
            is Idle -> FragmentNavigation.findNavController(this).navigateUp()
            is FaqCategorySelected -> navigateFragmentDestination(FaqCategoriesDirections.toFaqCategory(event.faqCategory))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackClick()
        setupRetryClick()
        setupAdapter()
    }

    override fun onCategoryClicked(id: String): Unit = ownViewModelStore.openCategory(id)

    private fun setupBackClick() {
        // The action bar button calls the view model instead of popping the back stack from here.
        binding.actionBar.imageButtonView.setOnClickListener {
            ownViewModelStore.showAllCategories()
        }
    }

    private fun setupRetryClick() {
        // A click on this button calls retry on the view model.
        binding.backButton.setOnClickListener {
            ownViewModelStore.retry()
        }
    }

    private fun setupAdapter() {
        // The adapter gets this fragment as its FaqCategoriesView, so row clicks come back through
        // onCategoryClicked.
        binding.categoryList.adapter = FaqCategoryAdapter(this)
    }
}
