/*
 * Builds the info state once from the application; on continue it maps the application type to a
 * KYC type event, then asks for dismissal.
 */
package app.kyc.info

import app.filter.label.TextState
import app.mvi2.BaseViewModel
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.KycApplicationType
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.UserKycApplication

internal class KycInfoViewModel(
    private val kycApplication: UserKycApplication
) : BaseViewModel<KycInfoViewState, KycInfoViewEvent>() {

    init {
        stateLiveData.value = KycInfoViewState(
            message = kycApplication
                .reasons
                .let {
                    // No reasons shows the default message; otherwise each reason becomes its own
                    // paragraph, separated by a blank line.
                    if (it.isEmpty()) TextState.StringRes(ResourceIds2.kyc_verification_info_default_message)
                    else TextState.CharSequenceText(it.joinToString("\n\n"))
                }
        )
    }

    fun onContinue() {
        // FULL and ADDITIONAL_DATA map directly; every other type becomes SHORT.
        eventLiveData.value = when (kycApplication.type) {
            KycApplicationType.FULL -> KycTypeEvent(KycType.FULL)
            KycApplicationType.ADDITIONAL_DATA -> KycTypeEvent(KycType.ONBOARDING)
            else -> KycTypeEvent(KycType.SHORT)
        }
        // Set after the type event so the chosen type is delivered before the sheet closes.
        eventLiveData.value = KycInfoViewEvent.Dismiss
    }

}
