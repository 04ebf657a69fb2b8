/*
 * Keeps the app's current language as a StateFlow. The flow is seeded at construction from the
 * application locale, or from the default locale when none is set. It is refreshed whenever the
 * system broadcasts a locale change, and setLanguage updates it directly. queryLanguage maps that
 * locale to a Language2.
 */
package app.locale2

import app.language.LanguageManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.locale.Language2
import app.logging.TelemetryController
import app.scope.AppCoroutineScope
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LocaleManager(
    private val context: Context,
    private val applicationScope: AppCoroutineScope,
) : LanguageManager {

    /**
     * Read synchronously during construction, so collectors of languageFlow get a value at once;
     * as a StateFlow it also drops emissions equal to the current language.
     */
    private val languageState = MutableStateFlow(queryLanguage())
    override val languageFlow: StateFlow<Language2> = languageState.asStateFlow()

    override val language: Language2
        get() = languageState.value

    override val supportedLanguages: List<Language2>
        get() = Language2.enabledLanguages

    init {
        TelemetryController.instance.logger.d("language = $language")
        // Registered on the application context, so the receiver is tied to the application rather
        // than to the context passed in.
        context.applicationContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val newLanguage = queryLanguage()
                TelemetryController.instance.logger.d("newLanguage = $newLanguage")
                // onReceive cannot suspend, so the emit is launched on the application scope.
                applicationScope.launch { languageState.emit(newLanguage) }
            }
        }, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
    }

    private fun queryLanguage(): Language2 {
        return Language2.fromLocale(currentSystemLocale())
    }

    // Falls back to the default locale when no application locale is set.
    private fun currentSystemLocale(): Locale {
        return runCatching {
            // An empty locale list gives null here; throwing routes that case and any other
            // failure into getOrDefault.
            AppCompatDelegate.getApplicationLocales().get(0) ?: throw NullPointerException("Locale is not set")
        }.getOrDefault(Locale.getDefault())
    }

    override suspend fun setLanguage(language: Language2) {
        // Emitting right after applying the locale updates the flow without waiting for a
        // broadcast; a later identical value is dropped by the StateFlow.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.code))
        languageState.emit(language)
    }
}
