package app.service

/**
 * The application-wide service that serviceModule provides as a singleton.
 */
interface AppService
