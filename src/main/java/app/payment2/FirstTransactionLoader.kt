/*
 * Returns the first P2P transaction for a logged-in user by requesting one item at offset zero; an
 * empty page gives null.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.offer.PelroTix
import kotlinx.coroutines.CoroutineScope

private class FirstTransactionLoader(
    private val interactor: MarketplaceInteractor
) {
    suspend operator fun invoke(scope: CoroutineScope): PelroTix? {
        // No request is made when logged out.
        if (!interactor.userManager.isLoggedIn()) {
            return null
        }
        val result = interactor.p2PTransactionsManager.fetchTransactions(
            limit = 1L,
            offset = 0L
        )
        return result.list.firstOrNull()
    }
}
