/*
 * Bottom sheet that shows the message for a KYC application and, when its start button is pressed,
 * lets the view model choose a KYC type. The view model receives the application from the fragment
 * arguments written by newInstance, so the sheet must be created through that factory. Events from
 * the view model either forward the chosen type to the KycTypeSelectionListener or close the
 * sheet.
 */
package app.kyc.info

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.mvi2.BottomSheetViewModel
import app.resources3.LayoutIds
import app.util.bindText
import app.util.getArg
import com.garvetor.dmarketmobile.databinding.FragmentKycVerificationInfoBinding
import com.garvetor.dmarketmobile.model.UserKycApplication
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass

internal class KycInfoFragment : BottomSheetViewModel<KycInfoViewState, KycInfoViewEvent>(
    LayoutIds.fragment_kyc_verification_info
) {

    override val viewModel: KycInfoViewModel by viewModel {
        // requireArguments throws if the fragment was built without newInstance, since no
        // arguments bundle exists then.
        parametersOf(requireArguments().getArg<UserKycApplication>(ARG_KYC_APPLICATION))
    }

    override val listenerClass: KClass<KycTypeSelectionListener> = KycTypeSelectionListener::class

    private val binding: FragmentKycVerificationInfoBinding by viewBinding(FragmentKycVerificationInfoBinding::bind)

    // region Functional
    override fun handleEvent(event: KycInfoViewEvent) {
        when (event) {
            is KycTypeEvent -> (listener as KycTypeSelectionListener?)?.onKycTypeSelected(event.kycType)
            KycInfoViewEvent.Dismiss -> dismiss()
        }
    }

    override fun renderState(oldState: KycInfoViewState?, newState: KycInfoViewState) {
        binding.infoText.bindText(newState.message)
    }

    // endregion

    // region Life cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.kycStartButton.setOnClickListener { viewModel.onContinue() }
    }

    // endregion

    companion object {

        private const val ARG_KYC_APPLICATION = "ARG_KYC_APPLICATION"

        fun newInstance(kycApplication: UserKycApplication): KycInfoFragment {
            return KycInfoFragment()
                .apply { arguments = bundleOf(ARG_KYC_APPLICATION to kycApplication) }
        }

    }

}
