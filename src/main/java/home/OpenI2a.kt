package home

/**
 * Opens the I2A screen.
 */
object OpenI2a : Home2ViewEvent
