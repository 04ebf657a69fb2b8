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
import app.lazy.fastLazy
import app.mvi2.ViewModelScreen
import app.resources3.Drawables
import app.resources3.LayoutIds
import app.resources3.SpacingDimens
import app.texts.TextResIds
import app.util.getBooleanArg
import app.util.getParcelableArg
import app.util.getStringArg
import app.util.isScrollableVertically
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentEmailLinkBinding
import kotlin.time.Duration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EmailLinkFragment : ViewModelScreen<EmailLinkViewState, EmailLinkEvent>(LayoutIds.fragment_email_link) {

    private val binding by viewBinding(FragmentEmailLinkBinding::bind)
    override val viewModel: EmailVerificationActions by viewModel {
        // These keys must match the ones written in newInstance.
        parametersOf(arguments.getParcelableArg("type"), arguments.getStringArg("email"))
    }
    override val listenerClass = EmailLinkListener::class
    /**
     * The tracker is nullable. Every snackbar and timed-event call below is silently skipped when
     * none resolves.
     */
    private val analytics: AnalyticsTracker? by fastLazy {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    private val isBottomPaddingEnabled: Boolean by fastLazy {
        arguments.getBooleanArg("isBottomNavigationPaddingEnabled")
    }

    private val bottomPaddingAdjustment: Int by fastLazy {
        resources.getDimensionPixelSize(SpacingDimens.spacing_eighth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBottomPaddingEnabled) {
            // The adjustment is added to the inflated layout's own bottom padding. Each new view
            // starts from that padding, so it does not accumulate.
            val newPaddingBottom = view.paddingBottom + bottomPaddingAdjustment
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                newPaddingBottom
            )
        }
        // The shadow above the buttons is shown only when the content can scroll
        binding.emailLinkScrollView.addOnLayoutChangeListener(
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
                    // The listener removes itself after the first layout pass. The shadow
                    // therefore reflects only the first measured content height, and later changes
                    // leave it as is.
                    view.removeOnLayoutChangeListener(this)
                    binding.emailLinkButtonLayoutTopShadowView.isVisible =
                        binding.emailLinkScrollView.isScrollableVertically()
                }
            }
        )
        binding.footerText.setOnClickListener { viewModel.onResendClicked() }
        binding.emailLinkChangeTextView.setOnClickListener { viewModel.onChangeEmailClicked() }
        binding.primaryButton.setOnClickListener { viewModel.onLoginConfirmed() }
        binding.emailLinkNavigateButton.setOnClickListener { viewModel.onBackClicked() }
    }

    /**
     * Snackbar ids are shared. "email_link_error" is cancelled both here and in onStop.
     * HideResendSuccess schedules a timed event under "email_resend_success".
     */
    override fun handleViewEffect(viewEffect: EmailLinkEvent) {
        when (viewEffect) {
            is HideErrorEvent -> analytics?.cancelEvent("email_link_error")
            is ErrorMessageEvent -> analytics?.showSnackbar(
                SnackbarData(
                    id = "email_link_error",
                    type = MessageType.ERROR,
                    messageResourceId = viewEffect.messageResId,
                    iconBackgroundResourceId = ColorResources.toastBackgroundError,
                    iconResourceId = Drawables.ic_toast
                )
            )

            ResendSuccessEvent -> analytics?.showSnackbar(
                SnackbarData(
                    id = "email_resend_success",
                    type = MessageType.NOTIFICATION,
                    messageResourceId = TextResIds.common_emailSent_label,
                    iconBackgroundResourceId = ColorResources.toastBackgroundSuccess,
                    iconResourceId = Drawables.ic_toast,
                    snackbarAction = SnackbarAction.default(),
                    closeOnSwipe = true
                )
            )

            is NavigateEvent -> (listener as EmailLinkListener?)?.navigate(viewEffect.destination)
            is CloseEvent -> (listener as EmailLinkListener?)?.close()
            is LoginEvent -> (listener as EmailLinkListener?)?.openLogin()
            is BackEvent -> (listener as EmailLinkListener?)?.goBack()
            is SignUpEvent -> (listener as EmailLinkListener?)?.openSignUp()
            is ChangeEmailEvent -> (listener as EmailLinkListener?)?.changeEmail()
            is HideResendSuccess -> trackResendSuccess(viewEffect.delay)
        }
    }

    override fun onStateTransition(oldState: EmailLinkViewState?, newState: EmailLinkViewState) {
        with(binding) {
            noteText.setText(newState.titleResourceId)
            subtitleText.text = newState.email
            // The text changes only when an id is present; otherwise the previous text stays.
            newState.navigateButtonResourceId?.run {
                emailLinkNavigateButton.setText(this)
            }
            emailLinkNavigateButton.isVisible = newState.navigateButtonResourceId != null
            footerText.isEnabled = newState.isResendEnabled
            emailLinkChangeTextView.isVisible = newState.isChangeVisible
            // This assignment runs last, so isGoToLoginVisible decides the navigate button's final
            // visibility.
            emailLinkNavigateButton.isVisible = newState.isGoToLoginVisible
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the error snackbar so it is not left showing once this screen stops.
        analytics?.cancelEvent("email_link_error")
    }

    private fun trackResendSuccess(delay: Duration) {
        analytics?.trackTimedEvent(
            snackbarId = "email_resend_success",
            delay = delay
        )
    }

    companion object {
        fun newInstance(
            type: EmailLinkType,
            email: String,
            isBottomNavigationPaddingEnabled: Boolean
        ): Fragment = EmailLinkFragment().apply {
            // The keys are read back by the viewModel parameters and by isBottomPaddingEnabled.
            arguments = bundleOf(
                "type" to type,
                "email" to email,
                "isBottomNavigationPaddingEnabled" to isBottomNavigationPaddingEnabled
            )
        }
    }
}
