/*
 * Renders a USD balance screen from view states and turns taps into view-model calls.
 * onStateTransition receives each new state, along with the previous one, which may be null. It
 * writes balances, KYC statuses and visibility onto the bound views. handleEvent reacts to one-off
 * events by calling the hosting listener, opening a dialog, a URL or a popup. onViewCreated
 * attaches every click listener. From then on, each tap either calls a view-model method or shows
 * a local hint popup.
 */
package app.balance2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import app.currency.CurrencyDialogFragment
import app.filter.label.TextState
import app.mvi2.ViewModelScreen
import com.garvetor.dmarketmobile.R
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import util.openUrl as openCustomTab
import app.ui3.showMessagePopup
import ui.showSoftBanDialogForFragment
import app.util.setStringState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentBalanceUsdBinding
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel

class BalanceUsdFragment : ViewModelScreen<BalanceUsdViewState, BalanceUsdEvent>(R.layout.fragment_balance_usd) {

    /**
     * Resolved lazily through Koin. Most click listeners below forward to its methods.
     */
    override val viewModel: UserKycViewModel by viewModel()

    /**
     * Binds through requireView(), so it may only be read while the view exists, from
     * onViewCreated onward. Every view access in this class goes through it.
     */
    private val binding by viewBinding { fragment: Fragment -> FragmentBalanceUsdBinding.bind(fragment.requireView()) }

    override val viewModelClass: KClass<*> = SettingsStore::class

    /**
     * Routes taps on links in popup text to handleLinkClick. handleEvent calls this once a
     * ShowPopupEvent's text view has been created.
     */
    private fun setupLinkMovement(textView: TextView) {
        val linkMovementMethod = BetterLinkMovementMethod.newInstance()
        linkMovementMethod.setOnLinkClickListener(::handleLinkClick)
        textView.movementMethod = linkMovementMethod
    }

    /**
     * A URL containing "rates" in any letter case, such as one ending in "/Rates", is consumed and
     * forwarded to the view model. Returning false for any other URL leaves the click to the
     * movement method's default handling.
     */
    private fun handleLinkClick(widget: TextView, url: String): Boolean {
        return when {
            url.contains("rates", true) -> {
                viewModel.onCurrencyRatesClick()
                true
            }
            else -> false
        }
    }

    /**
     * Despite its name, this forwards to onHelpClick. The view model decides what follows.
     */
    private fun onSelectCurrencyClick(view: View) {
        viewModel.onHelpClick()
    }

    /**
     * Shares onVerifyKycClick with onFifthActionClick, so balanceCard and submitButton trigger the
     * same view-model action.
     */
    private fun onSecondaryActionClick(view: View) {
        viewModel.onVerifyKycClick()
    }

    private fun onThirdActionClick(view: View) {
        viewModel.onCloseClick()
    }

    private fun onFourthActionClick(view: View) {
        viewModel.onDepositClick()
    }

    private fun onFifthActionClick(view: View) {
        viewModel.onVerifyKycClick()
    }

    /**
     * Shows a non-focusable hint anchored to the tapped view with a vertical offset of 80. It
     * differs from showSecondInfoPopup only in its string resource.
     */
    private fun showFirstInfoPopup(anchor: View) {
        requireContext().showMessagePopup(
            anchorView = anchor,
            textState = TextState.StringRes(R.string.withdraw_amount_screen_hint),
            yOffset = 80,
            isFocusable = false
        )
    }

    private fun showSecondInfoPopup(anchorView: View) {
        requireContext().showMessagePopup(
            anchorView = anchorView,
            textState = TextState.StringRes(R.string.balance_usd_kyc_address_info),
            yOffset = 80,
            isFocusable = false
        )
    }

