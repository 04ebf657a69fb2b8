package app.onboarding.general

/** The step the general onboarding shows. */
enum class GeneralOnboardingStep {
    GREETING,
    INFO,
}
