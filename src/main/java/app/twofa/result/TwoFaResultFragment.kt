/*
 * Shows the outcome screen after two-factor authentication is switched on or off. newInstance
 * stores the is_enabled flag, which is passed to the view model when it is created. The view
 * model's state supplies the icon and the message text. The done button calls continueFlow on the
 * view model, and a ContinueEvent reaching the screen is passed on as onCancel to the
 * TwoFAStateHolder listener.
 */
package app.twofa.result

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.mvi2.ViewModelScreen
import app.twofa.state.TwoFAStateHolder
import app.util.getArg
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTwoFaResultBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TwoFaResultFragment : ViewModelScreen<TwoFaResultState, TwoFaEvent>(
	R.layout.fragment_two_fa_result
) {
	/**
	 * The key here must match the one written by newInstance, or the flag cannot be read.
	 */
	override val viewModel: TwoFaResultViewModel by viewModel { parametersOf(arguments.getArg<Boolean>("is_enabled")) }

	override val listenerClass = TwoFAStateHolder::class

	private val binding by viewBinding(FragmentTwoFaResultBinding::bind)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			doneButton.setOnClickListener(::onContinueClicked)
		}
	}

	private fun onContinueClicked(view: View) {
		viewModel.continueFlow()
	}

	override fun handleEvent(event: TwoFaEvent) {
		// If no listener is attached, the safe call skips onCancel and the event has no effect.
		when (event) {
			is ContinueEvent -> (listener as TwoFAStateHolder?)?.onCancel()
		}
	}

	override fun renderState(oldState: TwoFaResultState?, newState: TwoFaResultState) {
		with(binding) {
			// Both views are set from newState on every render, without comparing against
			// oldState.
			secondaryIcon.setImageResource(newState.iconRes)
			messageText.setText(newState.messageRes)
		}
	}

	companion object {
		fun newInstance(isEnabled: Boolean): Fragment = TwoFaResultFragment().apply {
			arguments = bundleOf("is_enabled" to isEnabled)
		}
	}
}
