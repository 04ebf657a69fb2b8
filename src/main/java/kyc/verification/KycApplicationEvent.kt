/*
 * Event that carries one KYC application to show in detail.
 */
package kyc.verification

import com.garvetor.dmarketmobile.model.UserKycApplication

public class KycApplicationEvent(public val kycApplication: UserKycApplication) : KycVerificationEvent
