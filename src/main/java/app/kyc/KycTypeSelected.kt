/*
 * KYC event carrying a selected KycType as its only payload.
 */
package app.kyc

import com.garvetor.dmarketmobile.model.KycType

internal class KycTypeSelected(
    val kycType: KycType,
) : KycEvent()
