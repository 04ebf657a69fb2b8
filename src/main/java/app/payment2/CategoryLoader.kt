/*
 * Loads offer details for a category in the current language: loadCategory passes a background
 * async fetch to asyncWithHandler along with the caller's AsyncHandler, which receives the result.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.repository.MarketService
import app.util.asyncWithHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.language.LanguageManager

class CategoryLoader(
    private val dispatchers: CoroutineDispatchers,
    private val languageManager: LanguageManager,
    private val repository: MarketService
) {

    fun loadCategory(scope: CoroutineScope, categoryId: String, asyncHandler: AsyncHandler) =
        scope.asyncWithHandler(
            {
                asyncFetchCategory(categoryId, this)
            }, asyncHandler
        )

    /**
     * languageManager.language is read when this block runs on the background dispatcher, not when
     * loadCategory is called.
     */
    private fun asyncFetchCategory(categoryId: String, scope: CoroutineScope) = scope.async(dispatchers.background) {
        repository.getOfferDetails(languageManager.language, categoryId)
    }

}
