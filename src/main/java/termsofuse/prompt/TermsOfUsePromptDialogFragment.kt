/*
 * Shows a dialog that cannot be cancelled and that asks the user either to accept the terms of use
 * by ticking a checkbox and confirming, or to log out. Checkbox toggles, link taps and button
 * clicks are passed to TermsOfUsePromptViewModel. At confirm time the fragment reads the checkbox
 * itself and sends its value. The view model replies with states, which set the checkbox tint and
 * the loading indicator, and with events, which dismiss the dialog, open the full terms as a child
 * dialog or show an error child dialog.
 */
package termsofuse.prompt

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.DialogFragment
import app.mvi2.ViewEvent
import app.mvi2.ViewModelHostFragment
import app.mvi2.ViewState
import app.ui3.ClickSpanMovementMethod
import app.ui3.TouchableSpan
import ui.animateVisibility
import app.ui3.buildSpannableText
import alert.AlertDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogFragmentTermsOfUsePromptBinding
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementDialogFragment
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.garvetor.dmarketmobile.R as DesignR
import com.garvetor.dmarketmobile.R as ThemeR

class TermsOfUsePromptDialogFragment : ViewModelHostFragment<ViewState, ViewEvent>(
    layoutResId = R.layout.dialog_fragment_terms_of_use_prompt
) {

    companion object {
        /**
         * No arguments are passed, so the prompt has no per-instance configuration and all of its
         * behaviour comes from the view model.
         */
        fun newInstance(): DialogFragment = TermsOfUsePromptDialogFragment()
    }

    override val viewModelClass = TermsOfUsePromptDestination::class

    override val viewModel: TermsOfUsePromptViewModel by viewModel()

    private val binding by viewBinding(DialogFragmentTermsOfUsePromptBinding::bind)

    /**
     * Built lazily because requireContext() needs an attached fragment; created on first render
     * and reused on every state change after that.
     */
    private val defaultTint by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), DesignR.color.default_tint))
    }
    private val accentTint by lazy(LazyThreadSafetyMode.NONE) {
        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), DesignR.color.accent_tint))
    }

    /**
     * Uses AppCompatDialog with the app dialog theme, so the dialog window takes that theme's
     * styling.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AppCompatDialog(requireContext(), ThemeR.style.AppDialogTheme)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses and outside touches cannot close the prompt; it goes away when the view
        // model sends DismissEvent after a confirm or a logout succeeds.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            checkBox.apply {
                // Background colour drawn behind the link text while it is pressed.
                highlightColor = ContextCompat.getColor(requireContext(), DesignR.color.highlight)
                // The link text inside the message opens the full terms of use.
                text = getString(R.string.dialog_terms_of_use_prompt_message).buildSpannableText(
                    arrayOf(getString(R.string.dialog_terms_of_use_prompt_message_link)),
                    arrayOf<(Int) -> Any>({
                        // The link substring and the factory that builds its span are passed as
                        // parallel one-element arrays.
                        TouchableSpan(
                            ContextCompat.getColor(requireContext(), DesignR.color.link_normal),
                            ContextCompat.getColor(requireContext(), DesignR.color.link_pressed)
                        ) {
                            onLinkClick()
                        }
                    })
                )
                // A TextView does not route touches to spans unless a movement method is set, so
                // without this line the link would not react.
                movementMethod = ClickSpanMovementMethod()
                setOnCheckedChangeListener(::onCheckedChanged)
            }
            // The checked value is read from the view at click time, not from the view model; the
            // view model stores no checked flag.
            acceptButton.setOnClickListener { onConfirmClicked(binding, it) }
            declineButton.setOnClickListener { onLogoutClicked(it) }
        }
    }

    private fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        viewModel.onCheckedChanged(checked = checked)
    }

    private fun onLinkClick() {
        viewModel.onLinkClicked()
    }

    private fun onConfirmClicked(binding: DialogFragmentTermsOfUsePromptBinding, view: View) {
        viewModel.setTermsConfirmed(binding.checkBox?.isChecked ?: false)
    }

    private fun onLogoutClicked(view: View) {
        viewModel.requestLogout()
    }

    override fun onEvent(event: ViewEvent) {
        // The cast assumes every event is a TermsOfUsePromptEvent, which the view model's
        // BaseViewModel type parameter ensures.
        when (event as TermsOfUsePromptEvent) {
            is DismissEvent -> dismiss()
            is OpenFilterEvent -> showTermsOfUseAgreement()
            is CacheResultFailure -> showErrorDialog()
        }
    }

    override fun onStateChanged(state: ViewState) {
        // The cast relies on the view model emitting only MarketSource states.
        renderState(state = state as MarketSource)
    }

    private fun renderState(state: MarketSource) {
        // isCheckboxError marks a confirm attempt made while unchecked; the accent tint draws attention to
        // the checkbox.
        CompoundButtonCompat.setButtonTintList(binding.checkBox, if (state.isCheckboxError) accentTint else defaultTint)
        animateVisibility(isResumed, binding.loading, state.isLoading)
    }

    private fun showTermsOfUseAgreement() {
        // The tag check stops repeated link taps from stacking several agreement dialogs on top of
        // each other.
        if (childFragmentManager.findFragmentByTag("WEB_AGREEMENT") == null) {
            MarkdownAgreementDialogFragment
                .newInstance(MarkdownAgreementScreenType.TERMS_OF_USE)
                .show(childFragmentManager, "WEB_AGREEMENT")
        }
    }

    private fun showErrorDialog() {
        // If a second confirm or logout fails while an error dialog is still open, no second copy
        // is shown.
        if (childFragmentManager.findFragmentByTag("ERROR") == null) {
            AlertDialogFragment.builder()
                .setTitle(getString(R.string.share_inventory_error_title))
                .setMessage(getString(R.string.share_inventory_error_message))
                .setPositiveButtonText(getString(R.string.share_inventory_error_positive_button))
                .show(childFragmentManager, "ERROR")
        }
    }
}
