/*
 * Receives Google Tag Manager custom tag calls and routes each one to a subclass that wraps an
 * analytics SDK. execute logs the parameter map and drops the tag if initialize has not stored a
 * context yet. It then creates the SDK logger on first use, caches it, and removes "actionType"
 * from the map to choose between logEvent, setCustomAttributes and changeUserId. The map is
 * consumed as it goes: the pick helpers remove the keys they read, so subclasses can forward
 * whatever remains as event properties.
 */
package com.garvetor.dmarketmobile.analytics.gtm

import actions.TagActionType
import android.content.Context
import app.logging.TelemetryBootstrap
import com.google.android.gms.tagmanager.CustomTagProvider

internal abstract class AbstractTagProvider<T : Any> : CustomTagProvider {

    /**
     * Stays null until the first execute that finds a context, then is reused by every later call
     * on this provider instance.
     */
    private var eventsLogger: T? = null

    final override fun execute(tagParameterMap: MutableMap<String, Any>) {
        TelemetryBootstrap.instance.logger.debug("CustomTagProvider: $tagParameterMap")

        // No logger can be created without a context, so the tag is logged as an error and
        // discarded.
        val applicationContext =
            AbstractTagProvider.applicationContext ?: run {
                TelemetryBootstrap.instance.logger.error("applicationContext is null")
                return
            }

        val eventsLogger: T = eventsLogger ?: run {
            createEventsLogger(applicationContext).also { eventsLogger = it }
        }

        // Parsing removes "actionType" from the map before dispatch, so it never reaches a
        // subclass as an event property or attribute.
        val actionType = parseActionType(tagParameterMap)

        when (actionType) {
            TagActionType.LOG_EVENT -> logEvent(
                eventsLogger = eventsLogger,
                tagParameterMap = tagParameterMap
            )

            TagActionType.CUSTOM_ATTRIBUTE -> setCustomAttributes(
                eventsLogger = eventsLogger,
                tagParameterMap = tagParameterMap
            )

            TagActionType.CHANGE_USER_ID -> changeUserId(
                eventsLogger = eventsLogger,
                tagParameterMap = tagParameterMap
            )

            TagActionType.UNKNOWN -> {
                // do nothing, unsupported action type
            }
        }
    }

    private fun parseActionType(tagParameterMap: MutableMap<String, Any>): TagActionType {
        // The key is removed, not just read. For example, {"actionType": v, "a": 1} leaves {"a":
        // 1} behind. A missing key yields UNKNOWN.
        return tagParameterMap.remove("actionType")?.let {
            TagActionType.fromRawValue(it.toString())
        } ?: TagActionType.UNKNOWN
    }

    abstract fun createEventsLogger(context: Context): T

    abstract fun logEvent(eventsLogger: T, tagParameterMap: MutableMap<String, Any>)

    /**
     * The default does nothing, so a provider that does not override this silently ignores
     * CUSTOM_ATTRIBUTE tags.
     */
    open fun setCustomAttributes(eventsLogger: T, tagParameterMap: MutableMap<String, Any>) {

    }

    abstract fun changeUserId(eventsLogger: T, tagParameterMap: MutableMap<String, Any>)

    /**
     * Removes the key so the name is not repeated among the leftover properties. Non-string values
     * are turned into text with toString, and a missing key gives null.
     */
    protected fun pickEventName(tagParameterMap: MutableMap<String, Any>): String? {
        return tagParameterMap.remove("eventName")?.toString()
    }

    protected fun pickUserId(tagParameterMap: MutableMap<String, Any>): String? {
        return tagParameterMap.remove("userId")?.toString()
    }

    protected fun pickUserEmail(tagParameterMap: MutableMap<String, Any>): String? {
        return tagParameterMap.remove("userEmail")?.toString()
    }

    companion object {

        /**
         * Shared through the companion by every provider subclass in the process.
         */
        private var applicationContext: Context? = null

        /**
         * A null argument leaves any earlier context in place. Only the application context is
         * kept, never the passed context itself.
         */
        internal fun initialize(context: Context?) {
            if (context != null) {
                applicationContext = context.applicationContext
            }
        }
    }
}
