/*
 * Asks the repository for user sales under the given key.
 */
package app.payment2

class RemoveStoredValueTask(private val manager: MarketRequestManager, private val key: String) {

    suspend fun invoke() = MarketRequestManager.getRepository(manager)
            .getUserSales(key)
}
