/*
 * Payment flow event pairing a KycScreenType with a KycType for navigation.
 */
package app.payment.flow

import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType

class NavigateToKycScreenEvent(val screenType: KycScreenType, val kycType: KycType) :
    PaymentFlowEvent()
