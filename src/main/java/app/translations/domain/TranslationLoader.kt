package app.translations.domain

import app.translations.Dictionary
import app.translations.Filters

/** Loads the web and filter translations for a language. */
interface TranslationLoader {
    suspend fun loadWebTranslations(lang: String): Dictionary

    suspend fun loadFilterTranslations(lang: String): Filters
}
