/*
 * Shows the FAQ category list, rendering view states from FaqCategoriesViewModel and turning its
 * events into navigation. The view model is created lazily with the anchor category id read from
 * the navigation arguments, so the arguments must be present when it is first accessed.
 * onViewCreated wires the click listeners and attaches FaqCategoryAdapter, whose category clicks
 * come back through onCategoryClicked and go on to the view model. Each state change updates view
 * visibility and submits the category list. An Idle event navigates up, and FaqCategorySelected
 * navigates to the category through FaqCategoriesDirections.
 */
package com.garvetor.dmarketmobile.presentation.fragment.faq.categories

import android.os.Bundle
import android.view.View
import com.garvetor.dmarketmobile.databinding.FragmentFaqCategoriesBinding
import org.koin.android.ext.android.getKoinScope
import app.faq.FaqCategoriesView
import app.faq.FaqCategoryAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.mvi2.ViewModelFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavArgsLazy
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.state.FaqCategoriesFragmentArgs
import app.state.FaqCategoriesViewModel
import app.state.FaqCategoriesViewState
import app.state.FaqCategorySelected
import app.state.FaqEvent
import app.state.Idle
import app.util.navigateFragmentDestination
import extensions.setVisible as updateVisibility
import org.koin.androidx.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
internal class FaqCategoriesFragment : ViewModelFragment<FaqCategoriesViewState, FaqEvent>(
    layoutId = LayoutIds.fragmentFaqCategories,
    destinationId = ResourceIds.faqCategoriesVariant,
),
    FaqCategoriesView {
    // The view model is resolved with the category id taken from the fragment arguments
    override val ownViewModelStore: FaqCategoriesViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Mode NONE does no locking, so the first access has to come from a single thread; that
        // first access also reads args and fails if the arguments are missing.
        resolveViewModel(
            FaqCategoriesViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = { parametersOf(args.anchorCategoryId) },
        )
    }

    /**
     * The binding is made from requireView, so it can only be read while the view exists; an
     * earlier read throws.
     */
    private val binding: FragmentFaqCategoriesBinding by viewBinding { fragment: FaqCategoriesFragment ->
        FragmentFaqCategoriesBinding.bind(fragment.requireView())
    }

    /**
     * Null until setupAdapter runs, or if an adapter of another type is set on the list.
     */
    private val categoriesAdapter: FaqCategoryAdapter?
        get() = binding.categoryList.adapter as? FaqCategoryAdapter

    private val args: FaqCategoriesFragmentArgs by NavArgsLazy(FaqCategoriesFragmentArgs::class) {
        // Missing arguments fail at once, with the fragment named in the message, instead of
        // falling back to defaults.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onStateTransition(oldState: FaqCategoriesViewState?, newState: FaqCategoriesViewState) {
        with(binding) {
            loadingView.updateVisibility(isResumed, newState.isProgressVisible)
            contentContainer.updateVisibility(isResumed, newState.isErrorViewVisible)
        }
        // The safe call drops the list if no adapter is attached yet; it is not sent again until
        // the next state transition.
        categoriesAdapter?.submitList(newState.faqCategories)
    }

    override fun handleEvent(event: FaqEvent) {
        // Idle pops the back stack, and a selection pushes the category screen with the chosen
        // category as its argument.
        when (event) {
            is Idle -> NavHostFragment.findNavController(this).navigateUp()
            is FaqCategorySelected -> navigateFragmentDestination(FaqCategoriesDirections.toFaqCategory(event.faqCategory))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackClick()
        setupRetryClick()
        setupAdapter()
    }

    /**
     * Row clicks from the adapter arrive here because the fragment is passed to it as its
     * FaqCategoriesView.
     */
    override fun onCategoryClicked(id: String): Unit = ownViewModelStore.openCategory(id)

    private fun setupBackClick() {
        binding.actionBar.imageButtonView.setOnClickListener {
            // The screen is not left here; navigateUp runs only from handleEvent when an Idle
            // event arrives.
            ownViewModelStore.showAllCategories()
        }
    }

    private fun setupRetryClick() {
        binding.backButton.setOnClickListener {
            // The retry itself is delegated to the view model.
            ownViewModelStore.retry()
        }
    }

    private fun setupAdapter() {
        // Passing this fragment as the adapter's FaqCategoriesView is what connects row clicks to
        // onCategoryClicked.
        binding.categoryList.adapter = FaqCategoryAdapter(this)
    }
}
