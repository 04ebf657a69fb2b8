package storage

/**
 * A provider of the app's encrypted shared preferences.
 */
interface SettingsStore
