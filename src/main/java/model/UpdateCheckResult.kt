package model

/**
 * What one app update check found: whether the update is forced (the installed version is at or
 * below the one remote config names), whether it is already downloaded, and which in-app update
 * types the store allows.
 */
data class UpdateCheckResult(
    val isForceUpdate: Boolean,
    val isDownloaded: Boolean,
    val isImmediateAllowed: Boolean,
    val isFlexibleAllowed: Boolean,
)
