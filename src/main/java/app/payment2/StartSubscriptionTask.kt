/*
 * Copies the given key to the clipboard through the manager.
 */
package app.payment2

class StartSubscriptionTask(private val manager: MarketRequestManager, private val key: String) {

    suspend fun invoke(): Unit = MarketRequestManager.getClipboard(manager).copy(key)
}
