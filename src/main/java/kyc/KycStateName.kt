package kyc

import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.UserKycState

/**
 * The user's KYC state as the analytics events name it: the identity status, NOT_DEFINED while
 * the state is unknown.
 */
fun UserKycState?.convertToKycState(): String = (this?.identityStatus ?: KycState.NOT_DEFINED).name
