/*
 * Bottom-sheet support prompt driven by SupportPromptViewModel. Clicks on the cards and title call
 * view-model methods. The view model answers in two ways: one-off SupportEvent values, which
 * handleEvent turns into navigation, a dialog, a toast or the messaging screen, and
 * SupportViewState updates, which onStateTransition renders. The live-chat card is redrawn only on
 * the first state or when liveChatState changes.
 */
package com.garvetor.dmarketmobile.presentation.fragment.support.prompt

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogSupportBinding
import zendesk.android.Zendesk
import app.util.DialogUtils
import events.NoSupportEvent
import events.LiveChatEvent
import events.SupportDataLoaded
import events.SubmitSuccess
import events.SupportEvent
import ui.showToast
import app.mvi2.ViewModelSheetDialogFragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class SupportDialogFragment : ViewModelSheetDialogFragment<SupportViewState, SupportEvent>(
    R.layout.dialog_support
) {
    override val viewModel: SupportPromptViewModel by viewModel()
    /**
     * Binds from requireView, so the binding is only usable between view creation and view
     * destruction.
     */
    private val binding: DialogSupportBinding by viewBinding { fragment: Fragment ->
        DialogSupportBinding.bind(fragment.requireView())
    }

    override fun handleEvent(event: SupportEvent) {
        when (event) {
            is NoSupportEvent -> findNavController().popBackStack()
            is SupportDataLoaded -> DialogUtils.showDialog(
                requireContext(),
                getString(R.string.support_popup_title),
                event.recipient,
                event.body
            )
            is SubmitSuccess -> showSnackbar()
            is LiveChatEvent -> {
                // Messaging opens first, then the sheet is dismissed so it does not stay under the
                // chat.
                Zendesk.instance.messaging.showMessaging(requireContext())
                dismiss()
            }
        }
    }

    override fun onStateTransition(oldState: SupportViewState?, newState: SupportViewState) {
        // A null oldState means this is the first render, so the card is drawn even though there
        // is nothing to compare against.
        if (oldState == null || oldState.liveChatState != newState.liveChatState) {
            renderLiveChat(newState.liveChatState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // secondCard calls requestLiveChat, while firstCard below calls loadSupportData.
            secondCard.setOnClickListener(::onSupportCardClicked)
            titleText.setOnClickListener {
                // The form is submitted with whatever text titleText shows at click time.
                onMessageSendClicked(
                    this,
                    it
                )
            }
            firstCard.setOnClickListener(::onLiveChatClicked)
        }
    }

    private fun renderLiveChat(state: SupportViewState.LiveChatState?) {
        if (state == null) {
            // With no live-chat state, the whole card is hidden.
            binding.secondCard.isVisible = false
        } else {
            binding.secondCard.isVisible = true
            // The transition is started before the visibility change below so that the change
            // animates inside secondContainer.
            TransitionManager.beginDelayedTransition(binding.secondContainer)
            // A null or empty publicKey hides contentGroup; for example, "" hides it, while the
            // text is still assigned on the next line.
            binding.contentGroup.isVisible = !state.publicKey.isNullOrEmpty()
            binding.titleText.text = state.publicKey
        }
    }

    private fun onSupportCardClicked(view: View) {
        viewModel.requestLiveChat()
    }

    private fun onMessageSendClicked(binding: DialogSupportBinding, view: View) {
        viewModel.submitSupportForm(binding.titleText.text.toString())
    }

    private fun onLiveChatClicked(view: View) {
        viewModel.loadSupportData()
    }

    private fun showSnackbar() {
        // The root view is passed to showToast along with the message.
        val contentRoot = binding.root
        val message = getString(R.string.public_key_toast_message)
        requireContext().showToast(contentRoot, message, false)
    }
}
