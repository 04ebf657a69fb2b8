package app.payment2

import app.coroutines.ResultHandler
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.PaymentCountry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * What the KYC review screen reads: the user's payment country and balance, the KYC state and the
 * delay between two reloads of it.
 */
interface KycRepository2 {
    fun observeUserBalance(scope: CoroutineScope, observer: (UserBalance) -> Unit)

    fun observePaymentCountry(scope: CoroutineScope, observer: (PaymentCountry?) -> Unit)

    fun fetchUserKycState(scope: CoroutineScope, resultHandler: ResultHandler): Job

    fun refreshDelayMillis(): Long
}
