package payments

/**
 * The card processor's risk service: registers the device and answers the device session id that
 * payments send along.
 */
interface Analytics {
    suspend fun registerDevice(deviceData: String): Result<String>
}
