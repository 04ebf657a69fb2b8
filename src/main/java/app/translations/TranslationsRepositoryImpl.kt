/*
 * Fulfils TranslationLoader by passing each language code straight to the matching remote client,
 * dictionary or filters, and returning its result unchanged, with no caching or error handling
 * here.
 */
package app.translations

import app.remote.DictionaryClient
import app.remote.FiltersClient
import app.translations.domain.TranslationLoader

internal class TranslationsRepositoryImpl(
    private val webTranslationsUseCase: DictionaryClient,
    private val filterTranslationsUseCase: FiltersClient,
) : TranslationLoader {

    override suspend fun loadWebTranslations(lang: String): Dictionary {
        return webTranslationsUseCase.fetchDictionary(lang)
    }

    override suspend fun loadFilterTranslations(lang: String): Filters {
        return filterTranslationsUseCase.fetchFilters(lang)
    }
}
