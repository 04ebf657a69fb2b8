package eventbus

/**
 * Receives the commands sent to the home screen; [collect] suspends while it delivers them.
 */
interface ScreenCommandsConsumer {
    suspend fun collect(onEach: (value: Home2ScreenCommand) -> Unit)
}