    override fun onStateTransition(
        oldState: BalanceUsdViewState?,
        newState: BalanceUsdViewState
    ) = binding.run {
        // Must run before the view changes below so that this frame's text and visibility changes
        // inside contentLayout are animated.
        TransitionManager.beginDelayedTransition(contentLayout)

        statusValue.setStringState(newState.kycIdentityStatusTextViewState)
        infoValue.setStringState(newState.kycAddressStatusTextViewState)
        secondaryButton.setStringState(newState.selectedCurrencyTextViewState)
        footerValue.text = newState.totalBalance
        // The converted total controls both footerTitle and footerIcon. A null or empty value
        // hides both, while any other value, such as "100", shows both.
        with(newState.totalBalanceConverted) {
            if (isNullOrEmpty()) footerTitle.isVisible = false
            else {
                footerTitle.isVisible = true
            }
        }
        footerTitle.text = newState.totalBalanceConverted
        with(newState.totalBalanceConverted) {
            if (isNullOrEmpty()) footerIcon.isVisible = false
            else {
                footerIcon.isVisible = true
            }
        }

        // The group appears only when both strings are non-empty. For example, pending "5.00" with
        // reserved "" hides the whole group, and its labels keep their previous text.
        if (newState.pendingWithdrawals.isNotEmpty() && newState.reservedBalance.isNotEmpty()) {
            group.isVisible = true
            // Wraps the raw amount in the localized label. For example, "5.00" becomes the
            // reserved_for_pending_withdrawal_label text with "5.00" substituted.
            amountLabel.text = newState.pendingWithdrawals.takeIf { it.isNotEmpty() }?.let { pendingWithdrawals ->
                getString(R.string.reserved_for_pending_withdrawal_label, pendingWithdrawals)
            } ?: newState.pendingWithdrawals
            amountChangeLabel.text = newState.reservedBalance.takeIf { it.isNotEmpty() }?.let { reservedBalance ->
                getString(R.string.reserved_balance_label, reservedBalance)
            } ?: newState.reservedBalance
        } else {
            group.isVisible = false
        }

        currencyLabel.text = newState.availableForWithdrawBalance
        tertiaryLabel.text = newState.cashbackBalance
    }

    /**
     * The three effects are forwarded to the hosting listener cast to SettingsStore, and a null
     * listener turns them into no-ops. The remaining events act on this fragment directly.
     */
    override fun handleEvent(event: BalanceUsdEvent) {
        when (event) {
            is CloseEffect -> (listener as SettingsStore?)?.onCloseClicked()
            is OpenWithdrawEffect -> (listener as SettingsStore?)?.onWithdrawClicked()
            is OpenVerificationEffect -> (listener as SettingsStore?)?.onTransferClicked()
            is ShowPopupEvent -> requireContext().showMessagePopup(
                anchorView = event.anchorView,
                textState = event.popupTextState,
                onPopupTextCreated = { setupLinkMovement(it) }
            )
            is OpenUrlEvent -> requireContext().openCustomTab(event.url)
            // OpenHelpEffect and OpenDepositEffect are matched as single instances rather than by
            // type. The currency dialog goes on childFragmentManager, so it is tied to this
            // fragment.
            OpenHelpEffect -> CurrencyDialogFragment.show(childFragmentManager)
            OpenDepositEffect -> showSoftBanDialogForFragment()
        }
    }

    /**
     * Listeners are attached after super, once the view and therefore binding exist. The three
     * icon listeners are bound references to view-model methods that take the clicked View.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.secondaryButton.setOnClickListener(::onSelectCurrencyClick)
        binding.balanceCard.setOnClickListener(::onSecondaryActionClick)
        binding.secondaryCard.setOnClickListener(::onThirdActionClick)
        binding.actionButton.setOnClickListener(::onFourthActionClick)
        binding.submitButton.setOnClickListener(::onFifthActionClick)
        binding.amountIcon.setOnClickListener(viewModel::onTopUpClick)
        binding.amountChangeIcon.setOnClickListener(viewModel::onWithdrawClick)
        binding.footerIcon.setOnClickListener(viewModel::onInfoViewClick)

        // The separator and divider open local hint popups without involving the view model.
        binding.separator.setOnClickListener(::showFirstInfoPopup)
        binding.divider.setOnClickListener(::showSecondInfoPopup)
    }

    companion object {
        /**
         * Takes no arguments, so every value the screen displays comes from its view model's
         * states.
         */
        fun newFragment(): Fragment = BalanceUsdFragment()
    }
}
