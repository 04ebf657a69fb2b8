package app.feature

import app.language.LanguageManager
import app.scope.AppCoroutineScope

/**
 * The use case that UseCaseFactory makes: it runs in the application scope with the language
 * manager.
 */
class UseCase(
    private val applicationScope: AppCoroutineScope,
    private val languageManager: LanguageManager,
)
