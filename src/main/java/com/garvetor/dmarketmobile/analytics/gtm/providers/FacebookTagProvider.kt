/*
 * Sends tag actions to Facebook App Events through a logger made from the application context.
 * Events keep their remaining map entries as a Bundle of parameters. User changes set or clear the
 * App Events user id, and custom-attribute tags fall through to the base class's no-op.
 */
package com.garvetor.dmarketmobile.analytics.gtm.providers

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.garvetor.dmarketmobile.analytics.gtm.AbstractTagProvider
import app.logging.TelemetryBootstrap
import com.facebook.appevents.AppEventsLogger

internal class FacebookTagProvider : AbstractTagProvider<AppEventsLogger>() {

    override fun createEventsLogger(context: Context): AppEventsLogger {
        return AppEventsLogger.newLogger(context)
    }

    override fun logEvent(eventsLogger: AppEventsLogger, tagParameterMap: MutableMap<String, Any>) {
        // An event without a name is not logged at all.
        val eventName = pickEventName(tagParameterMap = tagParameterMap) ?: return
        TelemetryBootstrap.instance.logger.debug("Facebook logEvent: event = $eventName -> $tagParameterMap")
        eventsLogger.logEvent(
            eventName = eventName,
            parameters = tagParameterMap.toProperties()
        )
    }

    override fun changeUserId(eventsLogger: AppEventsLogger, tagParameterMap: MutableMap<String, Any>) {
        TelemetryBootstrap.instance.logger.debug("Facebook changeUserId: $tagParameterMap")
        val userId = pickUserId(tagParameterMap = tagParameterMap)
        // A blank id is treated like a missing one, so whitespace never reaches setUserID.
        if (userId.isNullOrBlank()) {
            // clearUserID and setUserID are static calls, so they affect App Events globally
            // rather than only this eventsLogger.
            AppEventsLogger.clearUserID()
        } else {
            AppEventsLogger.setUserID(userId)
        }
    }

    /**
     * Each remaining entry becomes one Bundle key, for example {"price": 9.99} becomes a Bundle
     * with "price" set to 9.99. bundleOf throws IllegalArgumentException for a value type a Bundle
     * cannot hold.
     */
    private fun MutableMap<String, Any>.toProperties(): Bundle {
        return bundleOf(
            *this.toList().toTypedArray()
        )
    }
}
