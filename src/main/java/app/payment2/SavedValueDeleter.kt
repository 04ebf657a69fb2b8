/*
 * Each invoke requests user sales from the repository for the savedValue bound at construction.
 */
package app.payment2

import kotlinx.coroutines.CoroutineScope

private class SavedValueDeleter(
    private val interactor: MarketplaceInteractor,
    private val savedValue: String
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        interactor.repository.getUserSales(savedValue)
}
