/*
 * Shows a two-factor setup secret and forwards taps to TwoFaSetupViewModel. The secret goes from
 * newInstance through the fragment arguments into the view model's constructor. It comes back as
 * state for the hint text. On confirmation it returns as a SecretEvent handed to the hosting
 * ParcelableStateHolder, while a CacheResultFailure event shows a toast instead.
 */
package twofa

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.mvi2.ViewModelScreen
import app.resources3.LayoutIds
import app.resources3.ResourceIds2
import ui.showToast
import app.util.getArg
import com.garvetor.dmarketmobile.databinding.FragmentTwoFaSetupBinding
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TwoFaSetupFragment : ViewModelScreen<TwoFaSetupState, SetupEvent>(
    layoutId = LayoutIds.fragment_two_fa_setup
) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentTwoFaSetupBinding.bind(fragment.requireView())
    }

    override val viewModel by viewModel<TwoFaSetupViewModel> {
        // Reads the "secret" argument written by newInstance, so both key strings must match.
        parametersOf(arguments.getArg("secret"))
    }

    // The hosting listener of this type receives the secret to continue the setup
    override val listenerClass: KClass<*> = ParcelableStateHolder::class

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Tapping backImage triggers copySecret.
            backImage.setOnClickListener { viewModel.copySecret() }
            submitButton.setOnClickListener { viewModel.confirmSecret() }
        }
    }

    override fun handleEvent(event: SetupEvent) {
        when (event) {
            is SecretEvent -> (listener as ParcelableStateHolder?)?.onSecretConfirmed(event.secret)

            is CacheResultFailure -> requireContext().showToast(
                binding.contentLayout,
                getString(ResourceIds2.two_fa_setup_message),
                false)
        }
    }

    override fun renderState(oldState: TwoFaSetupState?, newState: TwoFaSetupState) {
        binding.hintText.setText(newState.secret)
    }

    companion object {
        fun newInstance(secret: String): Fragment = TwoFaSetupFragment().apply {
            arguments = bundleOf("secret" to secret)
        }
    }
}
