package home

import com.garvetor.dmarketmobile.model.SignInProvider

/**
 * Opens the external login that links an account of the provider.
 */
class OpenAccountLinking(val provider: SignInProvider) : Home2ViewEvent
