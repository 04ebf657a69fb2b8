/*
 * KYC event carrying a changed KycType as its only payload.
 */
package app.kyc

import com.garvetor.dmarketmobile.model.KycType

internal class KycTypeChanged(
    val kycType: KycType,
) : KycEvent()
