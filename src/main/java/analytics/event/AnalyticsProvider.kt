package analytics.event

/**
 * The analytics channel an event or user property goes to; [ALL] sends it to every channel.
 */
enum class AnalyticsProvider {
    FIREBASE,
    FACEBOOK,
    ALL,
}
