package eventbus

/**
 * Sends commands to the home screen.
 */
interface ScreenCommandsProducer {
    suspend fun emit(command: Home2ScreenCommand)
}
