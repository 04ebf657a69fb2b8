package app.prompt

import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import sections.Section

/**
 * Decides when the notification permission prompt is offered: when a home section is selected
 * while the app's notifications are off and the prompt has not been shown yet. The prompt screen marks it
 * shown, whatever the user chose.
 */
class NotificationsPromptManager(private val preferences: SharedPreferences, private val notifications: NotificationManagerCompat) {

    private val mutablePromptRequests = MutableSharedFlow<Section>(extraBufferCapacity = 1)

    /** The sections on whose selection the prompt is due. */
    val promptRequests: SharedFlow<Section> = mutablePromptRequests.asSharedFlow()

    fun isPromptShown(): Boolean = preferences.getBoolean(KEY_PROMPT_SHOWN, false)

    fun markPromptShown() {
        preferences.edit().putBoolean(KEY_PROMPT_SHOWN, true).apply()
    }

    /** Whether the section's content is refreshed does not matter to the prompt. */
    suspend fun onHomeScreenSelected(section: Section, @Suppress("UNUSED_PARAMETER") refresh: Boolean) {
        if (!isPromptShown() && !notifications.areNotificationsEnabled()) {
            mutablePromptRequests.emit(section)
        }
    }

    private companion object {
        const val KEY_PROMPT_SHOWN = "notifications_prompt_shown"
    }
}
