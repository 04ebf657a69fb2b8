/*
 * Declares a factory that builds a MessagingFeature from one bundle of dependencies, so callers
 * pass a single ComponentParams object instead of many create arguments.
 */
package messaging.core

import android.content.Context
import app.conversation.repository.LorlaVex
import auth.AuthConfig
import kotlinx.coroutines.CoroutineScope
import featureflags.FeatureFlagManager
import settings.MessagingSettings

interface MessagingComponentFactory {
  fun create(params: ComponentParams): MessagingFeature

  /**
   * A plain class, not a data class, so it has no generated copy or value-based equality.
   */
  class ComponentParams(
    val context: Context,
    val credentials: AuthConfig,
    val baseUrl: String,
    val lorlaVex: LorlaVex,
    val messagingSettings: MessagingSettings,
    val coroutineScope: CoroutineScope,
    val dispatchEvent: (ui.MessagingEvent, Where) -> Unit,
    val featureFlagManager: FeatureFlagManager
  )
}
