package app.filters.translate

import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterChoiceEntity
import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.FilterEntity
import com.garvetor.dmarketmobile.cdn.filters.repository.api.model.PlacedFiltersEntity
import filters.TranslatedPlacedFiltersUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import placedfilters.PlacedFiltersUseCase
import translations.TranslationsRepository

/**
 * Use-case that fetches both the placed filters and the translations for a given locale,
 * then substitutes the translated titles into the filter response.
 *
 * - If the translations for [locale] cannot be fetched, the original titles are returned unchanged.
 * - Both calls are issued in parallel inside a [coroutineScope].
 */
class PlacedFiltersTranslator(
    private val cdnTranslationsRepository: TranslationsRepository,
    private val placedFiltersUseCase: PlacedFiltersUseCase,
) : TranslatedPlacedFiltersUseCase {

    override suspend operator fun invoke(
        appId: String,
        locale: String,
        platform: String,
    ): PlacedFiltersEntity = coroutineScope {
        // Both calls run in parallel; a failed translations fetch yields null.
        val translationsDeferred = async {
            // Any exception from the translations fetch becomes null, so a translations failure
            // never fails the whole call.
            runCatching { cdnTranslationsRepository.getTranslations(locale = locale) }.getOrNull()
        }
        // A failure here is not caught. It propagates out of coroutineScope, which also cancels
        // the translations fetch.
        val filtersDeferred = async { placedFiltersUseCase(appId = appId, platform = platform) }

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
