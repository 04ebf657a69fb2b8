/*
 * A NavCommand that pairs a KycScreenType with a KycType for its destination.
 */
package nav.destinations

import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType

class KycScreenDestination(
    val screenType: KycScreenType,
    val kycType: KycType
): NavCommand()
