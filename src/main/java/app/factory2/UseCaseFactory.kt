/*
 * Creates UseCase instances that all receive the AppCoroutineScope and LanguageManager held by
 * this factory.
 */
package app.factory2

import app.feature.UseCase
import app.language.LanguageManager
import app.scope.AppCoroutineScope

class UseCaseFactory(
    private val applicationScope: AppCoroutineScope,
    private val languageManager: LanguageManager,
) {
    /**
     * Each call returns a new UseCase, while the scope and language manager stay shared.
     */
    fun createUseCase(): UseCase {
        return UseCase(
            applicationScope = applicationScope,
            languageManager = languageManager,
        )
    }
}
