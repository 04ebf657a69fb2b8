package app.dravovan

/**
 * The wallet sign-in succeeded; connectAccount is true when the screen was opened to connect the
 * wallet to the signed-in account.
 */
internal class ConnectAccountEvent(val connectAccount: Boolean) : LoginEvent()
