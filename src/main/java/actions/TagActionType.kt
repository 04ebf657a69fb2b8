package actions

/**
 * The "actionType" value a custom tag passes to AbstractTagProvider. A value that matches none of
 * the raw values gives UNKNOWN.
 */
enum class TagActionType(val rawValue: String) {
    LOG_EVENT("logEvent"),
    CUSTOM_ATTRIBUTE("customAttribute"),
    CHANGE_USER_ID("changeUserId"),
    UNKNOWN("unknown");

    companion object {
        fun fromRawValue(rawValue: String): TagActionType =
            entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN
    }
}
