/*
 * Shows the outcome screen of a target flow. A view model, created with the screen type from the
 * navigation arguments, publishes states and one-off events. renderState maps each state onto the
 * balance, icon, message and up to two buttons, and handleEvent turns events into navigation.
 * Button taps are only forwarded to view model methods. Navigation goes through a BalanceNavigator
 * when one resolves and a target screen is named; otherwise the back stack is popped.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetresult

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentTargetResultBinding
import com.garvetor.dmarketmobile.presentation.fragment.usdaction.UsdActionScreenType
import app.resources3.ColorResources
import app.mvi2.ViewModelFragment
import app.util.navigateIfCurrentDestinationMatches
import balance.BalanceNavigator
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import targetresult.TargetResultNavigation
import targetresult.TargetResultRefill
import targetresult.TargetResultArgs
import targetresult.TargetResultViewEvent
import targetresult.TargetResultViewState
import app.ui3.buildSpannableText

class TargetResultFragment :
    ViewModelFragment<TargetResultViewState, TargetResultViewEvent>(LayoutIds.fragment_target_result) {

    /**
     * navArgs reads the arguments lazily, so state.screenType is first read when the view model
     * factory below runs.
     */
    private val state by navArgs<TargetResultArgs>()

    /**
     * Koin passes the screen type as a constructor parameter, so the view model is configured for
     * one outcome at creation.
     */
    override val viewModel: TargetResultViewModel by viewModel {
        parametersOf(state.screenType)
    }

    private val binding: FragmentTargetResultBinding by viewBinding(FragmentTargetResultBinding::bind)

    /**
     * Resolved once on first use and never again; the result may be null, and navigateToScreen
     * then falls back to popping the back stack.
     */
    private val navigator: BalanceNavigator? by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(BalanceNavigator::class) as BalanceNavigator?
    }

    /**
     * Redraws every view from newState on each call; oldState is never consulted.
     */
    override fun renderState(oldState: TargetResultViewState?, newState: TargetResultViewState) {
        with(binding) {
            actionBar.setBalance(newState.balance)

            iconView.run {
                // With a null iconResId the view is only hidden, and its previous image is left in
                // place.
                isVisible = newState.iconResId != null
                newState.iconResId?.let { setImageResource(it) }
            }

            // Without arguments the string resource is shown as is; otherwise it is formatted with
            // textArgs and, when isTextColored is set, one span factory whose lambda ignores its
            // Int and builds a fresh highlight span.
            if (newState.textArgs.isEmpty()) {
                textView.setText(newState.textResId)
            } else {
                textView.text = getString(newState.textResId).buildSpannableText(
                    newState.textArgs,
                    if (newState.isTextColored) {
                        arrayOf<(Int) -> Any>({ createColorSpan() })
                    } else {
                        emptyArray<(Int) -> Any>()
                    }
                )
            }

            // Each button is shown with its text only when its resource id is present, and is
            // hidden otherwise.
            newState.primaryButtonResId?.let {
                firstButton.isVisible = true
                firstButton.setText(it)
            } ?: run { firstButton.isVisible = false }

            newState.secondaryButtonResId?.let {
                secondButton.isVisible = true
                secondButton.setText(it)
            } ?: run { secondButton.isVisible = false }
        }
    }

    /**
     * A refill opens the USD deposit screen with event.amount, passing targetResultFragment as the
     * expected current destination.
     */
    override fun handleEvent(event: TargetResultViewEvent) {
        when (event) {
            is TargetResultNavigation -> navigateToScreen(event.screen)
            is TargetResultRefill -> findNavController()
                .navigateIfCurrentDestinationMatches(
                    currentId = ResourceIds.targetResultFragment,
                    directions = UsdActionNavigation.createAction(UsdActionScreenType.Deposit(event.amount, "target flow"))
                )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The action bar image button goes back through onFirstButtonClick, while firstButton
            // triggers the primary action.
            actionBar.imageButtonView.setOnClickListener(::onFirstButtonClick)
            firstButton.setOnClickListener(::onPrimaryButtonClick)
            secondButton.setOnClickListener(::onSecondaryButtonClick)
        }
    }

    private fun onFirstButtonClick(v: View) {
        viewModel.navigateBack()
    }

    private fun onPrimaryButtonClick(v: View) {
        viewModel.onPrimaryAction()
    }

    private fun onSecondaryButtonClick(v: View) {
        viewModel.onSecondaryAction()
    }

    /**
     * Both a resolved navigator and a non-null screen are needed; for example, a present navigator
     * with a null goToScreen still pops the back stack.
     */
    private fun navigateToScreen(goToScreen: String?) {
        if (navigator != null && goToScreen != null) {
            navigator?.navigate(
                ResourceIds.targetResultFragment,
                bundleOf("go_to_screen" to goToScreen)
            )
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * The color is read with a null theme.
     */
    private fun createColorSpan() =
        ForegroundColorSpan(ResourcesCompat.getColor(resources, ColorResources.highlightedText, null))
}
