/*
 * Drives an email-link screen. It renders each state from EmailLinkViewModel and forwards taps on
 * the footer, the link and the two buttons to that view model. It turns the view model's one-off
 * events into snackbars, shown through the analytics tracker, or into navigation calls on an
 * EmailLinkListener. The view model is built from the "type" and "email" arguments that
 * newInstance writes to the bundle. An optional extra bottom padding is read from the same bundle.
 * Error snackbars are hidden on stop, while the resend-success snackbar is hidden after a delay
 * carried by an event.
 */
package app.email.link

import android.os.Bundle
import android.view.View
import android.view.View.OnLayoutChangeListener
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.resources3.ColorResources
import app.mvi2.resolveViewModel
import app.mvi2.ViewModelScreen
import app.resources3.Drawables
import app.resources3.LayoutIds
import app.resources3.SpacingDimens
import com.garvetor.dmarketmobile.R
import app.util.getArg
import app.util.getBooleanArgument
import app.util.isScrollableVertically
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentEmailLinkBinding
import kotlin.time.Duration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EmailLinkFragment : ViewModelScreen<EmailLinkViewState, EmailLinkEvent>(LayoutIds.fragment_email_link) {

    private val binding by viewBinding(FragmentEmailLinkBinding::bind)
    override val viewModel: EmailLinkViewModel by viewModel {
        // Arguments reach the Koin definition in this order, type then email, and the keys must
        // match those written by newInstance.
        parametersOf(arguments.getArg<EmailLinkType>("type"), arguments.getArg<String>("email"))
    }
    override val listenerClass = EmailLinkListener::class
    /**
     * Nullable. Every use goes through a safe call, so when no tracker resolves, snackbar events
     * are silently dropped.
     */
    private val analytics: AnalyticsTracker? by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    /**
     * Unsynchronized lazy, since it is read only from onViewCreated on the main thread.
     */
    private val isBottomPaddingEnabled: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments.getBooleanArgument("isBottomNavigationPaddingEnabled")
    }

    /**
     * Lazy because resources need an attached fragment. It is first resolved when the padding is
     * adjusted.
     */
    private val bottomPaddingAdjustment: Int by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(SpacingDimens.spacing_eighth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBottomPaddingEnabled) {
            // Adds to the padding the layout already set. For example, a bottom padding of 16 px
            // plus an adjustment of 8 px gives 24 px. This runs once per created view, so it does
            // not pile up.
            val newPaddingBottom = view.paddingBottom + bottomPaddingAdjustment
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                newPaddingBottom
            )
        }
        // The shadow above the buttons is shown only when the content can scroll
        binding.scrollView.addOnLayoutChangeListener(
            object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself after the first layout, so the divider reflects only the
                    // initial content height. Later content changes do not update it.
                    view.removeOnLayoutChangeListener(this)
                    binding.divider.isVisible =
                        binding.scrollView.isScrollableVertically()
                }
            }
        )
        // Taps only notify the view model; nothing in the view changes here directly.
        binding.footerText.setOnClickListener { viewModel.onResendClicked() }
        binding.linkText.setOnClickListener { viewModel.onChangeEmailClicked() }
        binding.primaryButton.setOnClickListener { viewModel.onLoginConfirmed() }
        binding.secondaryButton.setOnClickListener { viewModel.onBackClicked() }
    }

    /**
     * Snackbar ids pair show and hide calls: "email_link_error" is hidden on ClearMessage and in
     * onStop, and "email_resend_success" is hidden after HideResendSuccess's delay. Navigation
     * branches cast listener to EmailLinkListener and do nothing when it is null.
     */
    override fun handleEvent(viewEffect: EmailLinkEvent) {
        when (viewEffect) {
            is ClearMessage -> analytics?.hideSnackbar("email_link_error")
            is ErrorMessageEvent -> analytics?.showSnackbar(
                SnackbarData(
                    id = "email_link_error",
                    type = MessageType.ERROR,
                    messageResourceId = viewEffect.messageResId,
                    iconBackgroundResourceId = ColorResources.toastBackgroundError,
                    iconResourceId = Drawables.ic_toast
                )
            )

            // Matched by equality against a single value rather than by type, unlike the other
            // branches.
            ShowResendSuccess -> analytics?.showSnackbar(
                SnackbarData(
                    id = "email_resend_success",
                    type = MessageType.NOTIFICATION,
                    messageResourceId = R.string.common_emailSent_label,
                    iconBackgroundResourceId = ColorResources.toastBackgroundSuccess,
                    iconResourceId = Drawables.ic_toast,
                    snackbarAction = SnackbarAction.CLOSE,
                    closeOnSwipe = true
                )
            )

            is ShowScreenType -> (listener as EmailLinkListener?)?.navigate(viewEffect.screenType)
            is CloseScreen -> (listener as EmailLinkListener?)?.close()
            is GoToLogin -> (listener as EmailLinkListener?)?.openLogin()
            is BackToPasswordReset -> (listener as EmailLinkListener?)?.goBack()
            is SignUpConfirmed -> (listener as EmailLinkListener?)?.openSignUp()
            is LoginConfirmed -> (listener as EmailLinkListener?)?.close()
            is HideResendSuccess -> trackResendSuccess(viewEffect.delay)
        }
    }

    /**
     * Applies the whole state on each transition and ignores oldState, so every bound view is
     * refreshed from newState.
     */
    override fun onStateTransition(oldState: EmailLinkViewState?, newState: EmailLinkViewState) {
        with(binding) {
            noteText.setText(newState.titleResourceId)
            subtitleText.text = newState.email
            // setText runs only when an id is present. A null id hides the button instead and
            // leaves its previous text in place.
            newState.navigateButtonResourceId?.run {
                secondaryButton.setText(this)
            }
            secondaryButton.isVisible = newState.navigateButtonResourceId != null
            // A disabled footer receives no clicks, so onResendClicked cannot fire while
            // isResendEnabled is false.
            footerText.isEnabled = newState.isResendEnabled
            linkText.isVisible = newState.isChangeVisible
        }
    }

    /**
     * Hides the error snackbar so it does not outlive the visible screen. The resend-success
     * snackbar is left to its delayed hide.
     */
    override fun onStop() {
        super.onStop()
        analytics?.hideSnackbar("email_link_error")
    }

    private fun trackResendSuccess(delay: Duration) {
        // Schedules nothing if the view is already gone. The delay is truncated to whole
        // milliseconds, so 2.5 ms posts after 2 ms.
        view?.postDelayed({ analytics?.hideSnackbar("email_resend_success") }, delay.inWholeMilliseconds)
    }

    companion object {
        /**
         * Bundle keys must match those read by the viewModel factory and by
         * isBottomPaddingEnabled. The type is stored as a Parcelable enum.
         */
        fun newInstance(
            type: EmailLinkType,
            email: String,
            isBottomNavigationPaddingEnabled: Boolean
        ): Fragment = EmailLinkFragment().apply {
            arguments = bundleOf(
                "type" to type,
                "email" to email,
                "isBottomNavigationPaddingEnabled" to isBottomNavigationPaddingEnabled
            )
        }
    }
}
