package app.payment2

import kotlinx.coroutines.CoroutineScope

/**
 * Bound to one savedValue; each invoke repeats the storefront-info lookup for it.
 */
private class SavedValueReader(
    private val interactor: MarketplaceInteractor,
    private val savedValue: String
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        interactor.repository.getStorefrontInfo(savedValue)
}
