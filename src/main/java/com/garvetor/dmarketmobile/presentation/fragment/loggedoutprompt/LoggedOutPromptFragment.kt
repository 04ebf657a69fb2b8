/*
 * Shows a prompt to a logged-out user and turns its view model's navigation events into navigation
 * actions. The screen type comes from the navigation arguments and drives two things: it is passed
 * to the view model through Koin, and it builds the embedded child action fragment. The view model
 * emits events that handleEvent maps to generated directions, and each state change updates the
 * action bar title. The screen type must be resolved before the view model is created, because it
 * is the view model's constructor parameter.
 */
package com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import auth2.LoggedOutActionFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentLoggedOutPromptBinding
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import app.mvi2.ViewModelFragment
import app.util.navigateFragmentDestination
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.navigation.LoggedOutPromptFragmentArgs
import prompt.LoggedOutPromptState
import app.navigation.events.NavigationEvent
import prompt.NavigateBack
import prompt.NavigateToSignUp
import prompt.NavigateToDefaultPrompt
import prompt.NavigateToExternalLogin
import prompt.NavigateToExternalSignUp
import app.navigation.NavigateToEmailVerificationEvent
import prompt.NavigateToDefaultDestination
import prompt.NavigateToStartOver
import prompt.NavigateToPrivacyPolicy
import prompt.NavigateToTermsOfUse
import app.navigation.NavigateToTwoFAVerificationEvent

class LoggedOutPromptFragment : ViewModelFragment<LoggedOutPromptState, NavigationEvent>(
    R.layout.fragment_logged_out_prompt,
    R.id.loggedOutPromptFragment,
    true
) {

    private val args: LoggedOutPromptFragmentArgs by navArgs()

    // Falls back to the default prompt when no screen type was passed in the arguments.
    private val screenType: LoggedOutPromptScreenType by lazy(LazyThreadSafetyMode.NONE) {
        args.screenType ?: LoggedOutPromptScreenType.Variant.Default
    }

    /**
     * Koin builds the view model on first access. parametersOf reads screenType, which reads args,
     * so the first access must come after the fragment has its navigation arguments.
     */
    override val viewModel: LoggedOutPromptViewModel by viewModel {
        parametersOf(screenType)
    }

    private val binding: FragmentLoggedOutPromptBinding by viewBinding(FragmentLoggedOutPromptBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only on first creation. After a configuration change, the child fragment manager
        // restores the existing child, so replacing it again would throw away that child's state.
        if (savedInstanceState == null) {
            // The child gets the same screen type, converted to its UI model, with
            // bottom-navigation padding turned off.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.loggedOutPromptFragmentContainer,
                    LoggedOutActionFragment.newInstance(type = this.screenType.toScreenUiModel(), isBottomNavigationPaddingEnabled = false)
                )
                .commit()
        }

        // Back goes through the view model rather than navigating here. Navigation happens only if
        // the view model emits NavigateBack.
        binding.actionBar.imageButtonView.setOnClickListener { viewModel.onBackRequested() }
    }

    override fun handleEvent(event: NavigationEvent) {
        // NavigateToSignUp and NavigateToDefaultPrompt open another instance of this same prompt
        // with a different screen type. Both external login and external sign-up are fixed to the
        // Steam provider. Email and two-factor events forward their own payloads as destination
        // arguments.
        when (event) {
            is NavigateBack -> findNavController().navigateUp()

            is NavigateToSignUp -> navigateFragmentDestination(LoggedOutPromptFragmentDirections.actionToLoggedOutPrompt(LoggedOutPromptScreenType.SignUp))

            is NavigateToDefaultPrompt -> navigateFragmentDestination(LoggedOutPromptFragmentDirections.actionToLoggedOutPrompt(LoggedOutPromptScreenType.Variant.Default))

            is NavigateToExternalLogin ->
                navigateFragmentDestination(LoggedOutPromptFragmentDirections.actionToExternalLogin(ExternalLoginScreenType.SignIn(SignInProvider.STEAM)))

            is NavigateToExternalSignUp ->
                navigateFragmentDestination(LoggedOutPromptFragmentDirections.actionToExternalLogin(ExternalLoginScreenType.SignUp(SignInProvider.STEAM)))

            is NavigateToEmailVerificationEvent ->
                navigateFragmentDestination(LoggedOutPromptFragmentDirections.actionToEmailVerification(event.screenType, event.email))

            // The object cases are matched by equality, so they need no `is` check.
            NavigateToDefaultDestination -> navigateFragmentDestination(LoggedOutPromptFragmentDirections.actionToDefaultDestination())

            NavigateToStartOver -> navigateFragmentDestination(LoggedOutPromptFragmentDirections.actionToStartOver())

            // Privacy policy and terms of use open the same markdown agreement destination and
            // differ only in the screen type.
            NavigateToPrivacyPolicy -> navigateFragmentDestination(
                LoggedOutPromptFragmentDirections.actionToMarkdownAgreement(MarkdownAgreementScreenType.PRIVACY_POLICY)
            )

            NavigateToTermsOfUse -> navigateFragmentDestination(
                LoggedOutPromptFragmentDirections.actionToMarkdownAgreement(MarkdownAgreementScreenType.TERMS_OF_USE)
            )

            is NavigateToTwoFAVerificationEvent -> navigateFragmentDestination(
                LoggedOutPromptFragmentDirections.actionToTwoFAVerification(
                    signInProvider = event.signInProvider,
                    email = event.email,
                    resultHash = event.resultHash,
                )
            )
        }
    }

    /**
     * Only the title is applied, and oldState is ignored. The title is therefore set on every
     * transition, including the first, when oldState is null.
     */
    override fun onStateTransition(oldState: LoggedOutPromptState?, newState: LoggedOutPromptState) {
        binding.actionBar.titleView.text = newState.title
    }
}
