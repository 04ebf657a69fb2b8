/*
 * A NavCommand that carries only a KycType, with no screen type.
 */
package nav.destinations

import com.garvetor.dmarketmobile.model.KycType

class KycTypeDestination(
    val kycType: KycType
): NavCommand()
