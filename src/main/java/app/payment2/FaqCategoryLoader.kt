/*
 * Loads FAQ categories for the current language from MarketService on the background dispatcher
 * and finds the one that matches a requested id. The result is a Pair of the full list and the
 * match, and it goes with the caller's handler through CoroutineLaunchers.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.repository.MarketService
import app.util.CoroutineLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import app.language.LanguageManager
import com.garvetor.dmarketmobile.model.FaqCategory

class FaqCategoryLoader(
    private val dispatchers: CoroutineDispatchers,
    private val languageManager: LanguageManager,
    private val repository: MarketService
) {

    private fun asyncLoadCategories(
        selectedCategoryId: String?,
        scope: CoroutineScope
    ) = scope.async(dispatchers.background) {
            @Suppress("UNCHECKED_CAST")
            val categories = repository.getPreferences(languageManager.language) as List<FaqCategory>
            // A null or empty id skips the search, so "" yields the list paired with null.
            val matched = if (selectedCategoryId.isNullOrEmpty()) {
                null
            } else {
                // Ids compare case-insensitively, so "Billing" matches "billing". The first match
                // wins, and no match gives null.
                categories.firstOrNull { it.id.equals(selectedCategoryId, ignoreCase = true) }
            }
            categories to matched
        }

    fun loadCategories(
        scope: CoroutineScope,
        selectedCategoryId: String?,
        asyncHandler: AsyncHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncBlock = { coroutineScope -> asyncLoadCategories(selectedCategoryId, coroutineScope) },
            asyncHandler = asyncHandler
        )
}
