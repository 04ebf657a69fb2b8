package app.onboarding.p2pmarket

/** Leave the onboarding screen. */
object CloseScreenEvent : ScreenArgsBase()
