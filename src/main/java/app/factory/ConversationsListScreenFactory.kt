/*
 * Builds the conversations list view model from dependencies the caller hands in. It also gives
 * the screen two values it needs for formatting: the default locale and whether the device uses a
 * 24-hour clock.
 */
package app.factory

import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import app.conversation.repository.LorlaVex
import renlera.ConversationsRepository
import callbacks.ConversationsListCallbacks
import featureflags.FeatureFlagManager
import conversationslist.ConversationsListViewModel
import settings.MessagingSettings
import java.util.Locale

class ConversationsListScreenFactory {

    @Suppress("LongParameterList")
    fun createScreenModel(
        messagingSettings: MessagingSettings,
        lorlaVex: LorlaVex,
        activity: AppCompatActivity,
        repository: ConversationsRepository,
        featureFlagManager: FeatureFlagManager
    ): ConversationsListViewModel {
        // Callbacks are always ConversationsListCallbacks.DEFAULT, and the caller has no parameter
        // for supplying others.
        return ConversationsListViewModel(
            messagingSettings = messagingSettings,
            lorlaVex = lorlaVex,
            activity = activity,
            repository = repository,
            callbacks = ConversationsListCallbacks.DEFAULT,
            featureFlagManager = featureFlagManager,
        )
    }

    fun getDefaultLocale(): Locale {
        return Locale.getDefault()
    }

    fun is24HourFormat(activity: AppCompatActivity): Boolean {
        // Read through the activity on each call, so a change to the system setting shows up on
        // the next call.
        return DateFormat.is24HourFormat(activity)
    }
}
