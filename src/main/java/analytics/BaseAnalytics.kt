package analytics

import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsPropertyKey
import analytics.event.GamerType
import android.os.Bundle
import app.util.BundleArgs

/** Base class for analytics clients. */

abstract class BaseAnalytics {

    private val commonParams = Bundle()
    /**
     * Values per group only accumulate until clearUserProperties; each call adds to the group's
     * set and never replaces it.
     */
    private val userPropertyGroups = HashMap<String, MutableSet<String>>()

    /**
     * Tracks analytics event.
     *
     * @param event analytics event.
     */
    abstract fun logEvent(event: AnalyticsEvent)

    /** Sends the events held queued; a channel without a queue has nothing to do. */
    open fun flush() = Unit

    /**
     * Sets user id for current analytics client.
     *
     * @param userId user id.
     */
    abstract fun setUserId(userId: String?)

    /**
     * Adds user property to current analytics client.
     *
     * @param group user property group.
     * @param value user property value.
     */
    fun addUserProperty(group: AnalyticsPropertyKey, value: GamerType) {
        setUserProperties(group, setOf(value))
    }

    /**
     * Adds user properties to the given property group of current analytics client.
     *
     * @param group user property group.
     */
    fun setUserProperties(group: AnalyticsPropertyKey, values: Set<GamerType>) {
        if (!userPropertyGroups.containsKey(group.key)) {
            userPropertyGroups[group.key] = HashSet()
        }
        // The check above guarantees the entry, so this throw only satisfies the nullable lookup.
        val set = userPropertyGroups[group.key] ?: throw IllegalStateException()
        values.forEach { set += it.value }
        // The hook gets the whole accumulated set, not just the new values: adding B after A
        // passes {A, B}.
        onUserPropertySet(group.key, set)
    }

    /**
     * Replaces general analytics parameters.
     *
     * @param source campaign source.
     * @param campaign marketing campaign name.
     * @param medium campaign medium.
     */
    fun setCampaignParams(source: String?, campaign: String?, medium: String?) {
        // Every call replaces all common params, so a null argument drops the earlier value for
        // that key.
        clearCommonParams()
        if (source != null) {
            commonParams.putString("source", source)
        }
        if (campaign != null) {
            commonParams.putString("campaign", campaign)
        }
        if (medium != null) {
            commonParams.putString("medium", medium)
        }
    }

    /**
     * Removes all user properties from current analytics client.
     */
    fun clearUserProperties() {
        // Hooks fire once per known group before the map is emptied; groups never set get no
        // callback.
        userPropertyGroups.keys.forEach { onUserPropertyCleared(it) }
        userPropertyGroups.clear()
    }

    /**
     * Removes all general analytics parameters.
     */
    fun clearCommonParams() {
        commonParams.clear()
    }

    /**
     * Merges common analytics params with given params.
     */
    protected fun mergeParams(bundle: Bundle?): Bundle {
        return BundleArgs.merge(bundle, commonParams)
    }

    protected open fun onUserPropertySet(group: String, values: Set<String>) {
        // optional implementation
    }

    protected open fun onUserPropertyCleared(group: String) {
        // optional implementation
    }
}
