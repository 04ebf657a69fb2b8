/*
 * Wraps userManager.getItemValue() and turns any thrown Throwable into a null result.
 */
package app.payment2

internal class SafeStringFetch(private val interactor: MarketplaceInteractor) {
    suspend fun fetch(): String? = try {
        interactor.userManager.getItemValue()
    } catch (_: Throwable) {
        null
    }
}
