package app.filters.translate

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterChoiceEntity
import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterEntity
import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.PlacedFiltersEntity
import analytics2.RemoteRequester
import app.cdn.filters.PlacedFiltersDataSource
import app.remote.FiltersClient
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Use-case that fetches both the placed filters and the translations for a given locale,
 * then substitutes the translated titles into the filter response.
 *
 * - If the translations for [locale] cannot be fetched, the original titles are returned unchanged.
 * - Both calls are issued in parallel inside a [coroutineScope].
 */
internal class PlacedFiltersTranslator(
    private val cdnTranslationsRepository: FiltersClient,
    private val placedFiltersUseCase: PlacedFiltersDataSource,
) : RemoteRequester {

    override suspend fun request(
        appId: String,
        locale: String,
        platform: String,
    ): PlacedFiltersEntity = coroutineScope {
        // Both calls run in parallel; a failed translations fetch yields null.
        val translationsDeferred = async {
            // Any exception from the translations fetch becomes null, so a translations failure
            // never fails the whole call.
            runCatching { cdnTranslationsRepository.fetchFilters(locale = locale) }.getOrNull()
        }
        // A failure here is not caught. It propagates out of coroutineScope, which also cancels
        // the translations fetch.
        val filtersDeferred = async { placedFiltersUseCase.fetchFilters(appId, platform) }

        val translations = translationsDeferred.await()
        val raw = filtersDeferred.await()

        if (translations == null) {
            // Fallback: translations could not be fetched, return the original response.
            return@coroutineScope raw
        }

        // Only titles change. Every other field comes from the fetched response.
        raw.copy(filters = raw.filters.map { translateEntity(it, translations) })
    }

    // ── Translation helpers ───────────────────────────────────────────────────────

    private fun translateEntity(entity: FilterEntity, translations: Map<String, String>): FilterEntity {
        // The original title is the lookup key. With {"Color": "Farbe"}, "Color" becomes "Farbe",
        // and a title with no entry stays as it is.
        val translatedTitle = translations[entity.title] ?: entity.title
        return entity.copy(
            title = translatedTitle,
            paramsList = entity.paramsList.map { param ->
                param.copy(choicesList = param.choicesList?.translateChoices(translations))
            },
        )
    }

    /**
     * This recurses through nested choices at any depth. A null choicesList stays null.
     */
    private fun List<FilterChoiceEntity>.translateChoices(
        translations: Map<String, String>,
    ): List<FilterChoiceEntity> = map { choice ->
        choice.copy(
            title = translations[choice.title] ?: choice.title,
            choicesList = choice.choicesList?.translateChoices(translations),
        )
    }
}
