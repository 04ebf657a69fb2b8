/*
 * Drives the privacy consent screen. Button taps become consent actions sent through the channel,
 * the state's isManaging flag switches between the accept panel and the manage panel, and the Done
 * event navigates back. The first value from the dismiss flow is treated as a rejection, so
 * closing the screen without choosing sends RejectAll. In the manage panel, tapping a row only
 * toggles its checkbox, and Save reads all three checkboxes at that moment.
 */
package privacy.consent

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.channel.ChannelView
import app.payment.back.NavigateBackHandler
import com.garvetor.dmarketmobile.privacy.consent.impl.databinding.FragmentPrivacyConsentBinding
import common.util.showLayout
import privacy.consent.model.PrivacyConsentAction
import privacy.consent.model.PrivacyConsentEvent
import privacy.consent.model.PrivacyConsentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class PrivacyConsentView(
    override val lifecycle: Lifecycle,
    private val binding: FragmentPrivacyConsentBinding,
    private val onDismissFlow: Flow<Unit>,
    private val router: NavigateBackHandler,
) : ChannelView<PrivacyConsentAction, PrivacyConsentState, PrivacyConsentEvent>() {

    init {
        lifecycle.coroutineScope.launch {
            // With take(1), only the first dismissal sends RejectAll. The collector runs in the
            // lifecycle's coroutine scope.
            onDismissFlow.take(1).collect {
                send(PrivacyConsentAction.RejectAll)
            }
        }
        // Listeners are attached once in init rather than on every render.
        bindClickListeners()
    }

    override fun handleEvent(event: PrivacyConsentEvent) {
        when (event) {
            is PrivacyConsentEvent.Done -> router.goBack()
        }
    }

    override suspend fun render(state: PrivacyConsentState) {
        binding.contentLayout.showLayout(
            if (state.isManaging) {
                binding.managePrivacy.root
            } else {
                binding.acceptPrivacy.root
            }
        )

        // Render never sets isChecked, so each checkbox keeps whatever value the user last
        // toggled.
        with(binding.managePrivacy) {
            bindCookieOption(essentialCookiesLayout, essentialCookiesCheckbox, state.essentialOption)
            bindCookieOption(analyticsCookiesLayout, analyticsCookiesCheckbox, state.analyticsOption)
            bindCookieOption(adsCookiesLayout, adsCookiesCheckbox, state.adsOption)
        }
    }

    private fun bindCookieOption(
        container: ViewGroup,
        checkBox: CheckBox,
        option: PrivacyConsentState.CookieOption,
    ) {
        container.visibility = if (option.isVisible) View.VISIBLE else View.GONE
        container.isEnabled = option.isEnabled
        // Clickable and focusable follow the enabled flag, so a disabled row neither toggles its
        // checkbox on tap nor takes focus.
        container.isClickable = option.isEnabled
        container.isFocusable = option.isEnabled
        checkBox.isEnabled = option.isEnabled
    }

    private fun bindClickListeners() = with(binding) {
        with(acceptPrivacy) {
            acceptButton.setOnClickListener { send(PrivacyConsentAction.AcceptAll) }
            manageButton.setOnClickListener { send(PrivacyConsentAction.Dismiss) }
            declineButton.setOnClickListener { send(PrivacyConsentAction.RejectAll) }
        }

        with(managePrivacy) {
            // Row taps change the checkbox locally, and no action is sent until Save or Accept
            // All.
            essentialCookiesLayout.setOnClickListener { essentialCookiesCheckbox.toggle() }
            analyticsCookiesLayout.setOnClickListener { analyticsCookiesCheckbox.toggle() }
            adsCookiesLayout.setOnClickListener { adsCookiesCheckbox.toggle() }
            acceptAllButton.setOnClickListener { send(PrivacyConsentAction.AcceptAll) }
            // Save sends the three checked values exactly as they are at tap time.
            saveButton.setOnClickListener {
                send(
                    PrivacyConsentAction.SaveCustom(
                        essentialGranted = essentialCookiesCheckbox.isChecked,
                        analyticsGranted = analyticsCookiesCheckbox.isChecked,
                        adStorageGranted = adsCookiesCheckbox.isChecked,
                    )
                )
            }
        }
    }
}
