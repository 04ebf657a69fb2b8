/*
 * Shows an account screen that is driven by a view model. Taps on the back and connect buttons go
 * to the view model. The view model answers with events, which this fragment turns into navigation
 * or a success snackbar. Results that return from the external login flow are passed back to the
 * view model through onResult. Each new state shows or hides the label, the username card and the
 * connect button. Visibility changes animate only while the fragment is resumed.
 */
package com.garvetor.dmarketmobile.presentation.fragment.lifebeyondaccount

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import balance.BalanceView
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentBrileBexAccountBinding
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import androidx.navigation.fragment.findNavController
import app.brilebex.ExternalLoginEvent
import app.brilebex.BrileBexEvent
import app.brilebex.BrileBexViewModel
import app.brilebex.BrileBexAccountViewState as BrileBexViewState
import app.brilebex.NavigateBackEvent
import app.brilebex.ReturnResultEvent
import app.mvi2.ViewModelFragment
import app.mvi2.resolveViewModel
import app.resources3.ColorResources
import app.resources3.DrawableRes
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.util.navigateIfCurrentDestinationMatches
import by.kirich1409.viewbindingdelegate.viewBinding

class BrileBexAccountFragment :
    ViewModelFragment<BrileBexViewState, BrileBexEvent>(R.layout.fragment_life_beyond_account),
    BalanceView {

    /**
     * Resolved lazily on the first snackbar request and may be null, in which case returnResult
     * shows nothing.
     */
    private val router by lazy {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    /**
     * Bound from requireView, so it may only be touched while the view exists, from onViewCreated
     * until the view is destroyed.
     */
    private val binding by viewBinding { fragment: Fragment -> FragmentBrileBexAccountBinding.bind(fragment.requireView()) }

    override val viewModel: BrileBexViewModel by viewModel()

    override fun handleEvent(event: BrileBexEvent) {
        when (event) {
            is ReturnResultEvent -> returnResult()
            is NavigateBackEvent -> findNavController().navigateUp()
            is ExternalLoginEvent -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.brileBexAccountFragment,
                BrileBexAccountFragmentDirections.actionToExternalLogin(
                    ExternalLoginScreenType.Connect(SignInProvider.LIFE_BEYOND)
                )
            )
        }
    }

    override fun renderState(oldState: BrileBexViewState?, newState: BrileBexViewState) {
        // When the fragment is not resumed, for example on the first render after view creation,
        // the state is applied without animation.
        if (isResumed) {
            // Animate only when a section is about to be shown or hidden
            val isLabelIsDirty =
                (newState.labelResourceId != null) != (binding.brileBexAccountLabelTextView.isVisible)
            val isUsernameLabelDirty = (newState.username != null) != (binding.brileBexAccountUsernameCardView.isVisible)
            val isButtonDirty = newState.isConnectButtonShown != (binding.brileBexAccountConnectButton.isVisible)
            if (isLabelIsDirty || isUsernameLabelDirty || isButtonDirty) {
                // Must run before the visibility changes below so that the transition captures the
                // starting layout. The action bar is excluded so that it stays still.
                TransitionManager.beginDelayedTransition(binding.content, AutoTransition().apply {
                    excludeTarget(binding.actionBar, true)
                })
            }
        }
        if (newState.labelResourceId != null) {
            binding.brileBexAccountLabelTextView.setText(newState.labelResourceId)
            binding.brileBexAccountLabelTextView.visibility = View.VISIBLE
        } else {
            // Clearing the text as well as hiding the view keeps a hidden label from holding old
            // content.
            binding.brileBexAccountLabelTextView.text = ""
            binding.brileBexAccountLabelTextView.visibility = View.GONE
        }
        if (newState.username != null) {
            binding.bodyText.text = newState.username
            binding.brileBexAccountUsernameCardView.visibility = View.VISIBLE
        } else {
            binding.bodyText.text = ""
            binding.brileBexAccountUsernameCardView.visibility = View.GONE
        }
        if (newState.isConnectButtonShown) {
            binding.brileBexAccountConnectButton.visibility = View.VISIBLE
        } else {
            binding.brileBexAccountConnectButton.visibility = View.GONE
        }
    }

    /**
     * Passes the result and the destination that produced it to the view model, which decides what
     * changes.
     */
    override fun onResult(destination: Int, result: Bundle) {
        viewModel.onExternalLoginResult(destination, result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.imageButtonView.setOnClickListener { viewModel.onBackButtonClicked() }
        binding.brileBexAccountConnectButton.setOnClickListener { viewModel.onConnectButtonClicked() }
    }

    /**
     * Only shows a success snackbar; it does not navigate, so the screen stays open.
     */
    private fun returnResult() {
        router?.showSnackbar(
            SnackbarData(
                "life_beyond_account_result",
                MessageType.NOTIFICATION,
                R.string.your_changes_saved,
                null,
                ColorResources.successBackground,
                DrawableRes.ic_success
            )
        )
    }
}
