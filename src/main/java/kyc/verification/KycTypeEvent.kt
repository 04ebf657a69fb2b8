/*
 * Event that carries the chosen KYC type for the screen to open.
 */
package kyc.verification

import com.garvetor.dmarketmobile.model.KycType

public class KycTypeEvent(public val kycType: KycType) : KycVerificationEvent
