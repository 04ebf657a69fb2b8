package platform

/**
 * Services of the platform the app runs on, reached through extensions (crashreport.crashReporter).
 */
object Platform
