package app.onboarding.p2pmarket

/** An event the screen ignores. */
object NoActionEvent : ScreenArgsBase()
