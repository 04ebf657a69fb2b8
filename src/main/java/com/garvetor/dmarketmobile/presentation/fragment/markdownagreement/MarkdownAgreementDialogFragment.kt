/*
 * Shows a markdown agreement inside a dialog. newInstance stores the screen type in the arguments,
 * and the presenter is built from that type. The presenter's events either swap a
 * MarkdownAgreementFragment into the container or dismiss the dialog. View state is ignored, so
 * only events drive the screen.
 */
package com.garvetor.dmarketmobile.presentation.fragment.markdownagreement

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.commit
import app.markdown.CloseMarkdownAgreement
import app.markdown.MarkdownAgreementAction
import app.markdown.MarkdownAgreementPresenter
import app.markdown.OpenMarkdownAgreement
import app.mvi2.BaseViewModelFragment
import app.mvi2.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.util.BundleArgs
import com.garvetor.dmarketmobile.R

class MarkdownAgreementDialogFragment :
    BaseViewModelFragment<ViewState, MarkdownAgreementAction>(layout = LayoutIds.dialogMarkdownAgreement, hasDialogStyle = true) {

    /**
     * The presenter is created lazily from the argument stored under the key "type", so the
     * fragment must be built through newInstance, which writes that same key.
     */
    override val ownViewModelStore: MarkdownAgreementPresenter by viewModel(parameters = {
        parametersOf(BundleArgs.getRequired(arguments, "type"))
    })

    /**
     * Replaces the default dialog with an AppCompatDialog styled by dialogTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.dialogTheme)
    }

    override fun onEvent(event: MarkdownAgreementAction) {
        when (event) {
            is OpenMarkdownAgreement -> childFragmentManager.commit {
                // replace, not add, so a second Open event swaps the shown agreement instead of
                // stacking another fragment in the container.
                replace(
                    ResourceIds.markdownAgreementContainer,
                    MarkdownAgreementFragment.createInstance(event.markdownAgreementScreenType)
                )
            }

            is CloseMarkdownAgreement -> dismiss()
        }
    }

    /**
     * Nothing is rendered from state; the screen reacts only to events.
     */
    override fun onStateChanged(state: ViewState) = Unit

    companion object {

        fun newInstance(type: MarkdownAgreementScreenType): DialogFragment = MarkdownAgreementDialogFragment().apply {
            // This key must match the one read when the presenter is created.
            arguments = bundleOf(
                "type" to type
            )
        }
    }
}
