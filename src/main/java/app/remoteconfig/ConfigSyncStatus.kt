package app.remoteconfig

/**
 * Where the remote config synchronisation stands.
 */
enum class ConfigSyncStatus {
    IDLE,
    SYNCING,
    SYNCED,
    ERROR,
}
