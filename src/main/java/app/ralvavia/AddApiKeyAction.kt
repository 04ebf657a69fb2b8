package app.ralvavia

/**
 * The add-API-key button was tapped.
 */
object AddApiKeyAction : NavAction()
