package eventbus

/**
 * A command sent to the home screen through the [EventBus].
 */
sealed class Home2ScreenCommand
