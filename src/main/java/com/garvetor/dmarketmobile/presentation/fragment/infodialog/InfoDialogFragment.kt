/*
 * Shows a modal dialog whose title, HTML body and exit button label all come from the
 * InfoDialogType passed as a navigation argument. Both the action bar image button and the bottom
 * button close it by popping it off the navigation back stack.
 */
package com.garvetor.dmarketmobile.presentation.fragment.infodialog

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garvetor.dmarketmobile.databinding.FragmentInfoBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.mvi2.EventStateDialog
import app.ui.infodialog.InfoDialogFragmentArgs
import app.resources3.LayoutIds

class InfoDialogFragment :
    EventStateDialog(LayoutIds.FRAGMENT_INFO, isModal = true) {
    /**
     * Reads the arguments lazily, so args is only touched once the view exists, in onViewCreated.
     */
    private val argsDelegate = navArgs<InfoDialogFragmentArgs>()
    private val args
        get() = argsDelegate.value

    /**
     * Binds to the view the base class has already inflated, so it works only while the view
     * exists, since requireView throws before onViewCreated.
     */
    private val binding: FragmentInfoBinding by viewBinding { fragment: Fragment ->
        FragmentInfoBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.actionBar) {
            titleView.setText(args.type.titleResId)
            imageButtonView.setOnClickListener(::onImageButtonClick)
        }
        with(binding.textView) {
            // The content string resource holds HTML markup.
            text = HtmlCompat.fromHtml(
                getString(args.type.contentResId),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
                null,
                null
            )
        }
        with(binding.button) {
            setText(args.type.exitButtonResId)
            setOnClickListener(::onActionButtonClick)
        }
    }

    /**
     * Closing from the action bar and closing from the exit button behave the same. Each removes
     * this destination from the back stack.
     */
    private fun onImageButtonClick(@Suppress("UNUSED_PARAMETER") unused: View) {
        findNavController().popBackStack()
    }

    private fun onActionButtonClick(@Suppress("UNUSED_PARAMETER") unused: View) {
        findNavController().popBackStack()
    }
}
