/*
 * An event carrying the KYC type chosen when the user continues.
 */
package app.kyc.info

import com.garvetor.dmarketmobile.model.KycType

internal class KycTypeEvent(val kycType: KycType) : KycInfoViewEvent
