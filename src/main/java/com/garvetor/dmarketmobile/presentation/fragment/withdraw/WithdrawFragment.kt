/*
 * Shows a withdraw screen made of a vertical list of elements, a status text and a submit button,
 * all driven by a WithdrawViewModel. User actions are forwarded to the view model: back press, the
 * action bar button, submit, and the per-element retry, create and accept clicks. renderState
 * applies each new view state to the views, and handleEvent turns one-off states into navigation
 * or opening a URL. The list adapter is created in onViewCreated, and its state is carried across
 * recreation under the "adapter_state" bundle key.
 */
package com.garvetor.dmarketmobile.presentation.fragment.withdraw

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import balance.BalanceNavigator
import balance.BalanceView
import com.garvetor.dmarketmobile.databinding.FragmentWithdrawBinding
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.findListener
import app.mvi2.ViewModelFragment
import androidx.navigation.fragment.navArgs
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import ui.calculateCardWidthInColumns
import app.util.navigateIfCurrentDestinationMatches
import util.openUrl
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.withdraw.WithdrawTransferredState
import app.withdraw.WithdrawErrorState
import app.withdraw.WithdrawFragmentArgs
import app.withdraw.WithdrawNavigationState
import app.withdraw.WithdrawState
import app.withdraw.WithdrawUrlState

class WithdrawFragment :
    ViewModelFragment<WithdrawViewState, WithdrawState>(
        layoutId = LayoutIds.fragment_withdraw,
        destinationId = ResourceIds.withdrawFragment,
    ),
    BalanceView {

    /**
     * Read from the fragment's arguments on first access; itemSelectionType is passed into the
     * view model's construction.
     */
    private val args: WithdrawFragmentArgs by navArgs()

    // Resolved from the fragment's DI scope, with the navigation args as parameters.
    override val viewModel: WithdrawViewModel by viewModel { parametersOf(args.itemSelectionType) }

    /**
     * Binds to the already inflated view through requireView, so it is usable only while the
     * fragment has a view.
     */
    private val binding: FragmentWithdrawBinding by viewBinding { fragment: Fragment ->
        FragmentWithdrawBinding.bind(fragment.requireView())
    }
    /**
     * Late-initialised because its column count depends on the activity width; renderState and the
     * click listeners rely on onViewCreated having set it.
     */
    private lateinit var withdrawAdapter: WithdrawElementAdapter

    // Parent that takes over navigation to another screen, if there is one.
    private val balanceNavigator: BalanceNavigator? by lazy {
        // When this is null, navigateTo falls back to navigateUp.
        findListener(BalanceNavigator::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed; while active it consumes back presses, so
        // the view model decides what happens instead of default back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPressed(this) }
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        viewModel.onScreenStarted()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // State can be saved before any view was created, when the adapter does not exist yet, so
        // nothing is stored in that case.
        if (::withdrawAdapter.isInitialized) {
            outState.putBundle("adapter_state", withdrawAdapter.saveState())
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The column count from the activity width becomes the adapter's itemCount.
        val columns = calculateCardWidthInColumns(requireActivity())
        withdrawAdapter = WithdrawElementAdapter(itemCount = columns)

        // Restoring into the freshly built adapter; on a first launch, or when the key is absent,
        // nothing is restored.
        if (savedInstanceState != null) {
            val stateBundle = savedInstanceState.getBundle("adapter_state")
            if (stateBundle != null) {
                withdrawAdapter.restoreState(stateBundle)
            }
        }

        with(binding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = withdrawAdapter
            }
            actionBar.imageButtonView.setOnClickListener {
                viewModel.onScreenResumed()
            }
            submitButton.setOnClickListener {
                viewModel.onTransferRequested()
            }
        }
        // Each element callback passes that element's id to the matching view model action.
        withdrawAdapter.setListener(object : WithdrawElementAdapter.ElementListener {
            override fun onTryAgainClick(itemId: String) {
                viewModel.retryTransfer(itemId)
            }

            override fun onCreateTradeClick(itemId: String) {
                viewModel.onItemSelected(itemId)
            }

            override fun onAcceptTradeClick(itemId: String) {
                viewModel.onLinkClick(itemId)
            }
        })
    }

    override fun onResult(destination: Int, result: Bundle) {
        viewModel.onFragmentResult(destination, result)
    }

    override fun renderState(oldState: WithdrawViewState?, newState: WithdrawViewState) = with(binding) {
        // Posted to the action bar's queue, so the visibility change runs after the current pass
        // rather than inline.
        actionBar.post {
            actionBar.setImageButtonViewVisibility(newState.isBackButtonVisible)
        }

        withdrawAdapter.submitList(newState.elementList)

        // A null resource id clears the text instead of leaving the previous one visible.
        newState.descriptionResourceId?.let(twStatusText::setText) ?: twStatusText.setText(null)
        newState.createButtonResourceId?.let(submitButton::setText) ?: submitButton.setText(null)

        val hasStatusText = newState.descriptionResourceId != null
        val hasCreateButton = newState.createButtonResourceId != null
        // The transition starts only when a visibility will flip; for example, a description id
        // going from null to set shows the text with animation, while the image and progress bar
        // are kept out of it.
        if (hasStatusText != (twStatusText.isVisible) || hasCreateButton != (submitButton.isVisible)) {
            TransitionManager.beginDelayedTransition(
                llContentLayout,
                TransitionSet()
                    .excludeTarget(ResourceIds.imageView, true)
                    .excludeTarget(ResourceIds.progressBar, true),
            )
        }

        // The bottom container shows if either child shows and hides only when both ids are null.
        val bottomLayoutIsVisible = (hasStatusText || hasCreateButton)

        bottomLayout.isVisible = bottomLayoutIsVisible
        twStatusText.isVisible = hasStatusText
        submitButton.isVisible = hasCreateButton
    }

    override fun handleEvent(event: WithdrawState) {
        when (event) {
            is WithdrawNavigationState -> {
                navigateTo(event.withdrawTabRoute)
            }
            is WithdrawUrlState -> {
                context?.openUrl(event.url)
            }
            is WithdrawErrorState -> {
                // The error code is passed on to the trade URL screen.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.withdrawFragment,
                    WithdrawDirections.toTradeUrl(event.errorCode),
                )
            }
            is WithdrawTransferredState -> {
                // The transferred item count is passed on to the result screen.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.withdrawFragment,
                    WithdrawDirections.toWithdrawResult(event.transferredItemCount),
                )
            }
        }
    }

    private fun navigateTo(goToScreen: String?) {
        // Copied into a local so the lazy value is read once and can be smart-cast after the null
        // check.
        val navigator = balanceNavigator
        // Both a route and a parent navigator are needed; with a null route or no parent, the
        // fragment simply navigates up.
        if (goToScreen != null && navigator != null) {
            navigator.navigate(
                ResourceIds.withdrawFragment,
                bundleOf("go_to_screen" to goToScreen),
            )
        } else {
            findNavController().navigateUp()
        }
    }

    companion object
}
