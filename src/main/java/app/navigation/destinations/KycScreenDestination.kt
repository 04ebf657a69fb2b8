/*
 * Navigation event naming which KYC screen to open and its KYC type.
 */
package app.navigation.destinations

import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType

class KycScreenDestination(
	val screenType: KycScreenType,
	val kycType: KycType
) : Destination()
