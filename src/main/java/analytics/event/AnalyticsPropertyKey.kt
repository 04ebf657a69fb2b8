package analytics.event

/**
 * A user property group; [key] is the name the property is stored under.
 */
enum class AnalyticsPropertyKey(val key: String) {
    USER_GAME("user_game"),
    USER_TYPE("user_type"),
}
