/*
 * Shows a sheet dialog with two images and a continue button, driven by
 * OnboardingExchangeAutoSelectViewModel obtained through Koin. The view model publishes one state
 * when it is created, and renderState applies that state to the images. Tapping continue calls
 * confirmSelection, whose ConfirmEvent comes back through handleEvent and closes the dialog.
 */
package onboarding

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentOnboardingExchangeAutoSelectBinding
import app.mvi2.ViewModelSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.LayoutIds

class OnboardingExchangeAutoSelectFragment :
    ViewModelSheetDialogFragment<ExchangeAutoSelectState, OpenFilterEvent>(
        layoutId = LayoutIds.fragmentOnboardingExchangeAutoSelect
    ) {

    override val viewModel: OnboardingExchangeAutoSelectViewModel by viewModel()

    private val binding by viewBinding(FragmentOnboardingExchangeAutoSelectBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click only notifies the view model; the dialog closes when the resulting
        // ConfirmEvent arrives in handleEvent.
        binding.continueButton.setOnClickListener { viewModel.confirmSelection() }
    }

    override fun handleEvent(event: OpenFilterEvent) {
        when (event) {
            ConfirmEvent -> dismiss()
        }
    }

    override fun renderState(oldState: ExchangeAutoSelectState?, newState: ExchangeAutoSelectState) {
        binding.icon2Image.setImageResource(newState.icon)
        binding.arrow2Image.setImageResource(newState.arrow)
    }

    companion object {
        fun newInstance() = OnboardingExchangeAutoSelectFragment()
    }
}
