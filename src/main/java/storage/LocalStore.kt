package storage

/**
 * A provider of one of the app's plain shared preferences files.
 */
interface LocalStore
