package prompt

import app.navigation.events.NavigationEvent

/** Leave the prompt. */
object NavigateBack : NavigationEvent

/** Show the sign-up prompt. */
object NavigateToSignUp : NavigationEvent

/** Show the default prompt. */
object NavigateToDefaultPrompt : NavigationEvent

/** Sign in with Steam. */
object NavigateToExternalLogin : NavigationEvent

/** Sign up with Steam. */
object NavigateToExternalSignUp : NavigationEvent

/** Close the prompt and go on to where it was opened from. */
object NavigateToDefaultDestination : NavigationEvent

/** Go back to the home screen. */
object NavigateToStartOver : NavigationEvent

/** Show the privacy policy. */
object NavigateToPrivacyPolicy : NavigationEvent

/** Show the terms of use. */
object NavigateToTermsOfUse : NavigationEvent
