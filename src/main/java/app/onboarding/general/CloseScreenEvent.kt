package app.onboarding.general

/** Leave the onboarding screen. */
object CloseScreenEvent : P2POnboardingGeneralEvent()
