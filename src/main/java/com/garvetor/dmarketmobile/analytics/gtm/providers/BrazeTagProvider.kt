/*
 * Sends tag actions to the Braze singleton obtained for the application context. An event becomes
 * a Braze custom event whose properties are the map entries left after the action type and event
 * name are removed. A custom-attribute tag writes each entry onto the current Braze user according
 * to its value type. A user change switches the Braze user and then sets that user's email.
 */
package com.garvetor.dmarketmobile.analytics.gtm.providers

import android.content.Context
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.models.outgoing.BrazeProperties
import com.garvetor.dmarketmobile.analytics.gtm.AbstractTagProvider
import app.logging.TelemetryBootstrap

internal class BrazeTagProvider : AbstractTagProvider<Braze>() {

    override fun createEventsLogger(context: Context): Braze {
        return Braze.getInstance(context)
    }

    override fun logEvent(
        eventsLogger: Braze,
        tagParameterMap: MutableMap<String, Any>
    ) {
        // Unlike the Facebook provider, a null name does not stop the call. It is passed to
        // logCustomEvent as it is.
        val eventName = pickEventName(tagParameterMap = tagParameterMap)

        TelemetryBootstrap.instance.logger.debug("Braze logEvent: event = $eventName -> $tagParameterMap")

        // Built after actionType and eventName were removed, so only the remaining keys become
        // properties.
        val brazeProperties = tagParameterMap.toBrazeProperties()

        eventsLogger.logCustomEvent(
            eventName = eventName,
            properties = brazeProperties
        )
    }

    override fun setCustomAttributes(eventsLogger: Braze, tagParameterMap: MutableMap<String, Any>) {
        // Without a current user, every attribute in the tag is dropped.
        val currentUser: BrazeUser = eventsLogger.currentUser ?: return

        tagParameterMap.forEach { (key, value) ->
            TelemetryBootstrap.instance.logger.debug("Braze setCustomAttribute: key = $key, value = $value")

            // The smart cast picks the typed setter overload. For example, {"plan": "pro", "age":
            // 30} sets one String attribute and one Int attribute. Values of other types are
            // skipped without logging.
            when (value) {
                is String -> currentUser.setCustomUserAttribute(key, value)
                is Int -> currentUser.setCustomUserAttribute(key, value)
                is Long -> currentUser.setCustomUserAttribute(key, value)
                is Float -> currentUser.setCustomUserAttribute(key, value)
                is Double -> currentUser.setCustomUserAttribute(key, value)
                is Boolean -> currentUser.setCustomUserAttribute(key, value)
                else -> {
                    // do nothing, unsupported custom attribute value
                }
            }
        }
    }


    override fun changeUserId(eventsLogger: Braze, tagParameterMap: MutableMap<String, Any>) {
        TelemetryBootstrap.instance.logger.debug("Braze changeUserId: $tagParameterMap")

        val incomingUserId = pickUserId(tagParameterMap = tagParameterMap)
        val incomingUserEmail = pickUserEmail(tagParameterMap = tagParameterMap)

        // the all-zero id is not treated as a real user
        if (incomingUserId == null || incomingUserId == "00000000-0000-0000-0000-000000000000") {
            return
        }

        // The email is set after changeUser so it applies to the user just selected. A missing
        // email is passed through as null.
        eventsLogger.changeUser(userId = incomingUserId)
        eventsLogger.currentUser?.setEmail(incomingUserEmail)
    }

    private fun MutableMap<String, Any>.toBrazeProperties(): BrazeProperties {
        val brazeProperties = BrazeProperties()
        for ((key, value) in this) {
            brazeProperties.addProperty(key, value)
        }
        return brazeProperties
    }
}
