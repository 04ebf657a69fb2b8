/*
 * A dismissable sheet that asks whether to leave the target editor. The second button calls
 * confirmExit and the first calls cancelExit on the FragmentViewModel reached through the
 * inherited listener. Both buttons then close the sheet.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targeteditor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTargetEditorExitConfirmBinding
import kotlin.reflect.KClass
import app.mvi2.EventStateBottomSheetViewModel
import targeteditor.FragmentViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class ExitConfirmFragment : EventStateBottomSheetViewModel(layoutResId = R.layout.fragment_target_editor_exit_confirm) {

    companion object {
        fun create(): ExitConfirmFragment {
            return ExitConfirmFragment()
        }
    }

    private val binding by viewBinding { fragment: Fragment ->
        FragmentTargetEditorExitConfirmBinding.bind(fragment.requireView())
    }

    override val viewModelClass: KClass<FragmentViewModel> = FragmentViewModel::class

    /**
     * This is read again on every access and not cached. When listener is null the safe calls
     * below do nothing, so either button only dismisses the sheet.
     */
    private val fragmentViewModel: FragmentViewModel? get() = listener as FragmentViewModel?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            secondButton.setOnClickListener {
                fragmentViewModel?.confirmExit()
                dismiss()
            }
            firstButton.setOnClickListener {
                fragmentViewModel?.cancelExit()
                dismiss()
            }
        }
    }
}
