/*
 * Hosts the email verification screen. It reads its navigation arguments, obtains a view model
 * built from the screen type and e-mail, draws the action bar from each new state, and turns
 * one-off events into navigation, a dialog or a child fragment swap. State and events come in from
 * the view model through renderState and handleEvent, and user input goes back out through the
 * action bar button and the back key. The arguments must be present before the view model is first
 * read, and binding is usable only while the view exists.
 */
package com.garvetor.dmarketmobile.presentation.fragment.emailverification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import app.email.link.EmailLinkFragment
import app.emailverification.CloseEvent
import app.emailverification.EmailVerificationEvent
import app.emailverification.EmailVerificationFragmentArgs
import app.emailverification.EmailVerificationState
import app.emailverification.EmailVerificationViewModel
import app.emailverification.NavigateBackEvent
import app.emailverification.NavigateToItemsEvent
import app.emailverification.NavigateToNoArgsEvent
import app.emailverification.ShowEmailScreenEvent
import app.emailverification.ShowLoggedOutPromptEvent
import app.emailverification.ShowMessageEvent
import app.emailverification.SubmitEmailVerificationEvent
import app.mvi2.ViewModelFragment
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StringIds
import app.util.DialogUtils
import app.util.navigateFragmentDestination
import app.viewmodel2.BackPressHandler
import com.garvetor.dmarketmobile.databinding.FragmentEmailVerificationBinding
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment

class EmailVerificationFragment :
    ViewModelFragment<EmailVerificationState, EmailVerificationEvent>(
        destinationId = ResourceIds.emailVerificationDestination,
        layoutId = LayoutIds.fragment_email_verification
    ),
    BackPressHandler {

    /**
     * Parsed on first access. A fragment created without an arguments Bundle fails here with
     * IllegalStateException instead of failing later on missing values.
     */
    private val args by NavArgsLazy(EmailVerificationFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Resolved from this fragment's own store, parameterised with the screen type and e-mail.
    @OptIn(KoinInternalApi::class)
    private val viewModelLazy: Lazy<EmailVerificationViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        // The lazy has no locking, so its first read has to happen on the main thread, where
        // fragment callbacks run.
        val viewModelStore = this.viewModelStore
        val extras = defaultViewModelCreationExtras
        // The parameters block is used only when the store holds no instance yet. After that the
        // existing view model is returned and fresh argument values are not passed in.
        resolveViewModel(
            EmailVerificationViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = {
                parametersOf(
                    args.screenType,
                    args.email
                )
            }
        )
    }
    /**
     * Binds through requireView(), so it throws if touched before the view exists or after it has
     * been destroyed.
     */
    private val binding: FragmentEmailVerificationBinding by viewBinding { fragment: Fragment ->
        FragmentEmailVerificationBinding.bind(fragment.requireView())
    }

    override val ownViewModelStore: EmailVerificationViewModel
        get() = viewModelLazy.value

    override fun handleEvent(event: EmailVerificationEvent) {
        when (event) {
            is SubmitEmailVerificationEvent -> {
                // Each submit replaces whatever sits in the container, so only the latest link
                // fragment stays.
                childFragmentManager.commit {
                    replace(
                        ResourceIds.email_verification_fragment_container,
                        EmailLinkFragment.newInstance(
                            event.type,
                            event.email,
                            false
                        )
                    )
                }

            }
            is NavigateBackEvent -> {
                NavHostFragment.findNavController(this).navigateUp()
            }
            is CloseEvent -> {
                // Ends the whole hosting activity, not just this screen.
                requireActivity().finish()
            }
            is ShowEmailScreenEvent -> {
                navigateFragmentDestination(
                    EmailVerificationDirections.toEmail(
                        event.emailScreenType
                    )
                )
            }
            is ShowMessageEvent -> {
                // Skipped when the fragment has no context. No text comes from the event; only a
                // fixed generic error string is shown.
                context?.let { ctx ->
                    DialogUtils.showMessage(ctx, getString(StringIds.anon_public_generic_code_error))
                }
            }
            is NavigateToNoArgsEvent -> {
                navigateFragmentDestination(EmailVerificationDirections.toNoArgs())
            }
            is ShowLoggedOutPromptEvent -> {
                // The prompt always opens with the Default variant, and nothing from the event is
                // passed on.
                navigateFragmentDestination(
                    EmailVerificationDirections.toLoggedOutPrompt(
                        LoggedOutPromptScreenType.Variant.Default
                    )
                )
            }
            is NavigateToItemsEvent -> {
                // Only destination is set, so the two plain arguments and both option objects stay
                // null.
                navigateFragmentDestination(
                    EmailVerificationDirections.toEmailWithOptions(
                        destination = "navigation_destination_user_items"
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.imageButtonView.setOnClickListener { ownViewModelStore.onVerifyEmail() }
    }

    /**
     * Always returns true, so the back key is consumed here. Leaving the screen then depends on an
     * event such as NavigateBackEvent or CloseEvent arriving in handleEvent.
     */
    override fun onBackPressed(): Boolean {
        ownViewModelStore.onContinueClicked()
        return true
    }

    /**
     * Reapplies both fields on every state without comparing against oldState.
     */
    override fun renderState(oldState: EmailVerificationState?, newState: EmailVerificationState) {
        with(binding) {
            actionBar.setImageButtonViewVisibility(newState.imageButtonViewVisibility)
            actionBar.titleView.setText(newState.title)
        }
    }
}
